package com.solrenix.android.host;

import com.quaterio.lib_db.db.DataBaseManager;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Base of the job tests: the replacement server runs and the app is pointed at it before the
 * app starts, and each test drives the app from its launcher through {@link AppHost}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    protected final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        KeepProcess.install();
    }

    /** Each test is a fresh start of the app's process: no database is left open by an earlier test's user. */
    @Before
    public void freshProcess() {
        DataBaseManager.getInstance().destroyClose();
    }

    /** An account on the server whose profile is complete, with this password. */
    protected static Store.User account(String phone, String password, String nickname) {
        Store.User user = server.store.createUser(phone);
        user.password = password;
        user.nickname = nickname;
        user.profileDone = true;
        return user;
    }

    /** Starts the app and signs in on the login screen with phone and password. */
    protected MainActivity signIn(String phone, String password) {
        host.launch().waitFor(LoginActivity.class, 10000);
        host.type(R.id.phone_num, phone).type(R.id.pwd, password).click(R.id.login).click(R.id.btn_alert_ok);
        return host.waitFor(MainActivity.class, 10000);
    }
}
