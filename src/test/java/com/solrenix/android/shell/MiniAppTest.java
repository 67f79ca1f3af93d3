package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.PayStatusActivity;
import com.solrenix.android.sub.AuthorizedActivity;
import com.solrenix.android.sub.SubActivity;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.utils.YaoChatJsUtils;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shell;
import stubserver.Store;

public class MiniAppTest extends AppTest {

    @Test
    public void miniAppOpensFromTheListAuthorizesAndPays() {
        String home = server.address() + "/apps/";
        server.shell.addApp("wx-game", "小游戏", home + "game", "一起玩");
        server.shell.addApp("wx-book", "记账本", home + "book", "记一笔");
        Store.User user = account("13800000108", "secret1", "小程序");
        user.pay_password = "123456";
        server.chats.wallet.put(user.user_id, 100);
        MainActivity main = signIn("13800000108", "secret1");
        // The contacts screen's old header opened the list; that header is no longer added
        // (ContactFragment.addRecyclerHeader is deprecated), so the list opens as it did.
        main.startActivity(new Intent(main, SubActivity.class));
        host.waitFor(SubActivity.class, 3000);
        RecyclerView list = host.view(R.id.list);
        // With the official helper the discover grid offers.
        assertEquals(3, list.getAdapter().getItemCount());

        EditText search = host.view(R.id.search_key);
        search.setText("记账");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(500);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        host.waitFor(SubWebActivity.class, 3000);
        assertEquals(home + "book", page());
        assertTrue(server.shell.attention.get(user.user_id).contains("wx-book"));

        YaoChatJsUtils bridge = (YaoChatJsUtils) shadowOf((android.webkit.WebView) ((WebView) host.view(R.id.mWebView)).getChildAt(0))
                .getJavascriptInterface("yaochat");
        // Before the user has agreed, the server says the app is not authorised: no pay dialog.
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
        String code = url.substring(url.indexOf("code=") + 5, url.indexOf("&state"));
        assertEquals("wx-book " + user.user_id + " snsapi_userinfo", server.shell.authCodes.get(code));

        // The page takes a payment: a wrong pay password is refused, the right one pays.
        bridge.goPay("wx-book", home + "book/paid", order.order_no);
        host.run(500);
        assertTrue(payDialog());
        host.type(R.id.et_pay_password, "000000").run(500);
        assertEquals(0, order.status);
        host.click(R.id.btn_alert_ok);
        host.type(R.id.et_pay_password, "123456");
        host.waitFor(PayStatusActivity.class, 3000);
        assertEquals(1, order.status);
        assertEquals(70, (int) server.chats.wallet.get(user.user_id));
    }

    private static boolean payDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.et_pay_password) != null;
    }

    private String page() {
        return ((WebView) host.view(R.id.mWebView)).getUrl();
    }
}
