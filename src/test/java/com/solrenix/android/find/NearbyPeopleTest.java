/*
 * Tests the nearby-people screens: the distance label and who is left out by distance, sending a
 * greeting and seeing the reply, accepting a received greeting as a friend request, and the live
 * banner and red dot for a greeting that comes in. People report their positions through the
 * nearList call, and the device is placed with Screens.locate. Each greeting step is checked both
 * on screen and in the stub server's say-hello lists.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditHiActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;
import com.solrenix.android.module_find.nearby.NearbyUserActivity;
import com.solrenix.android.module_find.nearby.NearbyUserHiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;

public class NearbyPeopleTest extends AppTest {

    @Test
    public void nearbyPeopleShowWithDistanceAndSayHello() throws Exception {
        Store.User me = account("13900000101", "secret1", "阿明");
        Store.User near = account("13900000102", "secret1", "小红");
        Store.User far = account("13900000103", "secret1", "远方客");
        near.gender = "FEMALE";
        // 小红 is about 280 m north of where the device is; 远方客 is in Shanghai.
        server.call(near, "nearList", fields("latitude", "39.9067", "longitude", "116.4074", "sex", "2"));
        server.call(far, "nearList", fields("latitude", "31.2304", "longitude", "121.4737", "sex", "2"));
        // The device is 0.0025 degrees of latitude south of 小红, about 278 m, so her row is
        // labelled 300米以内.
        Screens.locate(host, 39.9042, 116.4074);

        signIn("13900000101", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "附近的人");
        host.waitFor(NearbyUserActivity.class, 5000);
        host.click(R.id.ll_dismiss).run(1000);

        View row = Screens.row(host, "小红");
        assertEquals("300米以内", Screens.text(row, R.id.tvDistance));
        assertNull(Screens.findText(host, "远方客"));

        // Saying hello goes through her detail screen and EditHiActivity, whose title menu sends
        // the text and returns to the details.
        row.findViewById(R.id.tvHi).performClick();
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        host.click(R.id.tvCommit);
        host.waitFor(EditHiActivity.class, 5000);
        host.type(R.id.edInput, "你好，我在附近").click(R.id.iv_title_menu);
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);

        // 小红's say-hello list holds the greeting.
        List<Map<String, Object>> hers = (List<Map<String, Object>>) server.call(near, "getAllNearByPeopleSayHelloList", fields());
        // Her list must hold exactly one greeting, from me, with the text typed above.
        assertEquals(1, hers.size());
        assertEquals(me.user_id, hers.get(0).get("user_id"));
        assertEquals("你好，我在附近", hers.get(0).get("message"));

        // She answers; her greeting shows in my say-hello list.
        server.call(near, "sayHello", fields("content", "你好呀", "message_type", "100", "send_time", "0", "to", me.user_id));
        host.back().waitFor(NearbyUserActivity.class, 5000);
        // The title menu, then tv_look_people, opens my say-hello list, where her row shows the
        // text she sent.
        host.click(R.id.iv_title_menu).click(R.id.tv_look_people);
        host.waitFor(NearbyUserHiActivity.class, 5000);
        host.run(1000);
        assertEquals("你好呀", Screens.text(Screens.row(host, "小红"), R.id.tvTextContent));
    }

    @Test
    public void acceptingAGreetingMakesFriends() throws Exception {
        Store.User me = account("13900000111", "secret1", "阿亮");
        Store.User her = account("13900000112", "secret1", "小芳");
        her.gender = "FEMALE";
        server.call(her, "sayHello", fields("content", "交个朋友吧", "message_type", "100", "send_time", "0", "to", me.user_id));
        // Far from the other test's people, so neither shows in the other's list.
        Screens.locate(host, 23.1291, 113.2644);

        signIn("13900000111", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "附近的人");
        host.waitFor(NearbyUserActivity.class, 5000);
        host.click(R.id.ll_dismiss).run(1000);
        // The banner counts the single greeting she sent before sign-in.
        assertEquals("收到1条消息", host.text(R.id.tv_message_size));
        host.click(R.id.tv_message_size);
        host.waitFor(NearbyUserHiActivity.class, 5000);
        host.run(1000);
        Screens.row(host, "小芳").findViewById(R.id.tvLook).performClick();
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        host.run(500);

        // Her greeting left a friend request; accepting it passes it.
        assertEquals(host.app().getString(R.string.text_apply_friend), host.text(R.id.tvCommit));
        // The friend request is accepted through btn_alert_ok, and both the success toast and the
        // friendship on the server are checked.
        host.click(R.id.tvCommit).click(R.id.btn_alert_ok).run(1000);
        assertEquals(host.app().getString(R.string.text_common_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.social.areFriends(me.user_id, her.user_id));
    }

    /** A greeting that comes in while nearby people is open shows in its banner at once. */
    @Test
    public void incomingGreetingShowsInBanner() throws Exception {
        Store.User me = account("13815150901", "secret1", "阿明");
        Store.User near = account("13815150902", "secret1", "小红");
        Screens.locate(host, 39.9042, 116.4074);
        signIn("13815150901", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "附近的人");
        host.waitFor(NearbyUserActivity.class, 5000);
        host.click(R.id.ll_dismiss).run(1000);
        // The banner is hidden while no greeting exists.
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_has_message).getVisibility());

        server.call(near, "sayHello", fields("content", "你好呀", "message_type", "100", "send_time", "0", "to", me.user_id));
        // The screen stays open, and run(1500) gives it time to pick up the greeting; the server
        // call first confirms the greeting was stored.
        host.run(1500);
        assertEquals(1, ((List<?>) server.call(me, "getAllNearByPeopleSayHelloList", fields())).size());
        assertTrue(host.view(R.id.ll_has_message).isShown());
        assertEquals("收到1条消息", host.text(R.id.tv_message_size));
        // The discover tab shows its red dot for the greeting held.
        host.back().waitFor(MainActivity.class, 5000);
        // Back on MainActivity, the red dot is checked with the greeting still held.
        assertTrue(host.view(R.id.ivFindPoint).isShown());
    }
}
