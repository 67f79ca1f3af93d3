package com.solrenix.android;

import static org.junit.Assert.assertTrue;

import com.solrenix.android.host.AppHost;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsAtLogin() {
        LoginActivity login = new AppHost().launch().waitFor(LoginActivity.class, 10000);
        assertTrue(login.getWindow().getDecorView().isShown());
    }
}
