package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.ui.SubWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A class of its own: the app keeps the signed-in user's id in statics, which a second test in the same JVM would inherit. */
public class MiniAppMenuTest extends AppTest {

    /** The mini-app screen's title-bar menu opens; 取消关注 unfollows the app on the server. */
    @Test
    public void menuUnfollowsTheApp() {
        Store.User user = account("13800000109", "secret1", "看新闻");
        signIn("13800000109", "secret1");
        // The discover grid's app account opens the mini-app screen, which follows the app.
        host.click(R.id.ll_find).run(1000);
        host.tap(AppHost.find(host.top().getWindow().getDecorView(), "官方助手", true));
        host.waitFor(SubWebActivity.class, 3000);
        assertTrue(server.shell.attention.get(user.user_id).contains("sub_helper"));

        host.click(R.id.iv_title_menu);
        assertEquals("取消关注", host.text(R.id.cancel));
        host.click(R.id.cancel).run(500);
        assertFalse(server.shell.attention.get(user.user_id).contains("sub_helper"));
        assertEquals("取消关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
