/*
 * Checks the main screen after sign-in and a customer service flow started from the clipboard. The
 * first test checks that the IM service runs, the socket is online and the push alias is
 * registered. It also checks that each bottom tab shows exactly one fragment in fl_layout;
 * shownTab finds that fragment and fails if two are visible. The second test fetches the
 * online-service page over HTTP and copies the text from its first to its last '#'. After a
 * sign-in typed by hand, it expects the chat with that account to open, the two users to be
 * friends and the clipboard to be empty.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ChatFragment;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_contact.ContactFragment;
import com.solrenix.android.module_dynamic.DynamicFragment;
import com.solrenix.android.module_find.FindFragment;
import com.solrenix.android.module_mine.MineFragment;
import com.solrenix.android.service.IMCoreService;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

public class MainShellTest extends AppTest {

    @Test
    public void mainScreenStartsItsServicesAndSwitchesTabs() {
        Store.User user = account("13800000101", "secret1", "主屏");
        MainActivity main = signIn("13800000101", "secret1");
        host.run(2000);

        assertNotNull(host.service(IMCoreService.class));
        assertTrue(server.sockets.isOnline(user.user_id));
        // Only the ':' plus user id ending of the alias is checked; its prefix can be anything.
        assertTrue(server.shell.pushAliases.get(user.user_id).endsWith(":" + user.user_id));
        // First start: the guide mask over the chat tab's menu.
        assertEquals(View.VISIBLE, main.findViewById(R.id.guideView).getVisibility());

        // The app starts on the chat tab, each click switches tabs, and the last click returns to
        // chat to show that switching back works.
        assertEquals(ChatFragment.class, shownTab(main));
        host.click(R.id.ll_contact);
        assertEquals(ContactFragment.class, shownTab(main));
        host.click(R.id.ll_square);
        assertEquals(DynamicFragment.class, shownTab(main));
        host.click(R.id.ll_find);
        assertEquals(FindFragment.class, shownTab(main));
        host.click(R.id.ll_mine);
        assertEquals(MineFragment.class, shownTab(main));
        host.click(R.id.ll_chat);
        assertEquals(ChatFragment.class, shownTab(main));
        // No unread messages: no badges.
        assertEquals(View.GONE, main.findViewById(R.id.tv_chat_num).getVisibility());
    }

    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the fl_layout container that are not hidden count, so other
            // fragments in the manager are skipped.
            if (fragment.getId() == R.id.fl_layout && !fragment.isHidden()) {
                // A second visible tab fails here; a null return means no tab is showing.
                assertEquals("one tab at a time", null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    /** A customer-service id copied on the online-service page ("#id#") adds that account as a friend after sign-in and opens its chat. */
    @Test
    public void copiedCustomerServiceIdBecomesAFriend() throws Exception {
        Store.User user = account("13800000702", "secret1", "访客");
        Store.User service = account("13800000703", "secret1", "在线客服");
        server.shell.customerService.add(service.user_id);
        String page = new OkHttpClient().newCall(new Request.Builder().url(server.address() + "/pages/oc_service").build()).execute().body().string();
        ClipboardManager clipboard = (ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The substring runs from the first '#' through the last and keeps both marks, e.g. "x
        // #42# y" gives "#42#".
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", page.substring(page.indexOf('#'), page.lastIndexOf('#') + 1)));
        // Signing in as signIn does, but the service chat opens over the main screen at once.
        host.launch().waitFor(LoginActivity.class, 10000);
        host.type(R.id.phone_num, "13800000702").type(R.id.pwd, "secret1").click(R.id.login).click(R.id.btn_alert_ok);
        SingleChatActivity chat = host.waitFor(SingleChatActivity.class, 10000);
        assertEquals(service.user_id, chat.getIntent().getStringExtra("CHAT_SESSION_ID"));
        assertNotNull(AppHost.find(chat.getWindow().getDecorView(), "在线客服", true));
        assertTrue(server.social.areFriends(user.user_id, service.user_id));
        // String.valueOf turns null text into "null", so this also fails if the clip has no text
        // at all.
        assertEquals("", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // Back from the chat lands on the main screen, where the contacts tab must then list the
        // service account.
        MainActivity main = host.back().waitFor(MainActivity.class, 3000);
        host.click(R.id.ll_contact).run(1000);
        assertNotNull(AppHost.find(main.findViewById(R.id.fl_layout), "在线客服", true));
    }
}
