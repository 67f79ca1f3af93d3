package com.solrenix.android.host;

import com.quaterio.lib_db.db.DataBaseManager;
import com.solrenix.android.MainActivity;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;
import com.solrenix.android.R;
import com.solrenix.android.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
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

    /**
     * Each test is a fresh start of the app's process. The tests of a class share one JVM, so what
     * a process would lose is dropped here: the database an earlier test's user opened, the
     * preferences files cached by utilcode's SPUtils, and the greetings FindSystemMsgHelper keeps.
     */
    @Before
    public void freshProcess() throws Exception {
        DataBaseManager.getInstance().destroyClose();
        Field cache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field greetings = FindSystemMsgHelper.class.getDeclaredField("mInstance");
        greetings.setAccessible(true);
        greetings.set(null, null);
    }

    /** The process ends with the test: its activities and services (and the websocket) go. */
    @After
    public void endProcess() {
        host.end();
    }

    /** An account on the server whose profile is complete, with this password. */
    protected static Store.User account(String phone, String password, String nickname) {
        Store.User user = server.store.createUser(phone);
        user.password = password;
        user.nickname = nickname;
        user.profileDone = true;
        return user;
    }

    /** A server reply with this JSON body, for {@code server.intercept}. */
    protected static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** Starts the app and signs in on the login screen with phone and password. */
    protected MainActivity signIn(String phone, String password) {
        host.launch().waitFor(LoginActivity.class, 10000);
        host.type(R.id.phone_num, phone).type(R.id.pwd, password).click(R.id.login).click(R.id.btn_alert_ok);
        return host.waitFor(MainActivity.class, 10000);
    }
}
