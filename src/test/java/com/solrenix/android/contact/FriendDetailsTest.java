package com.solrenix.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditRemarkActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.module_mine.ui.UserBlackListActivity;

import org.junit.Test;

import stubserver.Store;

/** Job: a friend's profile: give a remark, put on the blacklist (listed in Me), delete the friend. */
public class FriendDetailsTest extends AppTest {

    @Test
    public void remarkBlacklistAndDeleteFromProfile() {
        Store.User me = account("13800003001", "secret1", "张三");
        Store.User li = account("13800003002", "secret2", "李四");
        server.social.befriend(me.user_id, li.user_id);

        signIn("13800003001", "secret1");
        host.click(R.id.ll_contact).run(1000);
        Screen.tap(host, "李四");
        host.waitFor(UserDetailsActivity.class, 5000);

        // Remark: the shell's editor saves it and the profile and list show it.
        host.click(R.id.ll_friend_mark).waitFor(EditRemarkActivity.class, 5000);
        host.type(R.id.remark, "老李").click(R.id.iv_title_menu);
        host.waitFor(UserDetailsActivity.class, 5000);
        host.run(500);
        assertEquals("老李", server.social.friend(me.user_id, li.user_id).memo_name);
        assertEquals("老李", host.text(R.id.tv_name));

        // Blacklist, from the profile menu.
        host.click(R.id.iv_title_menu).click(R.id.tv_delete_friend).click(R.id.btn_alert_ok).run(500);
        assertTrue(server.social.isBlocked(me.user_id, li.user_id));
        assertTrue(host.view(R.id.tvBlackHint).isShown());
        host.back();
        host.waitFor(MainActivity.class, 5000);
        assertNotNull(Screen.text(host, "老李"));

        host.click(R.id.ll_mine).run(500).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        host.click(R.id.tvBlackList).waitFor(UserBlackListActivity.class, 5000);
        host.run(500);
        assertNotNull(Screen.text(host, "李四"));
        host.back();
        host.back();
        host.waitFor(MainActivity.class, 5000);

        // Delete: the friend leaves the contacts list.
        host.click(R.id.ll_contact).run(500);
        Screen.tap(host, "老李");
        host.waitFor(UserDetailsActivity.class, 5000);
        host.click(R.id.iv_title_menu).click(R.id.tv_black_friend).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 5000);
        host.run(500);
        assertFalse(server.social.friendIds(me.user_id).contains(li.user_id));
        assertNull(Screen.text(host, "老李"));
    }
}
