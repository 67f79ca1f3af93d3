package com.solrenix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_contact.common.UserDetailsActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.Store;

public class VoiceCallTest extends AppTest {

    /** A calls friend B from their chat; B answers; A sees the timer, hangs up, and the chat keeps a call row. */
    @Test
    public void oneToOneVoiceCall() {
        Store.User a = account("13800000301", "secret1", "阿强");
        Store.User b = account("13800000302", "secret2", "小美");
        Phone phone = new Phone(server, b);
        MediaCommunicateActivity screen = callFriend(a, b, "13800000301", "secret1");
        String channel = answered(a, phone);

        host.click(R.id.tvHangUpInCall);
        JsonObject close = phone.await("mediaClose", 5000);
        assertNotNull("B was not told of the hang-up", close);
        assertEquals(a.user_id, close.getAsJsonObject("payload").get("close_user_id").getAsString());
        assertNull(AliRtcEngine.currentChannel());
        host.waitFor(SingleChatActivity.class, 5000);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull("no call row in the chat", Texts.row(messages, "语音通话 00:0"));
        assertTrue(server.calls.channel(channel).ended);
        phone.close();
    }

    /** A calls friend B; B answers and then hangs up on their phone: A's call ends, and the chat keeps a call row. */
    @Test
    public void calleeHangsUp() {
        Store.User a = account("13800000303", "secret1", "阿强");
        Store.User b = account("13800000304", "secret2", "小美");
        Phone phone = new Phone(server, b);
        MediaCommunicateActivity screen = callFriend(a, b, "13800000303", "secret1");
        String channel = answered(a, phone);

        // the server's frame reaches A before the RTC channel tells of B leaving
        phone.hangUp(channel);
        host.waitFor(SingleChatActivity.class, 5000);
        phone.leaveChannel(channel);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        assertNull(AliRtcEngine.currentChannel());
        assertTrue(server.calls.channel(channel).ended);
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull("no call row in the chat", Texts.row(messages, "语音通话 00:0"));
        phone.close();
    }

    /** A calls friend B, who does not answer: A's screen says so, B is told of the cancel, and the chat keeps a cancelled call row. */
    @Test
    public void noAnswer() {
        Store.User a = account("13800000305", "secret1", "阿强");
        Store.User b = account("13800000306", "secret2", "小美");
        Phone phone = new Phone(server, b);
        MediaCommunicateActivity screen = callFriend(a, b, "13800000305", "secret1");
        String channel = ringing(a, phone);

        // the bell rings on while A waits out the answer time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertEquals(host.app().getString(R.string.text_communicate_time_out), host.text(R.id.tvStatus));
        host.waitFor(SingleChatActivity.class, 5000);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        JsonObject cancel = phone.await("mediaCancel", 5000);
        assertNotNull("B was not told of the cancel", cancel);
        assertEquals(channel, cancel.getAsJsonObject("payload").get("channel_id").getAsString());
        assertTrue(server.calls.channel(channel).ended);
        assertNull(AliRtcEngine.currentChannel());
        assertNotNull("no cancelled call row in the chat", Texts.row(host.view(R.id.chatList), "已取消"));
        phone.close();
    }

    /** A signs in, opens friend B's chat and starts a voice call from its more panel. */
    private MediaCommunicateActivity callFriend(Store.User a, Store.User b, String phone, String password) {
        server.social.befriend(a.user_id, b.user_id);
        signIn(phone, password);
        // the user has allowed camera, storage and microphone
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);

        host.click(R.id.ll_contact).run(1000);
        Texts.tap(host, "小美");
        host.waitFor(UserDetailsActivity.class, 5000);
        host.click(R.id.ll_send_message);
        host.waitFor(SingleChatActivity.class, 5000);
        host.click(R.id.picture);
        Texts.tap(host, host.app().getString(R.string.text_audio_call));
        return host.waitFor(MediaCommunicateActivity.class, 5000);
    }

    /** B's phone rings with A's call, which waits on A's screen. Returns the channel. */
    private String ringing(Store.User a, Phone phone) {
        JsonObject ring = phone.await("mediaApplication", 5000);
        assertNotNull("B was not called", ring);
        JsonObject licence = ring.getAsJsonObject("payload");
        String channel = licence.get("channel_id").getAsString();
        assertEquals(a.user_id, licence.get("application_user_id").getAsString());
        assertEquals("1", licence.get("media_type").getAsString());
        assertEquals(channel, AliRtcEngine.currentChannel());
        assertEquals("小美", host.text(R.id.tvFriendName));
        assertEquals(View.VISIBLE, host.view(R.id.tvHangUp).getVisibility());
        return channel;
    }

    /** B's phone rings with A's call and answers it (its RTC client joins); A's timer runs. Returns the channel. */
    private String answered(Store.User a, Phone phone) {
        String channel = ringing(a, phone);
        phone.joinChannel(channel);
        host.run(2500);
        assertEquals(View.VISIBLE, host.view(R.id.tvTimer).getVisibility());
        assertTrue(host.text(R.id.tvTimer), host.text(R.id.tvTimer).matches("00:0[1-9]"));
        return channel;
    }
}
