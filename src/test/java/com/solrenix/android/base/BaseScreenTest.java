/*
 * A single scenario runs a signed-in user through the behavior all screens share. It covers the
 * protocol and loading dialogs around a delayed login, the offline banner, the title-bar menu and
 * back button, a cancelled alert, and a server notice that shows on the current screen and again
 * on one opened later. The network helper imitates a connectivity change. The server interceptor
 * is set for the slow login and reset to null afterwards.
 */
package com.solrenix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.event.MessageEvent;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.AddFriendActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import stubserver.Store;

/** What every screen shares: title bar, dialogs, the account notice, the offline banner. */
public class BaseScreenTest extends AppTest {

    @Test
    public void sharedScreenBehaviour() {
        // The user's id is used later to address the server notice.
        Store.User user = account("13800000501", "secret5", "小基");
        host.launch().waitFor(LoginActivity.class, 10000);
        // The protocol dialog, then the loading dialog while a slow login runs.
        server.intercept(r -> {
            // Only login requests are held for 1.5 s, long enough for the loading dialog to be
            // checked while it shows.
            if (r.getPath().endsWith("/login")) {
                pause(1500);
            }
            return null;
        });
        // The last click accepts the protocol dialog that login brings up.
        host.type(R.id.phone_num, "13800000501").type(R.id.pwd, "secret5").click(R.id.login).click(R.id.btn_alert_ok);
        // While the login reply is held, the newest dialog is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogView && loading.isShowing());
        MainActivity main = host.waitFor(MainActivity.class, 10000);
        // The interceptor is cleared once the main screen shows, so later calls are not delayed.
        server.intercept(null);
        // Reaching the main screen must have closed the loading dialog.
        assertFalse(loading.isShowing());

        // The offline banner follows the network.
        View banner = main.findViewById(R.id.tv_network);
        // Going offline shows the banner, and coming back hides it again.
        network(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        network(true);
        assertEquals(View.GONE, banner.getVisibility());

        // The title bar's menu.
        host.click(R.id.iv_title_menu);
        // The menu is a PopupWindow, read from the application's shadow rather than from a view.
        PopupWindow menu = shadowOf(host.app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // performClick returns true only when the menu item has a click listener.
        assertTrue(menu.getContentView().findViewById(R.id.tv_add_friend).performClick());
        host.waitFor(AddFriendActivity.class, 5000);
        host.click(R.id.back).waitFor(MainActivity.class, 5000);

        // An alert dialog: cancelling it leaves the screen as it was.
        host.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        host.click(R.id.logout);
        // The alert's text must not be empty, which shows the alert opened before it is cancelled.
        assertFalse(host.text(R.id.tv_alert_content).isEmpty());
        host.click(R.id.btn_alert_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling must not log out, so the settings screen stays on top.
        assertTrue(host.top() instanceof SettingActivity);
        // The title bar's back closes the screen.
        host.click(R.id.ll_title_back).waitFor(MainActivity.class, 5000);
        // Settings is reopened so that the notice arrives while it is in front.
        host.click(R.id.item_setting).waitFor(SettingActivity.class, 5000);

        // The server's account notice shows on the screen in front, and on each screen opened later.
        server.sockets.system(user.user_id, "sysMsgPreCancellationChange",
                Map.of("user_id", user.user_id, "assets", -5, "text", "你的账号将注销/间推奖励5贡献值"));
        // Gives the socket message time to reach the app and for its dialog to show.
        host.run(1500);
        assertTrue(host.text(R.id.tvSystemMsg).contains("间推奖励"));
        host.click(R.id.tvGotIt);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.ll_title_back).waitFor(MainActivity.class, 5000);
        host.click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        // After it was dismissed, the notice shows again on a newly opened settings screen.
        assertTrue(host.text(R.id.tvSystemMsg).contains("间推奖励"));
        // Removes the sticky MessageEvent so it does not reach screens in later tests.
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
    }

    /** Changes the connection as Android does: the active network and the default-network callbacks. */
    private void network(boolean up) {
        // Sets the active network info and then calls every registered network callback, so code
        // that reads the active network and code that listens for callbacks both see the change.
        ConnectivityManager manager = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(manager);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (up) {
                // The same network handle is used for up and down, so onLost names the network
                // that onAvailable announced.
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        // Lets the app run for 300 ms so the banner update happens before the asserts.
        host.run(300);
    }

    private static void pause(long millis) {
        try {
            // An interrupt ends the sleep early, and the flag is set again so callers can still
            // see it.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
