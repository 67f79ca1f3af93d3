/*
 * Takes one label through its life. It is created with one member through the selector, edited to
 * add a second, and then taken off a friend from that friend's remark screen. Each step returns
 * through the title menu and checks the label list's text. The end checks the server's stored
 * labels.
 */
package com.solrenix.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solrenix.android.R;
import com.solrenix.android.edit.EditRemarkActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_contact.ui.ContactsLabelActivity;
import com.solrenix.android.module_contact.ui.MakeNewLabelActivity;
import com.solrenix.android.module_contact.ui.SettingContactsLabelActivity;
import com.solrenix.android.module_contact.ui.selector.SelectorActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Social;
import stubserver.Store;

/** Job: contact labels: create one with a member, add a member by editing it, take one off in a friend's labels. */
public class LabelTest extends AppTest {

    @Test
    public void labelIsCreatedEditedAndSetOnAFriend() {
        Store.User me = account("13800004001", "secret1", "张三");
        Store.User li = account("13800004002", "secret2", "李四");
        Store.User wang = account("13800004003", "secret3", "王五");
        server.social.befriend(me.user_id, li.user_id);
        server.social.befriend(me.user_id, wang.user_id);

        signIn("13800004001", "secret1");
        host.click(R.id.ll_contact).run(1000);
        Screen.tap(host, host.app().getString(R.string.text_label));
        host.waitFor(ContactsLabelActivity.class, 5000);

        // New label 同事 with 李四.
        host.click(R.id.tv_title_menu).waitFor(MakeNewLabelActivity.class, 5000);
        host.type(R.id.etLabelName, "同事").click(R.id.tvAddMember).waitFor(SelectorActivity.class, 5000);
        Screen.tap(host, "李四");
        // The first title menu tap closes the selector with the choice; the second saves the label
        // and returns to the list.
        host.click(R.id.tv_title_menu).waitFor(MakeNewLabelActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(ContactsLabelActivity.class, 5000);
        host.run(500);
        // A label row reads name(member count), with the member names joined by commas below it.
        assertNotNull(Screen.text(host, "同事(1)"));
        assertNotNull(Screen.text(host, "李四"));

        // Edit it: add 王五.
        Screen.tap(host, "同事(1)");
        host.waitFor(MakeNewLabelActivity.class, 5000);
        host.run(500);
        host.click(R.id.tvAddMember).waitFor(SelectorActivity.class, 5000);
        Screen.tap(host, "王五");
        host.click(R.id.tv_title_menu).waitFor(MakeNewLabelActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(ContactsLabelActivity.class, 5000);
        host.run(500);
        assertNotNull(Screen.text(host, "同事(2)"));
        assertNotNull(Screen.text(host, "李四,王五"));

        // 王五's labels, from his profile's remark screen: take 同事 off.
        host.back();
        // Back on the contacts tab, 王五's row opens his profile.
        Screen.tap(host, "王五");
        host.waitFor(UserDetailsActivity.class, 5000);
        host.click(R.id.ll_friend_mark).waitFor(EditRemarkActivity.class, 5000);
        // tvLabels lists the friend's labels. Tapping 同事 on the setting screen unchecks it, the
        // title menu saves, and the text is left empty.
        assertEquals("同事", host.text(R.id.tvLabels));
        host.click(R.id.tvLabels).waitFor(SettingContactsLabelActivity.class, 5000);
        Screen.tap(host, "同事");
        host.click(R.id.tv_title_menu).waitFor(EditRemarkActivity.class, 5000);
        assertEquals("", host.text(R.id.tvLabels));
        List<Social.Label> labels = server.social.labels(me.user_id);
        assertEquals(1, labels.size());
        // Only 李四 stays in the label. List.copyOf turns the members into a list for List.equals,
        // so order would count if there were several.
        assertEquals(List.of(li.user_id), List.copyOf(labels.get(0).members));
    }
}
