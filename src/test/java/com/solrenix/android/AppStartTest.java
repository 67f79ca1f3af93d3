package com.solrenix.android;

import static org.junit.Assert.assertTrue;

import com.solrenix.android.host.AppTest;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void freshInstallStartsAtLogin() {
        LoginActivity login = host.launch().waitFor(LoginActivity.class, 10000);
        assertTrue(login.getWindow().getDecorView().isShown());
    }
}
