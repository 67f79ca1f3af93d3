/*
 * Covers festival red packets: sending them from the festival screen to chosen friends, the quota
 * shown going down, a second send to the same friend being refused, the send record, and a
 * friend's packet arriving in a chat and opening into the wallet. Packets are read from
 * server.find.packets, so the first test counts against the size taken before sending.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.chat.Rows;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketDetailsActivity;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_contact.ui.selector.SelectorActivity;
import com.solrenix.android.module_find.packet_active.RedPacketActiveActivity;
import com.solrenix.android.module_find.packet_active.RedPacketActiveSendRecordActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Find;
import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class RedPacketActiveTest extends AppTest {

    @Test
    public void festivalPacketsGoToFriendsOnceAndShowInTheRecord() throws Exception {
        Store.User me = account("13900000601", "secret1", "小林");
        Store.User li = account("13900000602", "secret1", "李四");
        Store.User wang = account("13900000603", "secret1", "王五");
        server.social.befriend(me.user_id, li.user_id);
        server.social.befriend(me.user_id, wang.user_id);

        signIn("13900000601", "secret1");
        // The count is taken after sign-in, so this test's packets sit at indexes before and
        // before + 1.
        int before = server.find.packets.size();
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "节日活动");
        host.waitFor(RedPacketActiveActivity.class, 5000);
        host.run(500);
        assertEquals(host.app().getString(R.string.text_how_value_to_send, Find.FESTIVAL_QUOTA), host.text(R.id.tvSurplusValue));
        // Each packet is worth the value read here; with quota Q and value v, two packets should
        // leave Q − 2v on the label.
        int value = Integer.parseInt(host.text(R.id.tvRedPacketValue));

        host.click(R.id.tvSelectFriend).waitFor(SelectorActivity.class, 5000);
        Screens.clickText(host, "李四");
        Screens.clickText(host, "王五");
        host.click(R.id.tv_title_menu).waitFor(RedPacketActiveActivity.class, 5000);
        host.type(R.id.etGreetingsContent, "新年快乐").click(R.id.llSendContainer).run(1000);

        // Both got one packet; the quota went down by their worth.
        assertEquals(before + 2, server.find.packets.size());
        // The packet at index before goes to 李四, and the one after it carries the greeting typed
        // above.
        assertEquals(li.user_id, server.find.packets.get(before).to);
        assertEquals("新年快乐", server.find.packets.get(before + 1).greeting);
        assertEquals(host.app().getString(R.string.text_how_value_to_send, Find.FESTIVAL_QUOTA - 2 * value), host.text(R.id.tvSurplusValue));

        // A second packet to 李四 is refused.
        host.click(R.id.tvSelectFriend).waitFor(SelectorActivity.class, 5000);
        Screens.clickText(host, "李四");
        host.click(R.id.tv_title_menu).waitFor(RedPacketActiveActivity.class, 5000);
        // Nothing is retyped before this send; the unchanged count below shows the server stored
        // no new packet.
        host.click(R.id.llSendContainer).run(1000);
        assertEquals(before + 2, server.find.packets.size());

        host.click(R.id.tvSendRecord).waitFor(RedPacketActiveSendRecordActivity.class, 5000);
        host.run(1000);
        // 王五's record row shows the same value that was sent, and 李四 must also be listed.
        assertEquals(String.valueOf(value), Screens.text(Screens.row(host, "王五"), R.id.tvQuantity));
        assertNotNull(Screens.findText(host, "李四"));
    }

    @Test
    public void aFriendsFestivalPacketArrivesInTheChatAndOpens() throws Exception {
        Store.User me = account("13900000611", "secret1", "小林");
        Store.User li = account("13900000612", "secret1", "李四");
        server.social.befriend(me.user_id, li.user_id);

        signIn("13900000611", "secret1");
        // run(1500) before the friend's send and run(2000) after it give the message time to
        // arrive.
        host.run(1500);
        // friend_user_id is a bracketed list holding my id alone.
        server.call(li, "festivalPackSend", fields("pack_value", "88", "greeting", "节日快乐", "friend_user_id", "[" + me.user_id + "]"));
        host.run(2000);

        // The packet shows in the chat with 李四; opening it shows its worth, now in my wallet.
        Rows.layout(host.view(R.id.msgList));
        Screens.clickText(host, "李四");
        host.waitFor(SingleChatActivity.class, 5000);
        host.run(1000);
        RecyclerView chat = host.view(R.id.chatList);
        Rows.layout(chat);
        Screens.row(chat, "节日快乐").findViewById(R.id.iv_bg).performClick();
        host.run(500);
        // The dialog's open button leads to RedPacketDetailsActivity, which is given up to 8000 ms
        // to appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        host.waitFor(RedPacketDetailsActivity.class, 8000);
        host.run(1500);
        assertEquals("88", host.text(R.id.tv_money));
        assertEquals("节日快乐", host.text(R.id.tv_msg));
        Find.Packet packet = server.find.packets.get(server.find.packets.size() - 1);
        assertEquals(me.user_id, packet.to);
        assertEquals(true, packet.opened);
        // Opening the packet marks it opened on the server and adds its 88 to my wallet.
        assertEquals(88, (int) server.chats.wallet.get(me.user_id));
    }
}
