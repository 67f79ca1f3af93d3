/*
 * Checks the chat list on the main screen as messages from two Peers arrive. It covers ordering by
 * the newest message, unread badges, and pin and delete from the swipe menu. It also covers the
 * main tab's unread badge with its mark for more than 99 unread. host.run gives the app time to
 * receive each batch of frames before rows are read through Rows. The first test ends with a
 * failing, delayed stickyChat reply while the app is left. That intercept is lifted in finally, so
 * a failed assertion cannot leave it active.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Store;

public class SessionListTest extends AppTest {

    /** Two friends write: newest session first with unread badges; pin moves one up (and is kept by the server); delete removes one; a failed unpin after leaving the app is dropped. */
    @Test
    public void sessionsPinAndDelete() {
        Store.User a = account("13800000201", "secret1", "阿明");
        Store.User b = account("13800000202", "secret2", "小红");
        Store.User c = account("13800000203", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        signIn("13800000201", "secret1");
        Peer fromB = new Peer(server, b);
        Peer fromC = new Peer(server, c);
        fromB.sendText("C2C", a.user_id, "红的第一句");
        fromB.sendText("C2C", a.user_id, "红的第二句");
        // The pause puts C's message after B's, so C's session is the newest.
        host.run(1000);
        fromC.sendText("C2C", a.user_id, "刚的话");
        host.run(1500);

        RecyclerView sessions = host.view(R.id.msgList);
        int rowB = Rows.index(sessions, "红的第二句");
        int rowC = Rows.index(sessions, "刚的话");
        // rowC >= 0 guards against a missing row, whose index of -1 would also compare as smaller.
        assertTrue("newest session first", rowC >= 0 && rowC < rowB);
        // B sent two messages that are still unread, so B's row counts 2.
        assertEquals("2", ((TextView) Rows.find(sessions, "红的第二句").findViewById(R.id.count)).getText().toString());

        // Taps 置顶 in B's swipe menu.
        Rows.tap(Rows.find(sessions, "红的第二句"), "置顶");
        host.run(1500);
        // The server's friend record for A and B must now have is_top set to 1.
        assertEquals(1, server.social.friend(a.user_id, b.user_id).is_top);
        assertTrue("pinned session first", Rows.index(sessions, "红的第二句") < Rows.index(sessions, "刚的话"));
        // Once pinned, the menu offers 取消置顶.
        assertNotNull(Rows.find(sessions, "取消置顶"));

        Rows.tap(Rows.find(sessions, "刚的话"), "删除");
        host.run(1500);
        assertNull(Rows.find(sessions, "刚的话"));
        assertNotNull(Rows.find(sessions, "红的第二句"));

        // An unpin that fails after A has left the app is dropped quietly.
        server.intercept(r -> r.getPath().endsWith("/stickyChat")
                ? new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS) : null);
        try {
            Rows.tap(Rows.find(sessions, "红的第二句"), "取消置顶");
            MainActivity main = (MainActivity) host.top();
            host.back().run(4000);
            // The main activity is destroyed before the failure arrives; the test passes only if
            // the late failure causes no crash.
            assertTrue(main.isDestroyed());
        } finally {
            server.intercept(null);
        }
        fromB.close();
        fromC.close();
    }

    /** Over 99 unread show the overflow mark; once B's 100 are read, the chat badge shows C's 2 and the mark goes. */
    @Test
    public void chatBadgeFallsFromTheOverflowMarkToACount() {
        Store.User a = account("13800000204", "secret1", "阿明");
        Store.User b = account("13800000205", "secret2", "小红");
        Store.User c = account("13800000206", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        MainActivity main = signIn("13800000204", "secret1");
        Peer fromB = new Peer(server, b);
        Peer fromC = new Peer(server, c);
        // 100 from B plus 2 from C makes 102 unread, more than 99, so the overflow mark shows.
        for (int i = 1; i <= 100; i++) {
            fromB.sendText("C2C", a.user_id, "红的第" + i + "句");
        }
        fromC.sendText("C2C", a.user_id, "刚的第一句");
        fromC.sendText("C2C", a.user_id, "刚的第二句");
        host.run(4000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_chat_more).getVisibility());

        // Opening B's chat marks B's 100 as read.
        Rows.tap(Rows.find(host.view(R.id.msgList), "红的第100句"));
        host.waitFor(SingleChatActivity.class, 5000);
        host.back();
        host.waitFor(MainActivity.class, 5000);
        // Only C's 2 are left, so the badge shows a plain count and the overflow mark is gone.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_chat_num)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.iv_chat_more).getVisibility());
        fromB.close();
        fromC.close();
    }
}
