package com.solrenix.android;

import android.app.Activity;

import com.solrenix.android.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start command (see README): starts the app as Android would, lets it run, prints the
 * screen that shows and saves a picture of it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        StubServer.shared();
    }

    @Test
    public void start() throws Exception {
        long millis = Long.getLong("start.millis", 5000);
        AppHost host = new AppHost().launch().run(millis);
        Activity top = host.top();
        File shot = host.screenshot(new File("target/screen.png"));
        System.out.println("[start] screen showing: " + (top == null ? "none" : top.getClass().getName()));
        System.out.println("[start] screenshot: " + shot.getAbsolutePath());
    }
}
