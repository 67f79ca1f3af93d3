/*
 * Covers the group info screen of a neighbourhood group: moving the group through the map, a
 * refused move, and the clear-history and search rows. Location permissions and the GPS provider
 * are set in Robolectric's shadows before sign-in, and the place name the map should list is put
 * in a system property. After the pick, the server's group object and the info screen must both
 * show the place. An interceptor then answers only the location check with a refusal, and the test
 * expects a toast with the server's message while the info screen stays on top.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.SearchLocalDataActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatInfoActivity;
import com.solrenix.android.module_find.common.MapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Find;
import stubserver.Groups;
import stubserver.Store;

public class GroupLocationTest extends AppTest {

    /** The owner of a neighbourhood group moves it: the server lets the map open, and keeps the place picked there. */
    @Test
    public void ownerMovesTheGroup() throws Exception {
        Store.User a = account("13800001201", "secret1", "阿明");
        Store.User b = account("13800001202", "secret2", "小红");
        Store.User c = account("13800001203", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "邻里群", "", Find.NEIGHBOUR, "", List.of(b.user_id, c.user_id));
        // The same name is tapped in the map's list below and then expected as the group's
        // address.
        System.setProperty("location.poi.name", "景山公园");
        // Both permission sets and an enabled GPS provider are set up so opening the map is not
        // held up by permission or provider checks.
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermissionQ);
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermission);
        shadowOf((LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        signIn("13800001201", "secret1");
        host.run(2000);
        Rows.openGroupInfo(host, "邻里群");
        host.click(R.id.ll_group_location);
        host.waitFor(MapActivity.class, 5000);
        host.run(1000);
        Rows.tap(Rows.find(host.view(R.id.rvLocationListView), "景山公园"));
        // The short run lets the row tap take effect before the title menu confirms the place.
        host.run(300).click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(1500);

        // group is the server's own object, so its address shows what the server kept without
        // another request.
        assertEquals("景山公园", group.address);
        assertEquals("景山公园", host.text(R.id.tv_location_name));

        // A refusal with no payload shows the server's message and the map stays shut.
        server.intercept(r -> r.getPath().endsWith("/canChangeGroupLocation")
                ? json("{\"action\":\"canChangeGroupLocation\",\"code\":300,\"message\":\"今天不能再改\",\"payload\":null}") : null);
        try {
            host.click(R.id.ll_group_location).run(1000);
        } finally {
            server.intercept(null);
        }
        assertEquals("今天不能再改", ShadowToast.getTextOfLatestToast());
        // The map activity must not have opened, so the info screen is still the top activity.
        assertTrue(host.top() instanceof GroupChatInfoActivity);

        // The clear-history row asks first; the search row searches.
        host.click(R.id.tv_clear_chat_record);
        assertEquals(host.app().getString(R.string.text_chat_clear_tips), host.text(R.id.tv_dialog_text));
        // The confirm dialog's left button is tapped first, then the search row, which must open
        // the local search screen.
        host.click(R.id.tv_dialog_left).click(R.id.ll_search_chat_record);
        host.waitFor(SearchLocalDataActivity.class, 5000);
    }
}
