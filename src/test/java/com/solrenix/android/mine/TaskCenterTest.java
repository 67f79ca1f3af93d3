package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.TaskCenterActivity;

import org.junit.Test;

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
        assertEquals(5, (int) server.chats.wallet.get(user.user_id));
        assertFalse(host.view(R.id.tv_go).isEnabled());

        // The reward dialog's video doubles the day's value once.
        host.click(R.id.tvWatchMove).run(4000);
        assertEquals(10, (int) server.chats.wallet.get(user.user_id));

        // A second sign-in the same day is refused.
        try {
            server.call(user, "signin", Map.of());
            fail("signed in twice in a day");
        } catch (StubServer.Fail expected) {
            assertEquals(10, (int) server.chats.wallet.get(user.user_id));
        }
    }
}
