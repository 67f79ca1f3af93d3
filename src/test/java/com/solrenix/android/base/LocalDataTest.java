package com.solrenix.android.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_db.db.DataBaseManager;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.chat.Peer;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.service.IMCoreService;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** What the app keeps on the phone outlives a restart, and each user sees only their own. */
public class LocalDataTest extends AppTest {


    @Test
    public void storedChatsSurviveRestartAndStayWithTheirUser() {
        Store.User me = account("13800000601", "secret6", "小存");
        Store.User friend = account("13800000602", "secret6", "小友");
        Store.User other = account("13800000603", "secret6", "小三");
        server.social.befriend(me.user_id, friend.user_id);
        server.social.befriend(other.user_id, friend.user_id);
        signIn("13800000601", "secret6");

        // A message comes in and one goes out.
        Peer peer = new Peer(server, friend);
        peer.sendText("C2C", me.user_id, "周末见");
        host.run(2000);
        assertEquals(List.of("周末见"), texts(host, R.id.msgList, R.id.msg));
        tapRow(host, "周末见");
        host.waitFor(SingleChatActivity.class, 5000);
        host.type(R.id.input, "好的").click(R.id.send).run(3000);
        host.back();
        host.waitFor(MainActivity.class, 5000);
        assertEquals(List.of("好的"), texts(host, R.id.msgList, R.id.msg));

        // Restart: screens, service and the open database end with the process; the app starts
        // again with the same files while the server cannot send the friend list.
        ActivityUtils.finishAllActivities();
        host.follow();
        host.service(IMCoreService.class).onDestroy();
        DataBaseManager.getInstance().destroyClose();
        server.intercept(r -> r.getPath().endsWith("/getFriendsList")
                ? json("{\"action\":\"getFriendsList\",\"code\":1,\"message\":\"服务繁忙\",\"payload\":null}") : null);
        AppHost again = new AppHost();
        again.launch().waitFor(MainActivity.class, 10000);
        again.run(1000);
        assertEquals(List.of("好的"), texts(again, R.id.msgList, R.id.msg));
        tapRow(again, "好的");
        again.waitFor(SingleChatActivity.class, 5000);
        List<String> chat = texts(again, R.id.chatList, 0);
        assertEquals(chat.toString(), 1, chat.stream().filter("周末见"::equals).count());
        assertEquals(chat.toString(), 1, chat.stream().filter("好的"::equals).count());
        again.back();
        again.waitFor(MainActivity.class, 5000);
        again.click(R.id.ll_contact).run(1000);
        assertEquals(List.of("客服", "小友"), texts(again, R.id.contacts, R.id.name));
        server.intercept(null);

        // Another user on the same phone sees only their own.
        again.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        again.click(R.id.logout).click(R.id.btn_alert_ok);
        again.waitFor(LoginActivity.class, 10000);
        again.type(R.id.phone_num, "13800000603").type(R.id.pwd, "secret6").click(R.id.login).click(R.id.btn_alert_ok);
        again.waitFor(MainActivity.class, 10000);
        again.run(1000);
        assertEquals(List.of(), texts(again, R.id.msgList, R.id.msg));
        again.click(R.id.ll_contact).run(1000);
        assertEquals(List.of("客服", "小友"), texts(again, R.id.contacts, R.id.name));
    }

    /** The texts of the views with this id (any text view when 0) in the list shown with this id. */
    private static List<String> texts(AppHost on, int list, int id) {
        List<String> texts = new ArrayList<>();
        // The host's finder visits every text view in order; none is taken, each one meant is noted.
        AppHost.find(on.view(list), TextView.class, view -> {
            if (id == 0 ? view.isShown() : view.getId() == id) {
                texts.add(view.getText().toString());
            }
            return false;
        });
        return texts;
    }

    /** Taps the session row showing this text (the outermost view in it that takes taps). */
    private static void tapRow(AppHost on, String text) {
        ViewGroup list = on.view(R.id.msgList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppHost.find(row, TextView.class, view -> view.getId() == R.id.msg && text.equals(view.getText().toString())) != null) {
                View target = AppHost.find(row, View.class, View::hasOnClickListeners);
                if (target != null && target.performClick()) {
                    on.run(300);
                    return;
                }
            }
        }
        throw new AssertionError("no session row to tap showing " + text);
    }
}
