package com.solrenix.android.host;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }
}
