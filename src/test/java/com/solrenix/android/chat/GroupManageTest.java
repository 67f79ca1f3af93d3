/*
 * Exercises the owner's management of a group from its info screen, with member B connected as a
 * Peer to observe the notices. Edits go through separate screens (introduction editor,
 * GroupPersonActivity for both adding and removing) and each one is checked three ways: the stub
 * server's state, B's received frames, and what the app shows. Member tiles are reached by their
 * position in the laid-out grid, so each step relies on the member count set up by the step
 * before. The second test seeds a 40-member neighbourhood group and checks that tapping the
 * auto-join row leaves the server's join option unchanged.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditGroupDescActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatInfoActivity;
import com.solrenix.android.module_chat.ui.group.GroupManagerActivity;
import com.solrenix.android.module_chat.ui.group.GroupPersonActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Groups;
import stubserver.Store;

public class GroupManageTest extends AppTest {

    /**
     * The owner adds a friend and removes a member from the group info screen, then a member quits:
     * the server's member list follows, the members are told, and the chat shows the notices. The owner's
     * introduction is told to the members, pinning is not. Then the owner quits.
     */
    @Test
    public void addRemoveQuit() throws Exception {
        Store.User a = account("13800000701", "secret1", "阿明");
        Store.User b = account("13800000702", "secret2", "小红");
        Store.User c = account("13800000703", "secret3", "小刚");
        Store.User d = account("13800000704", "secret4", "小丽");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        server.social.befriend(a.user_id, d.user_id);
        // A owns the group with B and C; D is A's friend but not yet a member, so D can be added
        // later.
        Groups.Group group = server.groups.create(a.user_id, "读书会", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        signIn("13800000701", "secret1");
        Peer peerB = new Peer(server, b);
        host.run(2000);
        GroupChatInfoActivity info = Rows.openGroupInfo(host, "读书会");

        // write the introduction, then pin the group: the members are told of the introduction alone,
        // pinning is A's own
        host.click(R.id.ll_group_desc);
        host.waitFor(EditGroupDescActivity.class, 5000);
        host.type(R.id.edit_group_info, "每周读一本书").click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(2000);
        host.click(R.id.rl_group_top_chat);
        host.run(2000);
        assertEquals("每周读一本书", host.text(R.id.tv_group_desc));
        assertEquals("每周读一本书", server.groups.group(group.group_id).introduction);
        // Pinning is stored on A's own member entry, as is_top set to 1.
        assertEquals(1, server.groups.group(group.group_id).members.get(a.user_id).is_top);
        List<JsonObject> told = new ArrayList<>();
        // B's frames are scanned as already received, with no wait, so the run(2000) calls before
        // this must have let the notices arrive.
        for (JsonObject frame : peerB.frames) {
            if ("updateGroupNotice".equals(Peer.str(frame, "action"))) {
                told.add(frame.getAsJsonObject("payload"));
            }
        }
        assertEquals("B is told of the introduction only", 1, told.size());
        assertEquals("每周读一本书", told.get(0).get("introduction").getAsString());
        // The single update notice carries the introduction and no join_option key, which is how
        // the test shows only the introduction was sent.
        assertFalse(told.get(0).has("join_option"));

        // add 小丽: the "+" tile is the one after the members
        RecyclerView grid = host.view(R.id.rv_people_view);
        // The grid is laid out first so getChildAt returns tiles rather than null.
        Rows.layout(grid);
        // With three members (A, B, C) on tiles 0 to 2, the add tile is at index 3.
        Rows.tap(grid.getChildAt(3));
        host.waitFor(GroupPersonActivity.class, 5000);
        host.run(500);
        Rows.tap(Rows.find(host.view(R.id.contacts), "小丽"));
        host.click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(2000);
        assertEquals(List.of(a.user_id, b.user_id, c.user_id, d.user_id), server.groups.memberIds(group.group_id));
        assertNotNull("B was not told of the new member",
                peerB.await(f -> "joinGroupNotice".equals(Peer.str(f, "action")), 3000));
        assertNotNull("the new member does not show", Rows.find(host.view(R.id.rv_people_view), "小丽"));

        // remove 小刚: the "-" tile comes after the "+"
        grid = host.view(R.id.rv_people_view);
        Rows.layout(grid);
        // Now four members fill tiles 0 to 3 and the add tile is 4, so the remove tile is at index
        // 5.
        Rows.tap(grid.getChildAt(5));
        host.waitFor(GroupPersonActivity.class, 5000);
        host.run(500);
        // In remove mode the same picker lists members; tapping 小刚 marks him, and the title menu
        // confirms.
        Rows.tap(Rows.find(host.view(R.id.contacts), "小刚"));
        host.click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(2000);
        assertEquals(List.of(a.user_id, b.user_id, d.user_id), server.groups.memberIds(group.group_id));
        assertNotNull("B was not told of the removal",
                peerB.await(f -> "reduceGroupNotice".equals(Peer.str(f, "action")), 3000));
        assertNull("the removed member still shows", Rows.find(host.view(R.id.rv_people_view), "小刚"));

        // B quits: A's chat shows the notices
        peerB.post("quitGroup", "group_id", group.group_id);
        host.run(2000);
        host.back();
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1500);
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull("no notice of the new member", Rows.find(messages, "小丽"));
        assertNotNull("no notice of the removal", Rows.find(messages, "小刚"));
        assertNotNull("no notice of the quit", Rows.find(messages, "小红"));
        // Counts the message rows currently laid out that show the introduction-change text; rows
        // scrolled off screen are not counted.
        int lines = 0;
        for (int i = 0; i < messages.getChildCount(); i++) {
            lines += Rows.shown(messages.getChildAt(i), host.app().getString(R.string.group_introduction_change)) != null ? 1 : 0;
        }
        assertEquals("one line for the introduction, none for pinning", 1, lines);

        // A quits from the info screen: the group passes to 小丽 and leaves A's chat list
        host.click(R.id.iv_title_menu);
        host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(1000);
        host.click(R.id.tv_group_exit);
        host.run(300);
        // The quit asks for confirmation in a dialog; its right button confirms.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        host.run(2000);
        assertEquals(List.of(d.user_id), server.groups.memberIds(group.group_id));
        // With A gone and B, C already out, D is the only one left and becomes owner.
        assertEquals(d.user_id, server.groups.group(group.group_id).ownerId());
        host.waitFor(com.solrenix.android.MainActivity.class, 5000);
        // Waits up to ten rounds of 500 ms, about five seconds, for the group's row to drop out of
        // the chat list.
        for (int i = 0; i < 10 && Rows.find(host.view(R.id.msgList), "读书会") != null; i++) {
            host.run(500);
        }
        assertNull("the group still shows in the chat list", Rows.find(host.view(R.id.msgList), "读书会"));
        peerB.close();
    }

    /** The owner of a nearby group of 40 taps the auto-join row, which is off from 40 members up: the join option stays. */
    @Test
    public void bigNearbyGroupKeepsJoinOption() throws Exception {
        Store.User a = account("13800000711", "secret1", "阿明");
        List<String> invited = new ArrayList<>();
        // 39 friends are made, with phone numbers counting up from 13800000720, so the group has
        // 40 members with A.
        for (int i = 0; i < 39; i++) {
            Store.User member = account(String.valueOf(13800000720L + i), "secret", "邻居" + i);
            server.social.befriend(a.user_id, member.user_id);
            invited.add(member.user_id);
        }
        Groups.Group group = server.groups.create(a.user_id, "邻里群", "", "GRP_NEIGHBOUR", "", invited);
        signIn("13800000711", "secret1");
        host.run(2000);
        Rows.openGroupInfo(host, "邻里群");
        host.click(R.id.ll_group_manager);
        host.waitFor(GroupManagerActivity.class, 5000);
        // performClick is called on the row directly rather than through host.click.
        host.view(R.id.rl_auto_join).performClick();
        host.run(1500);
        // FREE is expected after the tap, so the tap must not have changed the join option.
        assertEquals(Groups.FREE, server.groups.group(group.group_id).join_option);
    }
}
