package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.sub.SubActivity;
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
        server.shell.addApp("wx-news", "新闻", server.address() + "/apps/news", "每日新闻");
        Store.User user = account("13800000109", "secret1", "看新闻");
        MainActivity main = signIn("13800000109", "secret1");
        // As in MiniAppTest: the contacts header that opened the list is no longer added.
        main.startActivity(new Intent(main, SubActivity.class));
        host.waitFor(SubActivity.class, 3000);
        RecyclerView list = host.view(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        host.waitFor(SubWebActivity.class, 3000);
        assertTrue(server.shell.attention.get(user.user_id).contains("wx-news"));

        host.click(R.id.iv_title_menu);
        assertEquals("取消关注", host.text(R.id.cancel));
        host.click(R.id.cancel).run(500);
        assertFalse(server.shell.attention.get(user.user_id).contains("wx-news"));
        assertEquals("取消关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
