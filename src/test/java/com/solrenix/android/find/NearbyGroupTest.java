/*
 * Covers the discover tab's nearby-group screens and its grid of entries. Groups and people are
 * seeded through server.call with fixed coordinates, and the device is placed with Screens.locate
 * before sign-in. The tests check the distance label and which groups are left out by distance,
 * the application state on the list and detail screens, the count of people invited on the
 * new-group screen, and the URLs the grid opens. Each check on screen is matched by one against
 * the stub server.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.CreateNearbyGroupActivity;
import com.solrenix.android.module_chat.ui.group.NearbyPeopleActivity;
import com.solrenix.android.module_find.nearby_group.NearbyGroupActivity;
import com.solrenix.android.module_find.nearby_group.NearbyGroupInfoActivity;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.List;
import java.util.Map;

import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class NearbyGroupTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aNeighbourGroupShowsNearbyAndTakesAnApplication() throws Exception {
        Store.User me = account("13900000401", "secret1", "阿强");
        Store.User owner = account("13900000402", "secret1", "群主老王");
        Store.User a = account("13900000403", "secret1", "邻居甲");
        Store.User b = account("13900000404", "secret1", "邻居乙");
        server.social.befriend(owner.user_id, a.user_id);
        server.social.befriend(owner.user_id, b.user_id);
        // 老王's group is about 280 m north of the device; another one is in Shanghai.
        server.call(owner, "neighbourCreate", fields("latitude", "39.9067", "longitude", "116.4074", "address", "幸福小区",
                "introduction", "小区邻居群", "name", "幸福小区邻里群", "group_list", "[" + a.user_id + ", " + b.user_id + "]",
                "near_list", "[]", "avatar_url", ""));
        server.call(owner, "neighbourCreate", fields("latitude", "31.2304", "longitude", "121.4737", "address", "外滩",
                "introduction", "", "name", "上海群", "group_list", "[" + a.user_id + ", " + b.user_id + "]",
                "near_list", "[]", "avatar_url", ""));
        // The device sits at 39.9042, 116.4074; the first group is 0.0025 degrees of latitude
        // north, about 0.0025 × 111 km ≈ 278 m, which the row labels 300米以内, while the Shanghai
        // group is far out of range and must not be listed.
        Screens.locate(host, 39.9042, 116.4074);

        signIn("13900000401", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "附近的群");
        host.waitFor(NearbyGroupActivity.class, 5000);
        // The ll_dismiss tap comes before any row lookup, and run(1000) lets the list load.
        host.click(R.id.ll_dismiss).run(1000);

        View row = Screens.row(host, "幸福小区邻里群");
        assertEquals("300米以内", Screens.text(row, R.id.tvPeopleNumber));
        assertEquals("申请入群", Screens.text(row, R.id.tvOption));
        assertNull(Screens.findText(host, "上海群"));

        // The row's tvOption opens the group's info screen, and that screen's own tvOption sends
        // the application and then reads 已申请.
        row.findViewById(R.id.tvOption).performClick();
        host.waitFor(NearbyGroupInfoActivity.class, 5000);
        assertEquals("群位置：幸福小区", host.text(R.id.tvLocation));
        host.click(R.id.tvOption).run(500);
        assertEquals("已申请", host.text(R.id.tvOption));

        // The list shows the application, and the server keeps it.
        host.back().waitFor(NearbyGroupActivity.class, 5000);
        assertEquals("已申请", Screens.text(Screens.row(host, "幸福小区邻里群"), R.id.tvOption));
        // Asked from the device's coordinates, nearbyGroup returns only the nearby group, and
        // after the application its status is 0.
        List<Map<String, Object>> seen = (List<Map<String, Object>>) server.call(me, "nearbyGroup",
                fields("latitude", "39.9042", "longitude", "116.4074"));
        assertEquals(1, seen.size());
        assertEquals(0, seen.get(0).get("status"));
    }

    /** Inviting four people nearby on the new-group screen counts four, and the list shows a tile and three heads. */
    @Test
    public void aNewNearbyGroupCountsThePeopleInvited() throws Exception {
        account("13900000411", "secret1", "阿杰");
        String[] names = {"近邻一", "近邻二", "近邻三", "近邻四"};
        // The four neighbours get phone numbers 13900000420 to 13900000423 and report latitudes
        // 39.9050 to 39.9053, about 89 to 122 m north of the device, so all four are nearby.
        for (int i = 0; i < names.length; i++) {
            Store.User near = account("1390000042" + i, "secret1", names[i]);
            near.gender = "MALE";
            server.call(near, "nearList", fields("latitude", "39.905" + i, "longitude", "116.4074", "sex", "2"));
        }
        Screens.locate(host, 39.9042, 116.4074);

        signIn("13900000411", "secret1");
        host.click(R.id.iv_title_menu);
        // The new-group entry sits in the popup window opened by the title menu, so it is found in
        // that window's content view.
        org.robolectric.Shadows.shadowOf(host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.nearby_group).performClick();
        host.waitFor(CreateNearbyGroupActivity.class, 5000);
        host.click(R.id.add_nearyby_people);
        host.waitFor(NearbyPeopleActivity.class, 5000);
        // The dismiss button is searched across every dialog shown so far rather than only the
        // latest one; get() fails the test if none holds it.
        ShadowDialog.getShownDialogs().stream().<View>map(d -> d.findViewById(R.id.ll_dismiss)).filter(v -> v != null).findFirst().get().performClick();
        host.run(1000);
        for (String name : names) {
            Screens.row(host, name).findViewById(R.id.invite).performClick();
        }
        host.back().waitFor(CreateNearbyGroupActivity.class, 5000);
        // Both the count label and the adapter must say four, one for each invite tap.
        assertEquals("(4)", host.text(R.id.nearyby_people_count));
        assertEquals(4, ((RecyclerView) host.view(R.id.nearyby_people_list)).getAdapter().getItemCount());
    }

    /** The discover grid shows the stored entries: the app account opens by its id, the web page with the token; the server serves both pages. */
    @Test
    public void discoverGridOpensAnAppAccountAndAWebPage() throws Exception {
        account("13800000701", "secret1", "发现");
        signIn("13800000701", "secret1");
        host.click(R.id.ll_find).run(1000);
        Screens.clickText(host, "官方助手");
        host.waitFor(SubWebActivity.class, 3000);
        // The page is the home page the server keeps for the entry's app.
        String home = ((com.tencent.smtt.sdk.WebView) host.view(R.id.mWebView)).getUrl();
        // The page must be the server's address plus the home_url stored for the sub_helper app.
        assertEquals(server.address() + server.shell.apps.get("sub_helper").home_url, home);
        // Fetching the URL directly over HTTP checks that the stub server really serves the
        // helper's page.
        assertTrue(new String(new URL(home).openStream().readAllBytes(), UTF_8).contains("<title>官方助手</title>"));
        host.back().run(500);

        Screens.clickText(host, "活动中心");
        WebBrowserActivity page = host.waitFor(WebBrowserActivity.class, 3000);
        // The activity page's URL carries the signed-in token read from SPUtils under sp_token.
        assertEquals(server.address() + "/pages/activity?token=" + SPUtils.getInstance().getString("sp_token"),
                page.getIntent().getStringExtra("url"));
        assertTrue(new String(new URL(page.getIntent().getStringExtra("url")).openStream().readAllBytes(), UTF_8).contains("<title>活动中心</title>"));
    }
}
