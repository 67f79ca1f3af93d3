/*
 * Walks a friend's profile screen and the contacts list's side bar against the stub server. The
 * first test chains remark, blacklist and delete in one sign-in, checking each step on the server
 * and on screen. Later steps depend on earlier ones: the friend is found as 老李 once the remark is
 * set. The other tests check the sex sign on a profile and that touching side bar letters scrolls
 * the list.
 */
package com.solrenix.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.view.SideBar;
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
        // The remark is checked on the server first, then on the profile title after the 500 ms
        // run.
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
        // The blacklist screen shows the friend by account name, not by remark.
        assertNotNull(Screen.text(host, "李四"));
        host.back();
        host.back();
        host.waitFor(MainActivity.class, 5000);

        // Delete: the friend leaves the contacts list.
        host.click(R.id.ll_contact).run(500);
        Screen.tap(host, "老李");
        host.waitFor(UserDetailsActivity.class, 5000);
        // tv_black_friend, confirmed, returns to the main screen. Both the server's friend ids and
        // the list lose the friend.
        host.click(R.id.iv_title_menu).click(R.id.tv_black_friend).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 5000);
        host.run(500);
        assertFalse(server.social.friendIds(me.user_id).contains(li.user_id));
        assertNull(Screen.text(host, "老李"));
    }

    /** A friend who is a woman shows the woman's sign on her profile, a man the man's. */
    @Test
    public void profileShowsSex() {
        Store.User me = account("13815150401", "secret1", "张三");
        Store.User mei = account("13815150402", "secret2", "小美");
        // Gender is set on the stored user before sign-in.
        mei.gender = "FEMALE";
        server.social.befriend(me.user_id, mei.user_id);

        signIn("13815150401", "secret1");
        host.click(R.id.ll_contact).run(1000);
        Screen.tap(host, "小美");
        host.waitFor(UserDetailsActivity.class, 5000);
        CheckedTextView sex = host.view(R.id.male);
        assertTrue(sex.isShown());
        // The sign is the check mark of a CheckedTextView, and getCurrent picks the drawable for
        // its state: unchecked shows the woman's icon, checked the man's. setChecked only tests
        // this mapping; it does not touch the stored gender.
        assertFalse(sex.isChecked());
        assertNotNull("no sign of the sex", sex.getCheckMarkDrawable());
        assertEquals(R.drawable.img_contacts_icon_woman, shadowOf(sex.getCheckMarkDrawable().getCurrent()).getCreatedFromResId());
        sex.setChecked(true);
        assertEquals(R.drawable.img_contacts_icon_man, shadowOf(sex.getCheckMarkDrawable().getCurrent()).getCreatedFromResId());
    }

    /** The side bar of the contacts list: the last letter scrolls to its friend, and a letter's friend lands at the top. */
    @Test
    public void sideBarFindsEachLetter() {
        Store.User me = account("13815150501", "secret1", "我自己");
        String[] names = {"阿一", "白二", "陈三", "丁四", "鄂五", "方六", "高七", "黄八", "金九", "孔十", "李一", "马二",
                "牛三", "欧四", "潘五", "秦六", "任七", "孙八", "唐九", "王十", "徐一", "杨二", "张三"};
        for (int i = 0; i < names.length; i++) {
            // The phone numbers run from 13815150600 to 13815150622, one per name.
            server.social.befriend(me.user_id, account(String.format("138151506%02d", i), "secret2", names[i]).user_id);
        }
        assertEquals(names.length, server.social.friendIds(me.user_id).size());

        signIn("13815150501", "secret1");
        host.click(R.id.ll_contact).run(1500);
        RecyclerView contacts = host.view(R.id.contacts);
        // With 23 friends the list runs past the screen, so 张三 at the end is not shown until Z is
        // touched.
        assertNull(Screen.text(host, "张三"));
        touchLetter(host.view(R.id.sideBar), "Z");
        assertNotNull("Z did not scroll to its friend", Screen.text(host, "张三"));
        touchLetter(host.view(R.id.sideBar), "D");
        View row = Screen.text(host, "丁四");
        // Climbs from the name's TextView to the row that is a direct child of the list, so index
        // 0 means the first row on screen.
        while (row.getParent() != contacts) {
            row = (View) row.getParent();
        }
        assertEquals("D did not put its friend at the top", 0, contacts.indexOfChild(row));
    }

    /**
     * Touches the centre of the letter's band: the inner height is split into LETTERS.length
     * bands, and the touch goes half a band into the chosen one. Example: no padding, 260 px tall
     * and 26 letters, D at index 3 gives 260 × 3.5 / 26 = 35. A letter not in LETTERS gives index
     * -1, which puts y above the first band.
     */
    private void touchLetter(SideBar bar, String letter) {
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom())
                * (java.util.Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        host.run(500);
    }
}

