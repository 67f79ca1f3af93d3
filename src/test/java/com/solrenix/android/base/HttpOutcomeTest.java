package com.solrenix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obnovia.retrofit.HttpError;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import stubserver.Store;

/** Issue 4: each outcome of a server call, seen from the app's screens. */
public class HttpOutcomeTest extends AppTest {


    @Test
    public void eachReplyLandsWhereTheUserSeesIt() {
        Store.User user = account("13800000401", "secret4", "小网");
        host.launch().waitFor(LoginActivity.class, 10000);

        // Code 1: the server's own message is shown.
        login("13800000401", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // Transport failure: the HTTP error dialog.
        server.intercept(r -> r.getPath().endsWith("/login") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : null);
        login("13800000401", "secret4");
        server.intercept(null);
        assertFalse(host.text(R.id.tv_dialog_title).isEmpty());
        host.click(R.id.tv_dialog_confirm);
        assertTrue(host.top() instanceof LoginActivity);

        login("13800000401", "secret4");
        MainActivity main = host.waitFor(MainActivity.class, 10000);

        // Callbacks run on the main thread.
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpManager.getInstance().userInfo(main.mDestroyProvider, recorder(seen));
        host.run(1500);
        assertEquals(List.of("success on main"), seen);

        // A call bound to a screen that closes before the reply calls nothing back.
        seen.clear();
        host.click(R.id.ll_mine).click(R.id.item_setting);
        BaseActivity setting = host.waitFor(SettingActivity.class, 5000);
        server.intercept(r -> {
            if (r.getPath().endsWith("/userInfo")) {
                pause(1500);
                return json("{\"action\":\"userInfo\",\"code\":1,\"message\":\"迟到的回复\",\"payload\":null}");
            }
            return null;
        });
        HttpManager.getInstance().userInfo(setting.mDestroyProvider, recorder(seen));
        host.click(R.id.ll_title_back).waitFor(MainActivity.class, 3000);
        host.run(2500);
        server.intercept(null);
        assertTrue(setting.isDestroyed());
        assertEquals(List.of(), seen);
        assertFalse("迟到的回复".equals(ShadowToast.getTextOfLatestToast()));

        // A token the server no longer takes ends the session: back to the login screen.
        user.token = "expired";
        host.click(R.id.ll_chat).click(R.id.ll_mine);
        host.waitFor(LoginActivity.class, 15000);
        assertTrue(SPUtils.getInstance().getString("sp_token").isEmpty());
    }

    private void login(String phone, String password) {
        host.type(R.id.phone_num, phone).type(R.id.pwd, password).click(R.id.login).click(R.id.btn_alert_ok).run(1000);
    }

    private static OnHttpCallBack<BaseData<UserInfo>> recorder(List<String> seen) {
        return new OnHttpCallBack<BaseData<UserInfo>>() {
            @Override
            public void onSuccess(BaseData<UserInfo> data, int code) {
                seen.add("success" + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
            }

            @Override
            public void onFail(HttpError e) {
                seen.add("fail " + e.msg);
            }
        };
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
