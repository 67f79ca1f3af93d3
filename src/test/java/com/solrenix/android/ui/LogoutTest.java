/*
 * Signs in, logs out from settings and confirms, then checks that the server cleared the user's
 * token and the stored sp_token is empty; a new launch must also land on the login screen.
 */
package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.SettingActivity;

import org.junit.Test;

import stubserver.Store;

public class LogoutTest extends AppTest {

    /** Logout from the settings screen ends the session; the app and a later launch start at login. */
    @Test
    public void logoutReturnsToLogin() {
        Store.User user = account("13800000230", "secret1", "小李");
        signIn("13800000230", "secret1");
        host.click(R.id.ll_mine).run(500).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        host.click(R.id.logout).click(R.id.btn_alert_ok);
        host.waitFor(LoginActivity.class, 10000);
        assertNull(user.token);
        assertEquals("", SPUtils.getInstance().getString("sp_token"));

        // A relaunch with no saved token must stop at login rather than reopen the main screen.
        host.launch().waitFor(LoginActivity.class, 10000);
    }
}
