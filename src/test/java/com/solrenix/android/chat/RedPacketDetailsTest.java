/*
 * Follows a group red packet from B's side. The packet is created directly on the stub server, and
 * A's Peer posts the chat frame that points to it. B, signed into the app, opens it and then
 * visits its details and the yearly records. The server's own state, pack.taken and the wallet,
 * supplies the values the screens must show. server.intercept makes one endpoint drop its
 * connection to simulate a failed load. Each intercept is lifted before the pull-up retry, so the
 * retry reaches the real endpoint.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketDetailsActivity;
import com.solrenix.android.module_chat.ui.redpacket.RedRecordActivity;
import com.solrenix.android.widget.LoadMoreTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import stubserver.Chats;
import stubserver.Groups;
import stubserver.Store;

public class RedPacketDetailsTest extends AppTest {

    /**
     * B opens a red packet A sent to the group: B's share moves to B's wallet and the details screen
     * lists it; B's records of the year count it.
     */
    @Test
    public void openRedPacketShowsDetails() throws Exception {
        Store.User a = account("13800000901", "secret1", "阿明");
        a.pay_password = "135790";
        Store.User b = account("13800000902", "secret2", "小红");
        Store.User c = account("13800000903", "secret3", "小刚");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "红包群", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        List<String> others = new ArrayList<>();
        // With a, b and c this makes a group of 50. The numbers run from 13900000910 for i = 0 to
        // 13900000956, so each one is distinct.
        for (int i = 0; i < 47; i++) {
            others.add(account("139000009" + (10 + i), "x", "群友" + i).user_id);
        }
        server.groups.add(a.user_id, group.group_id, others, 1);
        server.chats.wallet.put(a.user_id, 1000);
        // Made on the server, not through the app: 100 split into 5 shares, paid with A's pay
        // password.
        Chats.RedPack pack = server.chats.createRedPack(a, group.group_id, 100, 5, "135790", "新年快乐");
        signIn("13800000902", "secret2");
        host.run(2000);
        Peer peerA = new Peer(server, a);
        JsonObject bean = new JsonObject();
        bean.addProperty("redPacketId", pack.id);
        bean.addProperty("redPacketMsg", "新年快乐");
        bean.addProperty("redPacketType", 0);
        JsonObject content = new JsonObject();
        content.add("redPacketBean", bean);
        // A frame that carries the packet's id in redPacketBean under message type 100, the form
        // the app's chat list renders as a red packet.
        peerA.send("GROUP", group.group_id, 100, content);
        host.run(2000);

        Rows.tap(Rows.find(host.view(R.id.msgList), "红包群"));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        View row = Rows.find(host.view(R.id.chatList), "新年快乐");
        assertNotNull("the red packet does not show", row);
        // Tapping the packet's background opens a dialog, whose open button is found in the latest
        // dialog.
        row.findViewById(R.id.iv_bg).performClick();
        host.run(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        host.waitFor(RedPacketDetailsActivity.class, 8000);
        host.run(1500);

        // The split is decided on the server, so B's share is read from there. B's wallet was
        // never set, so it must now hold exactly that share.
        int share = pack.taken.get(b.user_id);
        assertEquals(share, (int) server.chats.wallet.get(b.user_id));
        RecyclerView takers = host.view(R.id.recyclerView);
        assertNotNull("the details do not list B's share", Rows.find(takers, "小红"));
        assertNotNull(Rows.find(takers, String.valueOf(share)));

        // The records of this year (title menu): B took one packet, A's, of that share.
        host.click(R.id.iv_title_menu);
        host.waitFor(RedRecordActivity.class, 5000);
        host.run(1500);
        assertEquals(String.valueOf(share), host.text(R.id.tv_money));
        assertEquals("1", host.text(R.id.tv_recive_num));
        assertNotNull("the records do not list A's packet", Rows.find(host.view(R.id.recyclerView), "阿明的红包"));

        // The year picker offers past years; confirmed unscrolled it keeps this year. A failed
        // summary leaves the list empty, and pulling up then loads the records again.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        host.click(R.id.tv_time);
        // The wheel must list last year, computed from the device calendar.
        assertNotNull("no past year is offered", AppHost.find(host.view(R.id.wheelView), String.valueOf(Integer.parseInt(year) - 1), true));
        // Drops the summary request at connect, so confirming the year makes it fail.
        server.intercept(r -> r.getPath().endsWith("/myReceiveTotal") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : null);
        host.click(R.id.tvConfirm).run(1500);
        server.intercept(null);
        // Dismisses the error dialog, after the intercept is already lifted.
        host.click(R.id.tv_dialog_confirm);
        // The year label must still start with the current year after the failure.
        assertTrue("the year shows as null", host.text(R.id.tv_time).startsWith(year));
        LoadMoreTest.pullUp(host, host.view(R.id.smartRefreshLayout));
        assertNotNull(Rows.find(host.view(R.id.recyclerView), "阿明的红包"));

        // Tapped again, the opened packet shows its details; after a failed first load, pulling
        // up loads them.
        host.back().back().waitFor(GroupChatActivity.class, 5000);
        // Fails the first load of the packet's log, so the details open empty.
        server.intercept(r -> r.getPath().endsWith("/redPackGetLog") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : null);
        Rows.find(host.view(R.id.chatList), "新年快乐").findViewById(R.id.iv_bg).performClick();
        host.waitFor(RedPacketDetailsActivity.class, 5000);
        host.run(1500);
        server.intercept(null);
        host.click(R.id.tv_dialog_confirm);
        LoadMoreTest.pullUp(host, host.view(R.id.smartRefreshLayout));
        assertNotNull(Rows.find(host.view(R.id.recyclerView), "小红"));
        peerA.close();
    }
}
