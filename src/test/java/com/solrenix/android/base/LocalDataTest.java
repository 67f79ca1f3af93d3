package com.solrenix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.quaterio.lib_db.db.DataBaseManager;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.service.IMCoreService;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubserver.Store;

/** Issue 6: what the app keeps on the phone outlives a restart, and each user sees only their own. */
public class LocalDataTest extends AppTest {

    @Rule
    public final NoExit noExit = new NoExit();

    @Test
    public void storedChatsSurviveRestartAndStayWithTheirUser() {
        Store.User me = account("13800000601", "secret6", "小存");
        Store.User friend = account("13800000602", "secret6", "小友");
        account("13800000603", "secret6", "小三");
        signIn("13800000601", "secret6");

        server.sockets.deliver(me.user_id, textFrame(friend, me, "周末见"));
        host.run(2000);
        assertEquals(List.of("周末见"), sessionMessages());

        // Restart: the process ends (screens, service and the open database go) and the app starts again.
        ActivityUtils.finishAllActivities();
        host.follow();
        host.service(IMCoreService.class).onDestroy();
        DataBaseManager.getInstance().destroyClose();
        AppHost again = new AppHost();
        again.launch().waitFor(MainActivity.class, 10000);
        again.run(1000);
        assertEquals(List.of("周末见"), sessionMessages(again));

        // Another user on the same phone starts with an empty session list.
        again.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        again.click(R.id.logout).click(R.id.btn_alert_ok);
        again.waitFor(LoginActivity.class, 10000);
        again.type(R.id.phone_num, "13800000603").type(R.id.pwd, "secret6").click(R.id.login).click(R.id.btn_alert_ok);
        again.waitFor(MainActivity.class, 10000);
        again.run(1000);
        assertTrue(sessionMessages(again).isEmpty());
    }

    private List<String> sessionMessages() {
        return sessionMessages(host);
    }

    /** The last-message texts of the rows in the chat tab's session list. */
    private static List<String> sessionMessages(AppHost on) {
        List<String> texts = new ArrayList<>();
        collect(on.top().findViewById(R.id.msgList), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.msg && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A chat text as the server relays it from one user to another. */
    private static JsonObject textFrame(Store.User from, Store.User to, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        JsonObject payload = new JsonObject();
        payload.addProperty("message_type", 10);
        payload.add("content", content);
        payload.addProperty("send_time", System.currentTimeMillis());
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "3");
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.addProperty("conversation_type", "C2C");
        frame.addProperty("from", from.user_id);
        frame.addProperty("to", to.user_id);
        frame.addProperty("from_name", from.nickname);
        frame.addProperty("from_avatar", from.avatar);
        frame.addProperty("timestamp", System.currentTimeMillis() / 1000);
        frame.add("payload", payload);
        return frame;
    }
}
