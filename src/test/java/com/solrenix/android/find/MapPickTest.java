/*
 * Checks that a place picked on the map screen while writing a circle post travels with the post,
 * shows on the post's row and opens the map preview when tapped. The device location and the
 * expected place name are set before sign-in, and the post is then read back from the friend's
 * timeline on the stub server.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.common.MapActivity;
import com.solrenix.android.module_find.common.PreviewMapActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class MapPickTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedPlaceGoesWithThePostAndOpensOnTheMap() throws Exception {
        Store.User me = account("13900000701", "secret1", "小林");
        Store.User friend = account("13900000702", "secret1", "老周");
        server.social.befriend(me.user_id, friend.user_id);
        Screens.locate(host, 39.9042, 116.4074);
        // MapActivity is expected to list a place with this name, which is what the row lookup
        // below taps.
        System.setProperty("location.poi.name", "景山公园");

        signIn("13900000701", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        View circle = CircleHelper.getInstance().getRootView();
        host.click(R.id.mIvPushFeed);
        host.waitFor(CirclePushActivity.class, 5000);
        host.click(R.id.tv_location_text).waitFor(MapActivity.class, 5000);
        host.run(1000);
        Screens.row(host, "景山公园").performClick();
        // Tapping the place and then the title menu confirms the choice and goes back to the push
        // screen, whose location label now shows the name.
        host.run(300).click(R.id.iv_title_menu).waitFor(CirclePushActivity.class, 5000);
        assertEquals("景山公园", host.text(R.id.tv_location_text));
        host.type(R.id.et_push_content, "公园散步").click(R.id.iv_title_menu);
        host.waitFor(MainActivity.class, 5000);
        host.run(1000);

        Map<String, Object> timeline = (Map<String, Object>) server.call(friend, "feedTimelineSlip", fields("direction", "", "limit", "20"));
        Map<String, Object> post = ((List<Map<String, Object>>) timeline.get("data")).get(0);
        assertEquals("景山公园", post.get("position"));
        // The stored latitude must be within 0.001 of the 39.9042 the device was placed at.
        assertEquals(39.9042, (double) post.get("latitude"), 0.001);

        // The pull-down refreshes the circle so the new post has a row before its location is read
        // and tapped.
        Screens.pullDown(host, circle.findViewById(R.id.srl_layout));
        View row = Screens.row(circle, "公园散步");
        assertTrue(Screens.text(row, R.id.tvLocation).contains("景山公园"));
        row.findViewById(R.id.tvLocation).performClick();
        host.waitFor(PreviewMapActivity.class, 5000);
    }
}
