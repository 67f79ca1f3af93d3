/*
 * Drives the owner's side of an invitation into a consent-only group against the stub server. The
 * server is seeded directly with accounts, friendships and a group whose join option is then
 * switched to need permission. Member B acts only through a Peer connection and owner A only
 * through the app's screens: chat list, group chat, the notice's clickable span, the notices list
 * and the request screen. The server's member list and pending count are checked before and after,
 * so the invitation must wait for consent and passing it must add the invitee and tell B.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_contact.ui.ApplyGroupInfoActivity;
import com.solrenix.android.module_contact.ui.NewGroupActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Groups;
import stubserver.Store;

public class GroupApplicationTest extends AppTest {

    /**
     * A member invites someone into a group that needs the owner's consent: the owner is told,
     * finds the request in the group notices and passes it, and the person joins.
     */
    @Test
    public void ownerPassesAnInvitation() throws Exception {
        Store.User a = account("13800001401", "secret1", "阿明");
        Store.User b = account("13800001402", "secret2", "小红");
        Store.User c = account("13800001403", "secret3", "小刚");
        Store.User e = account("13800001404", "secret4", "老周");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        // The group starts with A as creator and B, C as invitees; the join option is changed on
        // the returned server object afterwards, so creating the group is not itself held for
        // consent.
        Groups.Group group = server.groups.create(a.user_id, "读书会", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        group.join_option = Groups.NEED_PERMISSION;
        signIn("13800001401", "secret1");
        host.run(2000);

        Peer peerB = new Peer(server, b);
        // B invites 老周, who is nobody's friend; because the group now needs permission, the member
        // list must stay at three and one request must wait for A, as the next two asserts check.
        peerB.post("addGroupMember", "group_id", group.group_id, "be_invited_uids", e.user_id);
        host.run(1500);
        // Member ids come back creator first and then in invitation order, which is why the lists
        // here and below compare in this exact order.
        assertEquals(List.of(a.user_id, b.user_id, c.user_id), server.groups.memberIds(group.group_id));
        assertEquals(1, server.groups.pendingFor(a.user_id));

        // The owner's group chat tells of it; its 去确认 opens the group notices.
        Rows.tap(Rows.find(host.view(R.id.msgList), "读书会"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        View tip = Rows.find(host.view(R.id.chatList), "小红 邀请了 1 人加入群聊");
        assertNotNull("the group chat does not tell of the invitation", tip);
        TextView text = tip.findViewById(R.id.tv_msg);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        host.waitFor(NewGroupActivity.class, 5000);
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.list), "小红邀请老周加入群聊读书会"));
        host.waitFor(ApplyGroupInfoActivity.class, 5000);
        host.click(R.id.btnApply);
        // Passing the request returns to the notices list, which is why the 已同意 row is looked up
        // there afterwards.
        host.waitFor(NewGroupActivity.class, 5000);
        host.run(1500);

        // The invitee is appended after the existing members.
        assertEquals(List.of(a.user_id, b.user_id, c.user_id, e.user_id), server.groups.memberIds(group.group_id));
        assertEquals(0, server.groups.pendingFor(a.user_id));
        assertNotNull("B was not told of the new member", peerB.await(f -> "joinGroupNotice".equals(Peer.str(f, "action")), 3000));
        assertNotNull("the request does not show as passed", Rows.find(host.view(R.id.list), "已同意"));
        // Leaving the notices list lands back in the group chat, whose messages must now include a
        // line naming 老周.
        host.back();
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        assertNotNull("the group chat does not tell of the new member", Rows.find(host.view(R.id.chatList), "老周"));
        peerB.close();
    }
}
