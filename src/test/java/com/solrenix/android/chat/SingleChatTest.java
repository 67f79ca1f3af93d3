/*
 * Drives one-to-one text chat through the app against the stub server, with a Peer holding B's
 * socket. Each test makes two friends, signs A in, and has B send a first message so that a
 * session row exists to open. From there the tests check delivery both ways, the unread badge and
 * the failed mark on A's own messages.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import stubserver.Store;

public class SingleChatTest extends AppTest {

    /**
     * B writes to A: the session shows with an unread badge; A opens it, answers, and B receives the answer.
     */
    @Test
    public void textBetweenTwoUsers() throws Exception {
        Store.User a = account("13800000101", "secret1", "阿明");
        Store.User b = account("13800000102", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000101", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "你好阿明");
        // Waiting for the answer frame first separates a message the server never took from one
        // the app did not show.
        assertNotNull("B's message was not acknowledged", peer.await(f -> "answer".equals(Peer.str(f, "action")), 5000));
        host.run(1500);

        RecyclerView sessions = host.view(R.id.msgList);
        View row = Rows.find(sessions, "你好阿明");
        assertNotNull("no session row for B's message", row);
        // One unread message from B must give a badge of exactly "1". The row is found by that
        // message's text.
        assertEquals("1", ((TextView) row.findViewById(R.id.count)).getText().toString());

        Rows.tap(row);
        host.waitFor(SingleChatActivity.class, 5000);
        RecyclerView messages = host.view(R.id.chatList);
        assertNotNull(Rows.find(messages, "你好阿明"));

        host.type(R.id.input, "你好小红").click(R.id.send).run(4000);
        // B may get other frames first, so the filter keys on the C2C type and A's text rather
        // than taking the next frame.
        JsonObject got = peer.await(f -> "C2C".equals(Peer.str(f, "conversation_type")) && f.toString().contains("你好小红"), 5000);
        assertNotNull("B did not receive A's message", got);
        assertEquals(a.user_id, Peer.str(got, "from"));
        View mine = Rows.find(messages, "你好小红");
        assertNotNull(mine);
        // R.id.fail must be GONE for a message the server accepted.
        assertEquals("the sent message shows as failed", View.GONE, mine.findViewById(R.id.fail).getVisibility());

        peer.close();
    }

    /** B has removed A: A's next message is refused by the server and still shows as failed when A opens the chat again. */
    @Test
    public void refusedMessageStaysFailed() throws Exception {
        Store.User a = account("13815150101", "secret1", "阿明");
        Store.User b = account("13815150102", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13815150101", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "回头见");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "回头见"));
        host.waitFor(SingleChatActivity.class, 5000);

        // B drops A only after the chat is open. The session row from B's first message therefore
        // already exists, and the refusal hits A's next send.
        server.social.deleteFriend(b.user_id, a.user_id);
        host.type(R.id.input, "还在吗").click(R.id.send).run(5000);
        // The 5 s run has already passed, so the short 500 ms wait expects that no frame holding
        // the text ever reached B.
        assertEquals(null, peer.await(f -> f.toString().contains("还在吗"), 500));
        host.back();
        // The chat is reopened from the session list, found by B's name. The failed mark must
        // still show on this new SingleChatActivity, not only on the one that sent the message.
        Rows.tap(Rows.find(host.view(R.id.msgList), "小红"));
        host.waitFor(SingleChatActivity.class, 5000);
        View mine = Rows.find(host.view(R.id.chatList), "还在吗");
        assertNotNull(mine);
        assertEquals("the refused message shows as sent", View.VISIBLE, mine.findViewById(R.id.fail).getVisibility());
        peer.close();
    }
}
