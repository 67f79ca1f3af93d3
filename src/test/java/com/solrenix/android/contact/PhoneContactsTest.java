/*
 * Fills the fake phone book, registers it as the contacts provider and grants READ_CONTACTS, then
 * opens add-friend-by-phone-book. Each number shows its state: an account that can be asked, a
 * friend already added, or no account and no row. Asking 李四 goes through the apply screen, after
 * which the server holds the request.
 */
package com.solrenix.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;
import android.view.View;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.AddFriendActivity;
import com.solrenix.android.module_chat.ui.ContactAddFriendActivity;
import com.solrenix.android.module_contact.common.ApplyFriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Social;
import stubserver.Store;

/** Job: the phone book is matched against registered users, and one of them is asked from the list. */
public class PhoneContactsTest extends AppTest {

    @Test
    public void phoneBookFindsUsersToAsk() {
        Store.User me = account("13800005001", "secret1", "张三");
        Store.User li = account("13800005002", "secret2", "李四");
        Store.User wang = account("13800005003", "secret3", "王五");
        server.social.befriend(me.user_id, wang.user_id);
        // The number has a country code, spaces and dashes, yet it must still match 李四's account.
        // His row shows the account name, not the phone-book name.
        PhoneBook.ENTRIES.add(new String[]{"小李", "+86 138-0000-5002"});
        PhoneBook.ENTRIES.add(new String[]{"王哥", "13800005003"});
        PhoneBook.ENTRIES.add(new String[]{"陌生人", "13999999999"});
        // Registered under ContactsContract.AUTHORITY so that the app's contacts queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_CONTACTS);

        signIn("13800005001", "secret1");
        host.click(R.id.ll_contact).run(1000);
        host.click(R.id.iv_title_menu);
        Screen.tapInPopup(host, R.id.tv_add_friend);
        host.waitFor(AddFriendActivity.class, 5000);
        host.click(R.id.ll_add_contacts).waitFor(ContactAddFriendActivity.class, 5000);
        host.run(2000);

        // 李四 can be asked; 王五 is already a friend; the stranger's number has no account.
        View liRow = row("李四");
        View wangRow = row("王五");
        assertEquals(View.VISIBLE, liRow.findViewById(R.id.apply).getVisibility());
        assertEquals(View.VISIBLE, wangRow.findViewById(R.id.added).getVisibility());
        assertEquals(null, Screen.text(host, "陌生人"));

        liRow.findViewById(R.id.apply).performClick();
        host.run(300).click(R.id.btn_alert_ok).waitFor(ApplyFriendActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(ContactAddFriendActivity.class, 5000);
        Social.Application asked = server.social.pending(me.user_id, li.user_id);
        assertNotNull(asked);
        // The phone-book name travels with the request as its memo name.
        assertEquals("小李", asked.memo_name);
        assertEquals(View.VISIBLE, row("李四").findViewById(R.id.over).getVisibility());
    }

    /** The list row showing this name. */
    private View row(String name) {
        View view = Screen.text(host, name);
        assertNotNull("no row for " + name, view);
        while (view.findViewById(R.id.apply) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
