/*
 * Sends a red packet from the app as A into a 50-member group, and takes a share as B through the
 * Peer's HTTP calls. The stub server's wallet is checked after each payment attempt. A wrong
 * password must leave it at 1000, and the right one at 900 after a 100 packet. The packet id is
 * read from the frame B received, and A's chat must then show the notice that B took a share.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Groups;
import stubserver.Store;

public class RedPacketTest extends AppTest {

    /**
     * In a group of 50, A sends a red packet with the pay password (a wrong one is refused), B
     * takes a share, and A's chat tells that B took it.
     */
    @Test
    public void sendAndReceiveRedPacket() throws Exception {
        Store.User a = account("13800000501", "secret1", "阿明");
        a.pay_password = "135790";
        Store.User b = account("13800000502", "secret2", "小红");
        Store.User c = account("13800000503", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "红包群", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        List<String> others = new ArrayList<>();
        // Together with a, b and c these 47 make 50 members; the numbers run from 13900000510 to
        // 13900000556.
        for (int i = 0; i < 47; i++) {
            others.add(account("139000005" + (10 + i), "x", "群友" + i).user_id);
        }
        server.groups.add(a.user_id, group.group_id, others, 1);
        server.chats.wallet.put(a.user_id, 1000);
        signIn("13800000501", "secret1");
        host.run(2000);
        Peer peer = new Peer(server, b);

        Rows.tap(Rows.find(host.view(R.id.msgList), "红包群"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.click(R.id.picture);
        ViewPager actions = host.view(R.id.viewPager);
        RecyclerView page = (RecyclerView) actions.getChildAt(0);
        Rows.tap(Rows.find(page, "红包"), "红包");
        host.waitFor(RedPacketActivity.class, 5000);
        host.type(R.id.ed_money, "100").type(R.id.ed_num, "5").type(R.id.ed_msg, "新年快乐");
        // Submits the packet with a wrong password; the pause lets the refusal arrive before the
        // wallet is checked.
        host.click(R.id.tv_send).type(R.id.et_pay_password, "000000").run(1000);
        assertEquals("a wrong pay password took value", 1000, (int) server.chats.wallet.get(a.user_id));
        // Dismisses the refusal alert and types the right password, then waits for the return to
        // the group chat.
        host.click(R.id.btn_alert_ok).type(R.id.et_pay_password, "135790");
        host.waitFor(GroupChatActivity.class, 5000);
        // 1000 − 100 = 900: exactly the packet's amount left A's wallet.
        assertEquals(900, (int) server.chats.wallet.get(a.user_id));

        JsonObject packet = peer.await(f -> f.toString().contains("redPacketBean"), 5000);
        assertNotNull("B did not get the red packet", packet);
        String packId = packet.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("redPacketBean")
                .get("redPacketId").getAsString();
        // B takes a share over HTTP as the Peer's user, naming the packet and the group.
        JsonObject taken = peer.post("receiveRedPack", "red_pack_id", packId, "group_id", group.group_id);
        assertEquals(3, taken.getAsJsonObject("payload").get("code").getAsInt());
        // The status query must give the same code 3 as the take.
        assertEquals(3, peer.post("getRedPackStatus", "red_pack_id", packId).getAsJsonObject("payload").get("code").getAsInt());
        // Gives A's app time to receive and show the notice.
        host.run(2000);
        assertNotNull("A is not told that B took a share", Rows.find(host.view(R.id.chatList), "小红领取了你的"));
        peer.close();
    }
}
