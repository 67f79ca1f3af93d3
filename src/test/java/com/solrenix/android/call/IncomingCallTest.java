/*
 * Tests a voice call that friend B places to A, with A's app on the answering side. Each test
 * makes both accounts, befriends them, signs A in and grants the camera permission set. B's Phone
 * then posts mediaLicensing naming A as the sole answerer, and the server rings A's app, which
 * opens MediaCommunicateActivity. One test declines and checks B's mediaCancel frame. The other
 * answers, joins B's RTC client, checks the timer, hangs up and checks B's mediaClose frame. Both
 * then require the server to mark the channel ended and A to land back on MainActivity.
 */
package com.solrenix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alivc.rtc.AliRtcEngine;
import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;

import java.util.Map;

import stubserver.Store;

public class IncomingCallTest extends AppTest {

    /** Friend B calls A: A's phone shows the call with answer and decline; A declines and B is told. */
    @Test
    public void incomingCallDeclined() {
        Store.User a = account("13800000311", "secret1", "阿强");
        Store.User b = account("13800000312", "secret2", "小美");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000311", "secret1");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);
        host.run(1000);

        Phone phone = new Phone(server, b);
        // A C2C voice call (media_type "1"): group_id carries A's user id, and answer_user_ids is
        // a JSON array string holding only A.
        JsonObject reply = phone.post("mediaLicensing", Map.of("scheme", "2", "conversation_type", "C2C",
                "media_type", "1", "group_id", a.user_id, "answer_user_ids", "[" + a.user_id + "]"));
        // Code 0 means the server accepted the call; the reply text is the failure message, so a
        // refusal shows its reason.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        String channel = reply.getAsJsonObject("payload").get("channel_id").getAsString();

        // The screen is kept so the test can check later that it finished after the call ended.
        MediaCommunicateActivity screen = host.waitFor(MediaCommunicateActivity.class, 5000);
        assertEquals("小美", host.text(R.id.tvFriendName));
        assertEquals(host.app().getString(R.string.text_invite_you_voice), host.text(R.id.tvCallVoiceHint));
        assertEquals(View.VISIBLE, host.view(R.id.tvAnswer).getVisibility());

        // tvHangUp is the decline button shown while the call is still ringing.
        host.click(R.id.tvHangUp);
        JsonObject cancel = phone.await("mediaCancel", 5000);
        assertNotNull("B was not told of the refusal", cancel);
        JsonObject payload = cancel.getAsJsonObject("payload");
        assertEquals(channel, payload.get("channel_id").getAsString());
        assertEquals(a.user_id, payload.get("cancel_user_id").getAsString());
        assertEquals("1", payload.get("type").getAsString());
        assertTrue(server.calls.channel(channel).ended);
        host.waitFor(MainActivity.class, 5000);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        phone.close();
    }

    /** Friend B calls A; A answers, talks and hangs up: B is told, and the call ends on the server. */
    @Test
    public void incomingCallAnsweredThenHungUp() {
        Store.User a = account("13800000313", "secret1", "阿强");
        Store.User b = account("13800000314", "secret2", "小美");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000313", "secret1");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);
        host.run(1000);

        Phone phone = new Phone(server, b);
        JsonObject reply = phone.post("mediaLicensing", Map.of("scheme", "2", "conversation_type", "C2C",
                "media_type", "1", "group_id", a.user_id, "answer_user_ids", "[" + a.user_id + "]"));
        String channel = reply.getAsJsonObject("payload").get("channel_id").getAsString();
        MediaCommunicateActivity screen = host.waitFor(MediaCommunicateActivity.class, 5000);

        host.click(R.id.tvAnswer);
        // Answering puts A's RTC engine into the channel at once, before B's client joins.
        assertEquals(channel, AliRtcEngine.currentChannel());
        phone.joinChannel(channel);
        // After 2.5 s with both in the channel, the timer must read between 00:01 and 00:09.
        host.run(2500);
        assertTrue(host.text(R.id.tvTimer), host.text(R.id.tvTimer).matches("00:0[1-9]"));

        // tvHangUpInCall is the in-call button, separate from the ringing screen's tvHangUp.
        host.click(R.id.tvHangUpInCall);
        JsonObject close = phone.await("mediaClose", 5000);
        assertNotNull("B was not told of the hang-up", close);
        assertEquals(a.user_id, close.getAsJsonObject("payload").get("close_user_id").getAsString());
        assertTrue(server.calls.channel(channel).ended);
        assertNull(AliRtcEngine.currentChannel());
        host.waitFor(MainActivity.class, 5000);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        phone.close();
    }
}
