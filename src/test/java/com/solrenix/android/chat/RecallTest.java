/*
 * Checks that a user can recall their own chat message. B's Peer writes first so that A can open
 * the chat from the message list. A sends a text, then withdraws it from the popup menu opened by
 * a long press. The id of the frame B received must equal the message_id in the recall frame. A's
 * chat list must then replace the text with the recall line.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import stubserver.Store;

public class RecallTest extends AppTest {

    /** A long-presses a message just sent and recalls it: B is told, A's chat shows the recall line. */
    @Test
    public void recallOwnMessage() {
        Store.User a = account("13800000401", "secret1", "阿明");
        Store.User b = account("13800000402", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000401", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "在吗");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "在吗"));
        host.waitFor(SingleChatActivity.class, 5000);
        host.type(R.id.input, "说错了").click(R.id.send).run(3000);
        JsonObject got = peer.await(f -> f.toString().contains("说错了"), 5000);
        assertNotNull(got);

        RecyclerView messages = host.view(R.id.chatList);
        // shown returns the view displaying the text itself, so the long press lands on the
        // message text.
        TextView said = (TextView) Rows.shown(Rows.find(messages, "说错了"), "说错了");
        said.performLongClick();
        host.run(300);
        // The menu is the latest popup window the shadow application recorded after the long
        // press.
        View menu = org.robolectric.Shadows.shadowOf(host.app()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.withdraw).performClick();
        host.run(2000);

        JsonObject recall = peer.await(f -> "recallMessage".equals(Peer.str(f, "action")), 5000);
        assertNotNull("B was not told of the recall", recall);
        // The recall names the message B got, by the id of the frame A's app sent.
        assertEquals(Peer.str(got, "id"), recall.getAsJsonObject("payload").get("message_id").getAsString());
        assertNull(Rows.find(messages, "说错了"));
        assertNotNull(Rows.find(messages, "你撤回了一条消息"));
        peer.close();
    }
}
