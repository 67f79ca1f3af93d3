package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solrenix.android.R;
import com.solrenix.android.chat.Rows;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import stubserver.Store;

/** A class of its own: the app keeps the signed-in user's id in statics, which a second test in the same JVM would inherit. */
public class ServiceNoticeTest extends AppTest {

    /** A system notice sent as a SYSTEM frame shows in the service account's chat, opened from the contacts. */
    @Test
    public void noticeShowsInTheServiceChat() {
        Store.User user = account("13800000110", "secret1", "收通知");
        signIn("13800000110", "secret1");
        host.run(1000);
        assertTrue(server.sockets.isOnline(user.user_id));
        server.shell.systemNotice(user, 1, "您的实名认证已通过", server.address() + "/pages/help");
        host.run(1500);

        host.click(R.id.ll_contact).run(1000);
        View service = Rows.find(host.view(R.id.contacts), "客服");
        assertNotNull("the service account is not among the contacts", service);
        service.performClick();
        host.waitFor(SingleChatActivity.class, 5000);
        View notice = Rows.find(host.view(R.id.chatList), "您的实名认证已通过");
        assertNotNull("the notice does not show in the service chat", notice);
        assertEquals("系统通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }
}
