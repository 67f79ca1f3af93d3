package com.solrenix.android.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;

import stubserver.Store;

/** A class of its own: the app keeps the signed-in user's id in statics, which a second test in the same JVM would inherit. */
public class SignInAgainTest extends AppTest {

    /** Signed out by otherLogin, A signs in again: the server counts the old socket closed and B's next message reaches A. */
    @Test
    public void messageAfterSigningInAgain() {
        Store.User a = account("13800000103", "secret1", "阿明");
        Store.User b = account("13800000104", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800000103", "secret1");
        assertTrue(online(a, true));

        // Signed in on another phone: the server tells this one, which closes its socket and starts at login.
        server.sockets.system(a.user_id, "otherLogin", null);
        host.waitFor(LoginActivity.class, 10000);
        assertTrue("the server still counts the closed socket online", online(a, false));
        host.type(R.id.phone_num, "13800000103").type(R.id.pwd, "secret1").click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
        assertTrue("the app did not connect again", online(a, true));

        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "又见面了");
        assertNotNull(peer.await(f -> "answer".equals(Peer.str(f, "action")), 5000));
        host.run(1500);
        assertNotNull("B's message did not reach A", Rows.find(host.view(R.id.msgList), "又见面了"));
        peer.close();
    }

    /** Runs the app until the server counts the user online (or offline), up to 15 s. */
    private boolean online(Store.User user, boolean wanted) {
        for (int i = 0; i < 75 && server.sockets.isOnline(user.user_id) != wanted; i++) {
            host.run(200);
        }
        return server.sockets.isOnline(user.user_id) == wanted;
    }
}
