package com.solrenix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_contact.ui.selector.SelectorActivity;
import com.solrenix.android.service.CommunicateFloatWindowService;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.Map;

import stubserver.Groups;
import stubserver.Store;

public class GroupCallTest extends AppTest {

    /** A starts a group voice call for member B from the group chat; B answers; A hangs up; the chat keeps a call row. */
    @Test
    public void groupVoiceCall() {
        Groups.Group group = group("13800000321", "13800000322", "13800000323");
        Phone phone = new Phone(server, b);
        RewriteMediaCommunicateActivity screen = call("13800000321", "小美");
        String channel = ringing(phone, group);

        // B answers as the app does: only its RTC client joins the channel
        phone.joinChannel(channel);
        host.run(1500);
        RecyclerView grid = host.view(R.id.rcvCallingMember);
        assertEquals(2, grid.getAdapter().getItemCount());
        Texts.row(grid, "");  // lays the grid out
        assertEquals("B still shows as waiting", View.GONE, grid.getChildAt(1).findViewById(R.id.llCallWaitLayout).getVisibility());

        host.click(R.id.ivAudioHangUp);
        host.run(1000);
        JsonObject close = phone.await("mediaClose", 5000);
        assertNotNull("B was not told of the hang-up", close);
        assertEquals(a.user_id, close.getAsJsonObject("payload").get("close_user_id").getAsString());
        assertNotNull("B was not told the call ended", phone.await("mediaEnd", 5000));
        assertTrue(server.calls.channel(channel).ended);
        host.waitFor(GroupChatActivity.class, 5000);
        assertTrue(screen.isFinishing() || screen.isDestroyed());
        host.run(1000);
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull("no call start row in the group chat", Texts.row(messages, host.app().getString(R.string.text_audio_send, "阿强")));
        assertNotNull("no call end row in the group chat", Texts.row(messages, host.app().getString(R.string.text_audio_end)));
        phone.close();
    }

    /** A group call that is answered and hung up leaves the media volume as it was before the call. */
    @Test
    public void callKeepsMediaVolume() {
        AudioManager audio = (AudioManager) host.app().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Groups.Group group = group("13800000336", "13800000337", "13800000338");
        Phone phone = new Phone(server, b);
        call("13800000336", "小美");
        phone.joinChannel(ringing(phone, group));
        host.run(1500);
        host.click(R.id.ivAudioHangUp);
        host.waitFor(GroupChatActivity.class, 5000);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        phone.close();
    }

    /** A calls B and C, both answer; A leaves: B and C are told and talk on, and the group chat shows two in the call. */
    @Test
    public void memberLeaves() {
        Groups.Group group = group("13800000324", "13800000325", "13800000326");
        Phone phoneB = new Phone(server, b);
        Phone phoneC = new Phone(server, c);
        call("13800000324", "小美", "小刚");
        String channel = ringing(phoneB, group);
        phoneB.joinChannel(channel);
        phoneC.joinChannel(channel);
        host.run(1500);
        assertEquals(3, ((RecyclerView) host.view(R.id.rcvCallingMember)).getAdapter().getItemCount());

        host.click(R.id.ivAudioHangUp);
        for (Phone phone : List.of(phoneB, phoneC)) {
            JsonObject cancel = phone.await("mediaCancel", 5000);
            assertNotNull(phone.user.nickname + " was not told A left", cancel);
            assertEquals(a.user_id, cancel.getAsJsonObject("payload").get("cancel_user_id").getAsString());
        }
        assertFalse(server.calls.channel(channel).ended);
        assertNull(phoneB.await("mediaEnd", 500));
        host.waitFor(GroupChatActivity.class, 5000);
        // the banner is asked for while the leave is on its way, so A opens the group chat again
        host.back();
        host.waitFor(MainActivity.class, 5000);
        Texts.tapRow(host, Texts.row(host.view(R.id.msgList), "周末"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1500);
        assertEquals(host.app().getString(R.string.text_audio_number, "2"), host.text(R.id.tv_call_msg));
        JsonObject already = phoneB.post("mediaIsAlready", Map.of("group_id", group.group_id));
        assertEquals("2", already.getAsJsonObject("payload").get("count").getAsString());
        phoneB.close();
        phoneC.close();
    }

    /** A calls B and C and hangs up before either answers: both are told, the call ends, and the group can call again. */
    @Test
    public void callerWithdraws() {
        Groups.Group group = group("13800000327", "13800000328", "13800000329");
        Phone phoneB = new Phone(server, b);
        Phone phoneC = new Phone(server, c);
        call("13800000327", "小美", "小刚");
        String channel = ringing(phoneB, group);

        host.click(R.id.ivAudioHangUp);
        for (Phone phone : List.of(phoneB, phoneC)) {
            JsonObject close = phone.await("mediaClose", 5000);
            assertNotNull(phone.user.nickname + " was not told A hung up", close);
            assertEquals(channel, close.getAsJsonObject("payload").get("channel_id").getAsString());
            assertNotNull(phone.user.nickname + " was not told the call ended", phone.await("mediaEnd", 5000));
        }
        assertTrue(server.calls.channel(channel).ended);
        assertNull(server.calls.ongoing(group.group_id));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        assertNotNull("no call end row in the group chat",
                Texts.row(host.view(R.id.chatList), host.app().getString(R.string.text_audio_end)));
        phoneB.close();
        phoneC.close();
    }

    /** A calls B, B answers, A goes to the float bubble; B hangs up: A's bubble and call end, and the group chat says so. */
    @Test
    public void endedWhileInBubble() {
        Groups.Group group = group("13800000330", "13800000331", "13800000332");
        Phone phone = new Phone(server, b);
        call("13800000330", "小美");
        String channel = ringing(phone, group);
        phone.joinChannel(channel);
        host.run(1500);
        // the user has let the app draw over other apps
        ShadowSettings.setCanDrawOverlays(true);
        host.click(R.id.ivZoom);
        host.waitFor(GroupChatActivity.class, 5000);
        assertNotNull("no float bubble", host.service(CommunicateFloatWindowService.class));

        phone.hangUp(channel);
        host.run(1500);
        phone.leaveChannel(channel);
        host.run(1000);
        assertNull("the float bubble is still running", host.service(CommunicateFloatWindowService.class));
        assertNull(AliRtcEngine.currentChannel());
        assertTrue(server.calls.channel(channel).ended);
        assertNotNull("no call end row in the group chat",
                Texts.row(host.view(R.id.chatList), host.app().getString(R.string.text_audio_end)));
        phone.close();
    }

    /** While A's float bubble shows, the bubble service is started again: it keeps running with one bubble. */
    @Test
    public void bubbleStartedAgain() {
        Groups.Group group = group("13800000333", "13800000334", "13800000335");
        Phone phone = new Phone(server, b);
        call("13800000333", "小美");
        phone.joinChannel(ringing(phone, group));
        host.run(1500);
        ShadowSettings.setCanDrawOverlays(true);
        host.click(R.id.ivZoom);
        host.waitFor(GroupChatActivity.class, 5000);

        host.app().startService(new Intent(host.app(), CommunicateFloatWindowService.class));
        host.run(500);
        assertNotNull("no float bubble", host.service(CommunicateFloatWindowService.class));
        phone.close();
    }

    private Store.User a;
    private Store.User b;
    private Store.User c;

    /** A (阿强) with friends B (小美) and C (小刚), and A's group 周末 of the three. */
    private Groups.Group group(String phoneA, String phoneB, String phoneC) {
        a = account(phoneA, "secret1", "阿强");
        b = account(phoneB, "secret2", "小美");
        c = account(phoneC, "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        try {
            return server.groups.create(a.user_id, "周末", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A signs in, opens the group chat and starts a group voice call with the members named. */
    private RewriteMediaCommunicateActivity call(String phoneA, String... names) {
        signIn(phoneA, "secret1");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);
        host.run(2000);
        Texts.tapRow(host, Texts.row(host.view(R.id.msgList), "周末"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        host.click(R.id.picture);
        Texts.tap(host, host.app().getString(R.string.text_audio_call));
        host.waitFor(SelectorActivity.class, 5000);
        host.run(1000);
        for (String name : names) {
            Texts.tap(host, name);
        }
        host.click(R.id.tv_title_menu);
        RewriteMediaCommunicateActivity screen = host.waitFor(RewriteMediaCommunicateActivity.class, 5000);
        host.run(1000);
        return screen;
    }

    /** The phone rings with A's group call and hears of it starting in the group; returns the channel. */
    private String ringing(Phone phone, Groups.Group group) {
        JsonObject ring = phone.await("mediaApplication", 5000);
        assertNotNull("B was not called", ring);
        assertEquals(group.group_id, ring.getAsJsonObject("payload").get("group_id").getAsString());
        assertNotNull("B was not told of the group call", phone.await("mediaCreated", 5000));
        return ring.getAsJsonObject("payload").get("channel_id").getAsString();
    }
}
