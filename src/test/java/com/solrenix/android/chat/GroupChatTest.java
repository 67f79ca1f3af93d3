/*
 * Walks A through making a group from the chat tab's title menu, then talking in it with two
 * members who are connected as Peers. Members are picked in GroupPersonActivity and confirmed back
 * to CreateGroupActivity; the new group's id is read from GroupChatActivity.groupId and then used
 * both for server lookups and for checking the frames the peers receive. The info screen is then
 * checked for the default name and member grid. Finally the chat is reopened while the server
 * drops every /groupDetail request, and the title menu must still be visible.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.CreateGroupActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatInfoActivity;
import com.solrenix.android.module_chat.ui.group.GroupPersonActivity;

import org.junit.Test;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import stubserver.Store;

public class GroupChatTest extends AppTest {

    /** A makes a group of two friends from the chat menu, writes to it, gets a member's answer, and opens the group's info; a failed detail load on reopening keeps the group usable. */
    @Test
    public void createGroupAndTalk() {
        Store.User a = account("13800000301", "secret1", "阿明");
        Store.User b = account("13800000302", "secret2", "小红");
        Store.User c = account("13800000303", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        signIn("13800000301", "secret1");
        Peer peerB = new Peer(server, b);
        Peer peerC = new Peer(server, c);

        host.click(R.id.iv_title_menu);
        // The title menu opens a popup window outside the activity's view tree, so Robolectric's
        // latest popup is used to reach the create-group item.
        org.robolectric.Shadows.shadowOf(host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_create_group).performClick();
        host.waitFor(CreateGroupActivity.class, 5000);
        host.click(R.id.add_people);
        host.waitFor(GroupPersonActivity.class, 5000);
        RecyclerView friends = host.view(R.id.contacts);
        Rows.tap(Rows.find(friends, "小红"));
        Rows.tap(Rows.find(friends, "小刚"));
        // In GroupPersonActivity the title menu confirms the picked friends and returns to
        // CreateGroupActivity.
        host.click(R.id.iv_title_menu);
        host.waitFor(CreateGroupActivity.class, 5000);
        host.click(R.id.create_group);
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1500);

        // The group id is assigned by the server, so it is read from GroupChatActivity's static
        // field once the chat has opened.
        List<String> members = server.groups.memberIds(GroupChatActivity.groupId);
        assertEquals(List.of(a.user_id, b.user_id, c.user_id), members);
        assertNotNull("B was not told of the new group", peerB.await(f -> "createGroupNotice".equals(Peer.str(f, "action")), 3000));

        host.type(R.id.input, "大家好").click(R.id.send).run(2000);
        for (Peer peer : new Peer[]{peerB, peerC}) {
            // A frame counts only when its conversation type is GROUP and its text holds the
            // message; its to field must then be the new group's id.
            JsonObject got = peer.await(f -> "GROUP".equals(Peer.str(f, "conversation_type")) && f.toString().contains("大家好"), 5000);
            assertNotNull(peer.user.nickname + " did not get the group message", got);
            assertEquals(GroupChatActivity.groupId, Peer.str(got, "to"));
        }
        peerB.sendText("GROUP", GroupChatActivity.groupId, "红来了");
        host.run(2000);
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull("B's group message does not show", Rows.find(messages, "红来了"));
        assertNotNull(Rows.find(messages, "大家好"));

        host.click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(1000);
        // No name was given when creating, so the shown name is the members' nicknames joined by 、
        // in member order.
        assertEquals("阿明、小红、小刚", host.text(R.id.tv_group_name));
        assertNotNull("the info screen does not list the members", Rows.find(host.view(R.id.rv_people_view), "小刚"));

        // Reopened while the network fails, the group keeps its menu: it isn't taken as disbanded.
        host.back().back().waitFor(MainActivity.class, 5000);
        // Only paths ending in /groupDetail get a response whose socket disconnects at start, so
        // the detail load fails while every other request gets null from the interceptor.
        server.intercept(r -> r.getPath().endsWith("/groupDetail") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : null);
        try {
            // The conversation row now shows B's last message, so it is found by that text rather
            // than by the group name.
            Rows.tap(Rows.find(host.view(R.id.msgList), "红来了"));
            host.waitFor(GroupChatActivity.class, 5000);
            host.run(1500);
        } finally {
            server.intercept(null);
        }
        // A visible menu shows the failed detail load did not make the screen treat the group as
        // disbanded.
        assertEquals(View.VISIBLE, host.view(R.id.iv_title_menu).getVisibility());
        peerB.close();
        peerC.close();
    }
}
