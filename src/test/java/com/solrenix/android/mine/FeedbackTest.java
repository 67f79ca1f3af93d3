/*
 * Signs a new user in, sends one feedback item through the help center's title menu, then returns
 * and checks that the feedback list shows that text.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.FeedbackActivity;
import com.solrenix.android.module_mine.ui.FeedbackListActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import org.junit.Test;

public class FeedbackTest extends AppTest {

    @Test
    public void feedbackIsSentAndListed() {
        account("13800000501", "secret5", "小反");
        signIn("13800000501", "secret5");
        host.click(R.id.ll_mine).click(R.id.item_help_center).waitFor(WebBrowserActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(FeedbackActivity.class, 5000);
        host.click(R.id.tvFeedbackType).click(R.id.tvConfirm);
        // The one-second run lets the submission reach the server before the success alert is
        // dismissed.
        host.type(R.id.feedback, "聊天记录偶尔加载很慢").click(R.id.submit).run(1000).click(R.id.btn_alert_ok);
        host.waitFor(WebBrowserActivity.class, 5000);
        host.back();

        // Back leaves the Mine tab open, so the help-center row is tapped again without choosing
        // the tab first; this time the title menu is expected to open the list.
        host.click(R.id.item_help_center).waitFor(WebBrowserActivity.class, 5000);
        host.click(R.id.tv_title_menu).waitFor(FeedbackListActivity.class, 5000);
        assertEquals("聊天记录偶尔加载很慢", host.text(R.id.tvFeedbackContent));
    }
}
