package com.solrenix.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.AddFriendActivity;
import com.solrenix.android.module_contact.common.ApplyFriendActivity;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_contact.ui.NewFriendActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.Social;
import stubserver.Store;

/**
 * Job: find a user by phone and ask them to be friends; a request from someone else shows on the
 * contacts tab and is passed in New friends; each passed request puts the new friend in the list.
 */
@Config(qualifiers = "w360dp-h780dp")
public class FriendRequestTest extends AppTest {

    @Test
    public void requestsArePassedAndFriendsShowInContacts() throws Exception {
        Store.User me = account("13800002001", "secret1", "张三");
        Store.User li = account("13800002002", "secret2", "李四");
        Store.User wang = account("13800002003", "secret3", "王五");
        // 王五 asks on his own phone while I am away: the request waits for me.
        server.social.apply(wang.user_id, me.user_id, "", "我是王五", Social.BY_PHONE);

        signIn("13800002001", "secret1");
        host.click(R.id.ll_contact).run(1000);
        assertEquals("1", host.text(R.id.tvGroupMsgCount));

        // New friends: pass 王五's request.
        Screen.tap(host, host.app().getString(R.string.text_new_friend));
        host.waitFor(NewFriendActivity.class, 5000);
        assertNotNull(Screen.text(host, "我是王五"));
        host.click(R.id.pass).click(R.id.btn_alert_ok).run(1000);
        assertTrue(server.social.areFriends(me.user_id, wang.user_id));
        host.back();
        host.waitFor(MainActivity.class, 5000);

        // Add friend: search 李四 by phone, open the profile and send a request.
        host.click(R.id.iv_title_menu);
        Screen.tapInPopup(host, R.id.tv_add_friend);
        host.waitFor(AddFriendActivity.class, 5000);
        host.type(R.id.search_key, li.phone);
        ((EditText) host.view(R.id.search_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1000);
        Screen.tap(host, "李四");
        host.waitFor(UserDetailsActivity.class, 5000);
        host.click(R.id.add_friend).waitFor(ApplyFriendActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(UserDetailsActivity.class, 5000);
        Social.Application asked = server.social.pending(me.user_id, li.user_id);
        assertEquals("我是张三", asked.message);

        // 李四 passes it on his phone; the friendPass frame brings him into my list.
        server.social.pass(li.user_id, me.user_id, "");
        host.back();
        host.back();
        host.waitFor(MainActivity.class, 5000);
        host.run(2000);
        assertNotNull(Screen.text(host, "李四"));
        assertNotNull(Screen.text(host, "王五"));
        // A–Z sections by the names' pinyin.
        assertNotNull(Screen.text(host, "L"));
        assertNotNull(Screen.text(host, "W"));
        assertNotNull(Screen.text(host, host.app().getString(R.string.text_num_contact, 3)));
        assertTrue(server.social.friendIds(li.user_id).contains(me.user_id));
    }
}
