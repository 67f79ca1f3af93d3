package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.Store;

public class ThirdPartyLoginTest extends AppTest {

    /** The server offers the third-party sign-in, so the app opens its page at the start. */
    @Before
    public void offerSignInElsewhere() {
        server.flags.put("hidden_taimugu", 0);
    }

    @After
    public void hideSignInElsewhere() {
        server.flags.put("hidden_taimugu", 1);
    }

    /** Starts the app and returns the web view of the third-party sign-in page it opens. */
    private android.webkit.WebView signInPage() {
        WebBrowserActivity page = host.launch().waitFor(WebBrowserActivity.class, 10000);
        return AppHost.find(page.getWindow().getDecorView(), android.webkit.WebView.class, view -> true);
    }

    /** The third-party sign-in page returns a code; the unbound identity binds a phone and signs in. */
    @Test
    public void signInElsewhereBindsPhoneAndReachesMain() {
        Store.User user = account("13800000260", "secret1", "三方");
        android.webkit.WebView web = signInPage();
        // The sign-in service (which can't be had) signs the person in and redirects with a code.
        String redirect = "https://web-api-1.chatapp.example/h/login?code=" + server.store.thirdPartyCode("tai-1");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        host.waitFor(TimeLoginActivity.class, 5000);

        host.type(R.id.phone_num, "13800000260").click(R.id.retry).run(500);
        host.type(R.id.code, server.store.smsCode("13800000260")).click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
        assertEquals(user.user_id, SPUtils.getInstance().getString("sp_user_id"));
    }

    /** Typing the SMS code while the resend countdown runs leaves the resend button off. */
    @Test
    public void typingCodeKeepsResendOffDuringCountdown() {
        android.webkit.WebView web = signInPage();
        String redirect = "https://web-api-1.chatapp.example/h/login?code=" + server.store.thirdPartyCode("tai-2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        host.waitFor(TimeLoginActivity.class, 5000);

        host.type(R.id.phone_num, "13800000261").click(R.id.retry).run(500);
        host.type(R.id.code, "12");
        assertFalse(host.view(R.id.retry).isEnabled());
    }

    /** The sign-in page's own steps load; the redirect's code is read without the parameters after it. */
    @Test
    public void signInStepsLoadUntilTheCodeComes() {
        android.webkit.WebView web = signInPage();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://auth-open.example/consent.html?app_id=1"));
        assertFalse(host.top().isFinishing());
        client.shouldOverrideUrlLoading(web, "https://web-api-1.chatapp.example/h/login?code=" + server.store.thirdPartyCode("tai-3") + "&state=1");
        host.waitFor(TimeLoginActivity.class, 5000);
    }
}
