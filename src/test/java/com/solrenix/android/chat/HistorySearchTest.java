/*
 * Searches one friend chat's stored history from its settings screen. B, connected as a Peer,
 * sends two messages and A sends a third through the chat input, so both received and sent
 * messages are stored. The search runs from SearchLocalDataActivity by firing the keyboard's
 * search action, and the results list must hold both messages containing the word and not the one
 * without it. Tapping a hit must reopen the friend chat.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.SearchLocalDataActivity;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_chat.ui.single.SingleChatInfoActivity;

import org.junit.Test;

import stubserver.Store;

public class HistorySearchTest extends AppTest {

    /** From a friend chat's settings, a word finds the stored message holding it (and not the others); a hit reopens the chat. */
    @Test
    public void searchChatHistory() {
        Store.User a = account("13800000801", "secret1", "阿明");
        Store.User b = account("13800000802", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000801", "secret1");
        Peer peer = new Peer(server, b);
        // Only the first of B's two messages contains 火锅; 明天见 is the message that must not match.
        peer.sendText("C2C", a.user_id, "今晚吃火锅吗");
        peer.sendText("C2C", a.user_id, "明天见");
        host.run(2000);
        Rows.tap(Rows.find(host.view(R.id.msgList), "小红"));
        host.waitFor(SingleChatActivity.class, 5000);
        // A's own message also holds the word, so the search must cover sent as well as received
        // messages.
        host.type(R.id.input, "火锅好啊").click(R.id.send).run(2000);

        host.click(R.id.iv_title_menu);
        host.waitFor(SingleChatInfoActivity.class, 5000);
        host.run(1000);
        host.click(R.id.tv_search_chat_record);
        host.waitFor(SearchLocalDataActivity.class, 5000);
        EditText key = host.view(R.id.search_key);
        key.setText("火锅");
        // The search is started through the editor's search action, just as the keyboard's search
        // key would start it, since the screen is not shown to have a button for it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1500);
        RecyclerView found = host.view(R.id.data_list);
        assertNotNull("the received message was not found", Rows.find(found, "今晚吃火锅吗"));
        assertNotNull("the sent message was not found", Rows.find(found, "火锅好啊"));
        assertNull("a message without the word was found", Rows.find(found, "明天见"));

        // Tapping a hit must bring back SingleChatActivity.
        Rows.tap(Rows.find(found, "今晚吃火锅吗"));
        host.waitFor(SingleChatActivity.class, 5000);
        peer.close();
    }
}
