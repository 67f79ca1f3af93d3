/*
 * Checks that the me tab and the value records screen show what the stub server's wallet holds.
 * Server state is set up through server.mine and server.shell, and the totals on screen are
 * compared with the wallet. The second test gives an invitee 500. It then checks that the inviter
 * sees 500 / Mine.TEAM_SHARE as team value and turns it into wallet value by watching the video.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.MyValueActivity;

import org.junit.Test;

import java.util.Map;

import stubserver.Mine;
import stubserver.Store;

public class ValueRecordsTest extends AppTest {

    @Test
    public void meTabAndRecordsFollowTheWallet() throws Exception {
        server.flags.put("hidden_integral", 0);
        Store.User user = account("13800000601", "secret6", "小值");
        server.mine.move(user.user_id, 100, "贡献值收入");
        signIn("13800000601", "secret6");

        // A treasure box opened after sign-in adds to the value and becomes the newest record.
        server.shell.boxReadyAt.put(user.user_id, 0L);
        server.call(user, "boxOpen", Map.of());
        // The reward is read back from the wallet, not assumed: the wallet total minus the 100
        // moved in before.
        int reward = server.chats.wallet.get(user.user_id) - 100;

        host.click(R.id.ll_mine).run(1000);
        assertEquals(String.valueOf(100 + reward), host.text(R.id.tv_all_value));
        // Today's value equals the total because both moves happen during the test.
        assertEquals(String.valueOf(100 + reward), host.text(R.id.tv_today_value));

        host.click(R.id.tv_all_value).waitFor(MyValueActivity.class, 5000);
        host.run(1500);
        assertEquals(String.valueOf(100 + reward), host.text(R.id.tv_available_value));
        RecyclerView list = host.view(R.id.rv_get_value_view);
        // Two records, the 100 move and the box reward. The first row's title and count are those
        // of the box, the newest one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("开宝箱奖励", host.text(R.id.tv_title));
        assertEquals(String.valueOf(100 + reward), host.text(R.id.value_count));
    }

    /** An invitee's gains give the inviter team value; watching the video converts it with a record. */
    @Test
    public void teamValueConvertsIntoTheWallet() throws Exception {
        server.flags.put("hidden_integral", 0);
        server.flags.put("hidden_ad", 0);
        Store.User me = account("13800000706", "secret6", "队长");
        Store.User invitee = account("13800000707", "secret6", "队员");
        // The inviter link is set on the Store.User before the move, so the invitee's 500 is made
        // after the link exists.
        invitee.inviter = me.user_id;
        server.mine.move(invitee.user_id, 500, "每日签到");
        signIn("13800000706", "secret6");

        host.click(R.id.ll_mine).run(1000);
        host.click(R.id.tv_all_value).waitFor(MyValueActivity.class, 5000);
        host.run(1500);
        // Integer division, so any remainder of 500 / TEAM_SHARE is dropped on both sides of the
        // comparison.
        assertEquals(String.valueOf(500 / Mine.TEAM_SHARE), host.text(R.id.tv_has_change_value));
        host.click(R.id.tvConvert).run(500);
        host.click(R.id.tvWatchMove).run(4000);
        assertEquals(String.valueOf(500 / Mine.TEAM_SHARE), host.text(R.id.tv_available_value));
        assertEquals("0", host.text(R.id.tv_has_change_value));
        assertEquals(500 / Mine.TEAM_SHARE, (int) server.chats.wallet.get(me.user_id));
        // get(0) is taken as the newest record; type 3 and its assets are what this test expects
        // from the conversion.
        Mine.Record record = server.mine.records.get(me.user_id).get(0);
        assertEquals(3, record.type);
        assertEquals(500 / Mine.TEAM_SHARE, record.assets);
    }
}
