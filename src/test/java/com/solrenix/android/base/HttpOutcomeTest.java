/*
 * A single scenario covers how each server call outcome shows in the app. A dropped login
 * connection brings up an error dialog, a normal reply fills the value screen's balance, and a
 * late reply for a closed screen leaves no toast. An expired token sends the user back to login
 * with the stored token cleared. Each outcome is produced by a server interceptor that is set just
 * before the action and cleared right after it.
 */
package com.solrenix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.MyValueActivity;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import stubserver.Store;

/** Each outcome of a server call, seen from the app's screens. */
public class HttpOutcomeTest extends AppTest {

    @Test
    public void eachReplyLandsWhereTheUserSeesIt() {
        Store.User user = account("13800000401", "secret4", "小网");
        server.flags.put("hidden_integral", 0);
        // Credits the account with 30 so the value screen has a known balance to show.
        server.mine.move(user.user_id, 30, "贡献值收入");
        host.launch().waitFor(LoginActivity.class, 10000);

        // Transport failure: the HTTP error dialog.
        server.intercept(r -> r.getPath().endsWith("/login") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : null);
        // The login connection is dropped before any reply, which is a transport failure rather
        // than an error code.
        login("13800000401", "secret4");
        server.intercept(null);
        // The error dialog must have a title, and confirming it leaves the login screen on top.
        assertFalse(host.text(R.id.tv_dialog_title).isEmpty());
        host.click(R.id.tv_dialog_confirm);
        assertTrue(host.top() instanceof LoginActivity);

        // The second attempt runs with the interceptor cleared, so it goes through.
        login("13800000401", "secret4");
        host.waitFor(MainActivity.class, 10000);

        // A reply reaches the screen that asked: the value screen shows the balance.
        host.click(R.id.ll_mine).click(R.id.tv_all_value).waitFor(MyValueActivity.class, 5000);
        host.run(1000);
        // The balance shown must equal the 30 credited before launch.
        assertEquals("30", host.text(R.id.tv_available_value));
        host.back().waitFor(MainActivity.class, 5000);

        // A call bound to a screen that closes before the reply calls nothing back.
        server.intercept(r -> {
            // Holds the total reply for 1.5 s and then answers with code 1 and a message, so the
            // screen has closed by the time the reply arrives.
            if (r.getPath().endsWith("/userAssetsTotal")) {
                pause(1500);
                return json("{\"action\":\"userAssetsTotal\",\"code\":1,\"message\":\"迟到的回复\",\"payload\":null}");
            }
            return null;
        });
        host.click(R.id.tv_all_value);
        BaseActivity value = host.waitFor(MyValueActivity.class, 5000);
        // Leaves the value screen before the held reply comes back.
        host.back().waitFor(MainActivity.class, 3000);
        // Waits past the 1.5 s hold so the late reply has certainly arrived.
        host.run(2500);
        server.intercept(null);
        assertTrue(value.isDestroyed());
        // The late reply's message must not appear as a toast.
        assertFalse("迟到的回复".equals(ShadowToast.getTextOfLatestToast()));

        // A token the server no longer takes ends the session: back to the login screen.
        user.token = "expired";
        // Once the server-side token is changed, the app is expected to land on login with its
        // saved token empty.
        host.click(R.id.ll_chat).click(R.id.ll_mine);
        host.waitFor(LoginActivity.class, 15000);
        assertTrue(SPUtils.getInstance().getString("sp_token").isEmpty());
    }

    private void login(String phone, String password) {
        // Types both fields, taps login, accepts the protocol dialog and then lets the app run for
        // one second.
        host.type(R.id.phone_num, phone).type(R.id.pwd, password).click(R.id.login).click(R.id.btn_alert_ok).run(1000);
    }

    private static void pause(long millis) {
        try {
            // An interrupt ends the sleep early, and the flag is set again rather than lost.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
