/*
 * Covers the Mine tab's profile screens against the stub server. Edits to nickname, signature and
 * sex must reach the server record and show on their rows. A nickname save must still land when
 * its screen is left mid-request. A partner account is bound through its sign-in page and then
 * unbound. Each edit is checked twice, once on the server's Store.User and once on the screen.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditSexActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.TMGInfoActivity;
import com.solrenix.android.module_mine.ui.UpdateSomeUserInfoActivity;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.ui.UserInfoActivity;
import com.solrenix.android.module_mine.view.MineItemView;
import com.solrenix.android.ui.LoginActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

public class ProfileTest extends AppTest {

    @Test
    public void meTabShowsUserAndProfileEditsAreSaved() {
        Store.User user = account("13800000101", "secret1", "小红");
        signIn("13800000101", "secret1");
        host.click(R.id.ll_mine).run(1000);
        assertEquals("小红", host.text(R.id.tv_nickname));
        assertTrue(host.text(R.id.tv_user_id).contains(user.username));

        host.click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);
        host.click(R.id.info).waitFor(UserInfoActivity.class, 5000);
        host.click(R.id.item_nick).waitFor(UpdateSomeUserInfoActivity.class, 5000);
        // The nickname screen saves from its title menu and then asks for a confirm; the signature
        // edit below reuses the same screen and field.
        host.type(R.id.cetNickName, "小蓝").click(R.id.iv_title_menu).run(1000).click(R.id.btn_alert_ok);
        host.waitFor(UserInfoActivity.class, 5000);
        assertEquals("小蓝", user.nickname);
        assertEquals("小蓝", row(R.id.item_nick));

        host.click(R.id.item_sign).waitFor(UpdateSomeUserInfoActivity.class, 5000);
        host.type(R.id.cetNickName, "天天向上").click(R.id.iv_title_menu).run(1000).click(R.id.btn_alert_ok);
        host.waitFor(UserInfoActivity.class, 5000);
        assertEquals("天天向上", user.personalized_signature);
        assertEquals("天天向上", row(R.id.item_sign));

        host.click(R.id.item_sex).waitFor(EditSexActivity.class, 5000);
        host.click(R.id.rl_boy).click(R.id.iv_title_menu);
        host.waitFor(UserInfoActivity.class, 5000);
        host.run(1000);
        // The server stores the sex as "MALE", while the row shows the app's own label.
        assertEquals("MALE", user.gender);
        assertEquals("男", row(R.id.item_sex));

        // Two backs return to the Mine tab, which must show the nickname saved earlier.
        host.back();
        host.back();
        host.run(500);
        assertEquals("小蓝", host.text(R.id.tv_nickname));
    }

    /** Leaving the nickname screen while its save is under way keeps the app up, and the save lands. */
    @Test
    public void leavingWhileTheNicknameSavesKeepsTheApp() {
        Store.User user = account("13800024601", "secret1", "小慢");
        signIn("13800024601", "secret1");
        host.click(R.id.ll_mine).click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);
        host.click(R.id.info).waitFor(UserInfoActivity.class, 5000);
        host.click(R.id.item_nick).waitFor(UpdateSomeUserInfoActivity.class, 5000);
        // Holds the server's handling of the nickname update for 1.5 s; returning null then lets
        // each request be answered as usual.
        server.intercept(r -> {
            if (r.getPath().endsWith("/updateNickname")) {
                java.util.concurrent.locks.LockSupport.parkNanos(1_500_000_000L);
            }
            return null;
        });
        // Back is pressed right after save, so the screen is gone while the request is still held.
        host.type(R.id.cetNickName, "小快").click(R.id.iv_title_menu).back().waitFor(UserInfoActivity.class, 5000);
        // 2.5 s outlasts the 1.5 s hold, so the reply arrives and the user-info row can update.
        host.run(2500);
        // Clearing the hold keeps it from slowing later requests on the shared server.
        server.intercept(null);
        assertEquals("小快", user.nickname);
        assertEquals("小快", row(R.id.item_nick));
    }

    private String row(int id) {
        return ((MineItemView) host.view(id)).getRightTextView().getText().toString();
    }

    /** 绑定账号: the partner sign-in page's code binds the identity; the bind screen unbinds it. */
    @Test
    public void partnerAccountBindsAndUnbinds() throws Exception {
        // 0 shows the partner in the app; the finally block puts back 1 because the server is
        // shared by the tests that follow.
        server.flags.put("hidden_taimugu", 0);
        try {
            Store.User user = account("13800000704", "secret1", "绑定");
            // With the partner shown, the launcher opens its sign-in page first; back is the phone login.
            host.launch().waitFor(WebBrowserActivity.class, 10000);
            host.back().waitFor(LoginActivity.class, 5000);
            host.type(R.id.phone_num, "13800000704").type(R.id.pwd, "secret1").click(R.id.login).click(R.id.btn_alert_ok);
            host.waitFor(MainActivity.class, 10000);
            host.click(R.id.ll_mine).run(1000);
            assertEquals("去绑定", row(R.id.item_bind_account));
            host.click(R.id.item_bind_account).waitFor(WebBrowserActivity.class, 5000);
            // The partner's sign-in page (which can't be had) signs the person in and redirects with a code.
            android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) host.view(R.id.mWebView)).getChildAt(0);
            org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    "https://web-api-1.chatapp.example/h/login?code=" + server.store.thirdPartyCode("tai-704"));
            host.run(1500);
            // The bind flag is read back from the server's own userInfo answer for this user.
            assertEquals(1, ((Map<?, ?>) server.call(user, "userInfo", Map.of())).get("is_bind_taimugu"));
            assertEquals("已绑定", row(R.id.item_bind_account));

            host.click(R.id.item_bind_account).waitFor(TMGInfoActivity.class, 5000);
            host.click(R.id.btnUnBindTmg).click(R.id.tvConfirm).click(R.id.tv_dialog_right).run(1000);
            assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((Map<?, ?>) server.call(user, "userInfo", Map.of())).get("is_bind_taimugu"));
        } finally {
            server.flags.put("hidden_taimugu", 1);
        }
    }
}
