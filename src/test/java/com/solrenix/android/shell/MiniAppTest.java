/*
 * Drives a mini-app end to end. A friend sends a card naming an app registered on the stub server,
 * and tapping the card opens SubWebActivity. The test then calls the JavaScript bridge object
 * registered as "yaochat" directly, in a set order. A pay request before consent must show no
 * dialog, and getCode with snsapi_userinfo leads through AuthorizedActivity to a redirect with a
 * code and state. getLocation then redirects with coordinates, and payments check the pay password
 * against the server's order. page() reads the web view's current URL, and payDialog checks
 * whether the latest dialog is a pay dialog.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.chat.Peer;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_mine.ui.PayStatusActivity;
import com.solrenix.android.sub.AuthorizedActivity;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.utils.YaoChatJsUtils;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import stubserver.Shell;
import stubserver.Store;

public class MiniAppTest extends AppTest {

    /** A friend shares a mini-app card in a chat; the card opens the mini-app, which authorizes and pays. */
    @Test
    public void miniAppOpensFromASharedCardAuthorizesAndPays() {
        String home = server.address() + "/apps/";
        server.shell.addApp("wx-book", "记账本", home + "book", "记一笔");
        Store.User user = account("13800000108", "secret1", "小程序");
        Store.User friend = account("13800000110", "secret1", "书友");
        server.social.befriend(user.user_id, friend.user_id);
        // Set directly on the Store record and later compared with what is typed in the dialog;
        // the 100 moved in covers the 30 order.
        user.pay_password = "123456";
        server.mine.move(user.user_id, 100, "贡献值收入");
        signIn("13800000108", "secret1");
        JsonObject app = new JsonObject();
        app.addProperty("app_id", "wx-book");
        app.addProperty("app_url", home + "book");
        app.addProperty("app_name", "记账本");
        JsonObject card = new JsonObject();
        card.add("app", app);
        // The card carries app_id, app_url and app_name, and is sent with 300 as its message type.
        new Peer(server, friend).send("C2C", user.user_id, 300, card);
        host.run(2000);
        host.tap(AppHost.find(host.view(R.id.msgList), "书友", true));
        host.waitFor(SingleChatActivity.class, 5000);
        host.tap(AppHost.find(host.view(R.id.chatList), "记账本", true));

        host.waitFor(SubWebActivity.class, 3000);
        assertEquals(home + "book", page());
        // Opening the app follows it on the server.
        assertTrue(server.shell.attention.get(user.user_id).contains("wx-book"));

        // The tencent WebView wraps an android.webkit.WebView as its first child, and that child's
        // shadow returns the object added as the "yaochat" interface.
        YaoChatJsUtils bridge = (YaoChatJsUtils) shadowOf((android.webkit.WebView) ((WebView) host.view(R.id.mWebView)).getChildAt(0))
                .getJavascriptInterface("yaochat");
        // Before the user has agreed, the server says the app is not authorised: no pay dialog.
        // A code issued silently (snsapi_base, no authorisation screen) is no consent.
        server.shell.authCodes.put("silent", "wx-book " + user.user_id + " snsapi_base");
        Shell.Order order = server.shell.addOrder("wx-book", user, "30", "会员一个月");
        bridge.goPay("wx-book", home + "book/paid", order.order_no);
        host.run(500);
        assertFalse(payDialog());

        // The page asks for the user's profile through the JS bridge; the user agrees.
        bridge.getCode("wx-book", home + "book/login", "snsapi_userinfo", "s1");
        host.waitFor(AuthorizedActivity.class, 3000);
        host.click(R.id.mBtnConfirm).waitFor(SubWebActivity.class, 3000);
        host.run(500);
        String url = page();
        assertTrue(url, url.startsWith(home + "book/login?code="));
        assertTrue(url, url.endsWith("&state=s1"));
        // The code sits between "code=" (5 characters) and "&state", and the server maps it to the
        // app, the user and the scope.
        String code = url.substring(url.indexOf("code=") + 5, url.indexOf("&state"));
        assertEquals("wx-book " + user.user_id + " snsapi_userinfo", server.shell.authCodes.get(code));

        // After consent the page asks for the location: it goes to its redirect with the device's position.
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermissionQ);
        shadowOf((LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bridge.getLocation("wx-book", home + "book/near");
        host.run(500);
        assertEquals(home + "book/near?latitude=39.9042&longitude=116.4074", page());

        // The page takes a payment: a wrong pay password is refused, the right one pays.
        bridge.goPay("wx-book", home + "book/paid", order.order_no);
        host.run(500);
        assertTrue(payDialog());
        // A wrong six-digit password leaves the order at status 0, and the alert is dismissed
        // before the retry.
        host.type(R.id.et_pay_password, "000000").run(500);
        assertEquals(0, order.status);
        host.click(R.id.btn_alert_ok);
        host.type(R.id.et_pay_password, "123456");
        host.waitFor(PayStatusActivity.class, 3000);
        // Status 1 and a wallet of 100 - 30 = 70 show that the right password paid.
        assertEquals(1, order.status);
        assertEquals(70, (int) server.chats.wallet.get(user.user_id));

        // Two payments asked for at once each show their own order.
        Shell.Order month = server.shell.addOrder("wx-book", user, "30", "会员一个月");
        Shell.Order year = server.shell.addOrder("wx-book", user, "300", "会员一年");
        bridge.goPay("wx-book", home + "book/paid", month.order_no);
        bridge.goPay("wx-book", home + "book/paid", year.order_no);
        host.run(1000);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_pay_password) != null) {
                shown.add(((android.widget.TextView) dialog.findViewById(R.id.tv_details)).getText().toString());
            }
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("会员一个月", "会员一年")), shown);
    }

    /**
     * Looks only at the most recent dialog, and counts it only when it is showing and holds the
     * pay password field.
     */
    private static boolean payDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.et_pay_password) != null;
    }

    private String page() {
        return ((WebView) host.view(R.id.mWebView)).getUrl();
    }
}
