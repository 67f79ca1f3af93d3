/*
 * Walks one session through the web pages the app opens: the login screen's privacy link, the
 * protocol dialog's two links, the help centre with its JS authorization bridge, and a chat
 * complaint page. Each page is checked through page(), which reads the URL held by
 * WebBrowserActivity's web view and compares it with the stub server's /pages/ base. The complaint
 * page is also fetched over HTTP, and its file chooser is cancelled to check that the page gets a
 * null answer.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_chat.ui.single.SingleChatInfoActivity;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_mine.ui.FeedbackActivity;
import com.solrenix.android.ui.ComplaintsKnowActivity;
import com.solrenix.android.ui.LoginActivity;
import com.solrenix.android.ui.WebBrowserActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

public class WebPagesTest extends AppTest {

    @Test
    public void agreementHelpCentreAndComplaintPagesLoadTheirAddresses() throws Exception {
        Store.User user = account("13800000103", "secret1", "网页");
        Store.User other = account("13800000104", "secret1", "被投诉");
        // Making them friends puts the other user in the contact list, where the complaint path
        // picks them up later.
        server.social.befriend(user.user_id, other.user_id);
        String pages = server.address() + "/pages/";

        // The login screen's links and the protocol dialog's two links.
        host.launch().waitFor(LoginActivity.class, 10000);
        host.click(R.id.privacyPolicy);
        assertEquals(pages + "privacy", page());
        host.back().waitFor(LoginActivity.class, 2000);
        // Clicking login raises the protocol dialog; it is still up after coming back from each
        // link page, so both links and then its OK button are reached from it.
        host.type(R.id.phone_num, "13800000103").type(R.id.pwd, "secret1").click(R.id.login);
        protocolLink(0);
        assertEquals(pages + "agreement", page());
        host.back().waitFor(LoginActivity.class, 2000);
        protocolLink(1);
        assertEquals(pages + "privacy", page());
        host.back().waitFor(LoginActivity.class, 2000);
        host.click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);

        // Help centre from the mine tab; its menu leads to feedback.
        host.click(R.id.ll_mine).click(R.id.item_help_center);
        host.waitFor(WebBrowserActivity.class, 3000);
        assertEquals(pages + "help", page());
        // A page's JS asks for an authorization code: the page then goes to its redirect with the code.
        server.shell.addApp("h5-help", "帮助", pages + "help", "");
        // The web view wraps an Android WebView as its first child, and that child's shadow holds
        // the JS interface registered as "yaochat".
        WebBrowserActivity.Yaochat bridge = (WebBrowserActivity.Yaochat) shadowOf(
                (android.webkit.WebView) ((WebView) host.view(R.id.mWebView)).getChildAt(0)).getJavascriptInterface("yaochat");
        bridge.getCode("h5-help", "snsapi_base", pages + "help/back", "7");
        host.run(500);
        assertTrue(page(), page().startsWith(pages + "help/back?code="));
        host.click(R.id.tv_title_menu);
        host.waitFor(FeedbackActivity.class, 3000);
        // One back closes feedback, the second closes the help page.
        host.back().back();
        host.waitFor(MainActivity.class, 3000);

        // A chat complaint, from the chat settings screen, carries the session and the user.
        host.click(R.id.ll_contact).run(1000);
        // The contact row is found by the other user's nickname text.
        host.tap(AppHost.find(host.top().getWindow().getDecorView(), "被投诉", true));
        host.waitFor(UserDetailsActivity.class, 5000);
        host.click(R.id.ll_send_message).waitFor(SingleChatActivity.class, 5000);
        host.click(R.id.iv_title_menu).waitFor(SingleChatInfoActivity.class, 5000);
        host.click(R.id.ll_complaints);
        String complaint = page();
        // The complaint URL must start with the token saved in sp_token, tying the complaint to
        // this session.
        assertTrue(complaint, complaint.startsWith(pages + "complaint?ImToken=" + SPUtils.getInstance().getString("sp_token")));
        assertTrue(complaint, complaint.contains("&becomplaintuserid=" + other.user_id));
        // The page is fetched from outside the app; try-with-resources closes the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(complaint).build()).execute()) {
            assertTrue(served.header("Content-Type"), served.isSuccessful() && served.header("Content-Type").startsWith("text/html"));
            assertTrue(served.body().string().contains("<title>投诉</title>"));
        }
        // The page asks for a file and the choice is cancelled: it gets an empty answer, so it can ask again.
        android.webkit.WebView inner = (android.webkit.WebView) ((WebView) host.view(R.id.mWebView)).getChildAt(0);
        List<Uri[]> answers = new ArrayList<>();
        // The list's add method serves as the page's callback, so each answer the app gives is
        // recorded.
        shadowOf(inner).getWebChromeClient().onShowFileChooser(inner, answers::add, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        host.run(300);
        // Exactly one answer, and it is null, after the cancel.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        host.click(R.id.iv_title_menu);
        host.waitFor(ComplaintsKnowActivity.class, 3000);
    }

    /**
     * Waiting here lets callers read the page right after the click that opens it.
     */
    private String page() {
        host.waitFor(WebBrowserActivity.class, 3000);
        return ((WebView) host.view(R.id.mWebView)).getUrl();
    }

    private void protocolLink(int index) {
        TextView text = host.view(R.id.tv_alert_content);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans gives no order, so the links are sorted by where they start in the text; index
        // 0 is then the first link.
        java.util.Arrays.sort(links, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        links[index].onClick(text);
        host.run(300);
    }
}
