package com.solrenix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_contact.ui.selector.SelectorActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.Groups;
import stubserver.Store;

public class GroupCallTest extends AppTest {

    /** A starts a group voice call for member B from the group chat; B joins; A hangs up; the chat keeps a call row. */
    @Test
    public void groupVoiceCall() throws Exception {
        Store.User a = account("13800000321", "secret1", "阿强");
        Store.User b = account("13800000322", "secret2", "小美");
        Store.User c = account("13800000323", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Phone phone = new Phone(server, b);
        Groups.Group group = server.groups.create(a.user_id, "周末", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        signIn("13800000321", "secret1");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);
        host.run(2000);

        Texts.tapRow(host, Texts.row(host.view(R.id.msgList), "周末"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        host.click(R.id.picture);
        Texts.tap(host, host.app().getString(R.string.text_audio_call));
        host.waitFor(SelectorActivity.class, 5000);
        host.run(1000);
        Texts.tap(host, "小美");
        host.click(R.id.tv_title_menu);

        RewriteMediaCommunicateActivity screen = host.waitFor(RewriteMediaCommunicateActivity.class, 5000);
        host.run(1000);
        JsonObject ring = phone.await("mediaApplication", 5000);
        assertNotNull("B was not called", ring);
        String channel = ring.getAsJsonObject("payload").get("channel_id").getAsString();
        assertEquals(group.group_id, ring.getAsJsonObject("payload").get("group_id").getAsString());
        assertNotNull("B was not told of the group call", phone.await("mediaCreated", 5000));

        // B answers: the server puts B in the call and B's RTC client joins the channel
        assertEquals(0, phone.post("mediaJoin", Map.of("channel_id", channel, "user_ids", "[]")).get("code").getAsInt());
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
}
