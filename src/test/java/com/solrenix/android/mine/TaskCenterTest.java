/*
 * Exercises the task center screen against the stub server. The first test signs in for the day,
 * then watches the reward video and checks that the wallet doubles and that a second sign-in made
 * directly on the server fails. The other two tests change the server's getAppletsParam setting:
 * with it null or empty, the reading task is refused with a toast, and with it present, no toast
 * is shown. readTask lays out the task list by hand and returns the reading row's button.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.TaskCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;
import stubserver.Store;

public class TaskCenterTest extends AppTest {

    @Test
    public void dailySignInOnceAndVideoDoublesIt() throws Exception {
        server.flags.put("hidden_ad", 0);
        Store.User user = account("13800000611", "secret6", "小签");
        signIn("13800000611", "secret6");

        host.click(R.id.ll_mine).click(R.id.item_task_center).waitFor(TaskCenterActivity.class, 5000);
        host.run(1000);
        assertEquals("每日签到", host.text(R.id.tv_title));
        host.click(R.id.tvSignInValue).run(1000);
        // The sign-in value moves the wallet from 0 to 5, and tv_go is disabled so the task can't
        // be repeated from the UI.
        assertEquals(5, (int) server.chats.wallet.get(user.user_id));
        assertFalse(host.view(R.id.tv_go).isEnabled());

        // The reward dialog's video doubles the day's value once.
        host.click(R.id.tvWatchMove).run(4000);
        // The video pays the day's value again: 5 becomes 10.
        assertEquals(10, (int) server.chats.wallet.get(user.user_id));

        // A second sign-in the same day is refused.
        try {
            // Calls the signin endpoint directly and skips the disabled button, so the server's
            // own refusal is tested; Fail is expected and the wallet must stay at 10.
            server.call(user, "signin", Map.of());
            fail("signed in twice in a day");
        } catch (StubServer.Fail expected) {
            assertEquals(10, (int) server.chats.wallet.get(user.user_id));
        }
    }

    /** The reading task opens the mini program the server's applet setting names; without the setting it is refused. */
    @Test
    public void readingTaskFollowsTheServedAppletSetting() {
        account("13800000709", "secret6", "小读");
        // Saved so the served value can be put back for the second half of the test.
        Object applets = server.settings.get("getAppletsParam");
        server.settings.put("getAppletsParam", null);
        signIn("13800000709", "secret6");
        host.click(R.id.ll_mine).click(R.id.item_task_center).waitFor(TaskCenterActivity.class, 5000);
        host.run(1500);
        readTask().performClick();
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());

        server.settings.put("getAppletsParam", applets);
        // The screen is left and reopened so the task list is loaded again with the restored
        // setting.
        host.back();
        host.click(R.id.item_task_center).waitFor(TaskCenterActivity.class, 5000);
        host.run(1500);
        // Clears the earlier refusal, so a null latest toast after the click proves no new refusal
        // was shown.
        ShadowToast.reset();
        readTask().performClick();
        host.run(300);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** An applet setting without its data object refuses the reading task instead of crashing. */
    @Test
    public void readingTaskWithoutAppletDataIsRefused() {
        account("13800024602", "secret6", "无参");
        Object applets = server.settings.get("getAppletsParam");
        // An empty map: the setting is present but holds no data object.
        server.settings.put("getAppletsParam", new java.util.LinkedHashMap<>());
        try {
            signIn("13800024602", "secret6");
            host.click(R.id.ll_mine).click(R.id.item_task_center).waitFor(TaskCenterActivity.class, 5000);
            host.run(1500);
            readTask().performClick();
            assertEquals("未授权", ShadowToast.getTextOfLatestToast());
        } finally {
            server.settings.put("getAppletsParam", applets);
        }
    }

    /** The reading task's button in the task list. */
    private View readTask() {
        RecyclerView list = host.view(R.id.rv_task_list);
        // RecyclerView children exist only after measure and layout; the 1080 by 4000 bounds are
        // tall enough to bind the rows searched below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().startsWith("阅读赚贡献值")) {
                return row.findViewById(R.id.tv_go);
            }
        }
        // Reached when no laid-out row has a title starting with the reading task's title.
        throw new AssertionError("no reading task");
    }
}
