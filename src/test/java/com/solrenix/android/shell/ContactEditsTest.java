/*
 * Builds a three-member private group on the stub server and signs in as its creator. It opens the
 * group chat from the message list, then the group's info screen, and renames the group through
 * EditGroupNameActivity. The new name is checked both on the info screen and in the server's group
 * record.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;

import com.solrenix.android.R;
import com.solrenix.android.edit.EditGroupNameActivity;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatInfoActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Groups;
import stubserver.Store;

/** The shell's group name edit screen, opened from the group info screen (the introduction: GroupManageTest). */
public class ContactEditsTest extends AppTest {

    @Test
    public void groupNameIsEditedFromGroupInfo() throws Exception {
        Store.User user = account("13800000106", "secret1", "编辑");
        Store.User other = account("13800000107", "secret1", "老王");
        Store.User third = account("13800000112", "secret1", "老李");
        server.social.befriend(user.user_id, other.user_id);
        server.social.befriend(user.user_id, third.user_id);
        Groups.Group group = server.groups.create(user.user_id, "旧群名", "", "GRP_PRIVATE", "", List.of(other.user_id, third.user_id));
        signIn("13800000106", "secret1");
        // Waits so the message list holds the group row before it is searched for by name.
        host.run(2000);
        host.tap(AppHost.find(host.view(R.id.msgList), "旧群名", false));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        host.click(R.id.iv_title_menu).waitFor(GroupChatInfoActivity.class, 5000);
        host.run(1500);

        host.click(R.id.ll_group_name).waitFor(EditGroupNameActivity.class, 3000);
        assertEquals("旧群名", host.text(R.id.edit_group_name));
        // The title-bar menu button saves the name and returns to the info screen.
        host.type(R.id.edit_group_name, "新群名").click(R.id.iv_title_menu).waitFor(GroupChatInfoActivity.class, 3000);
        host.run(1000);
        assertEquals("新群名", host.text(R.id.tv_group_name));
        // Read back from the server by group id, so the rename must have been sent and not only
        // shown locally.
        assertEquals("新群名", server.groups.group(group.group_id).name);
    }
}
