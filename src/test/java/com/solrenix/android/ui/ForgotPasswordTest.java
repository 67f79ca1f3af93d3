/*
 * Resets a forgotten password with an SMS code read from the stub server, then checks that the
 * server user holds the new password and that the login form comes back filled with the phone and
 * the new password, which then sign in.
 */
package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.NewEditPwdSendSmsActivity;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

import org.junit.Test;

import stubserver.Store;

public class ForgotPasswordTest extends AppTest {

    /** "Forgot password" resets it by SMS code and hands the new one back to the form, which signs in with it. */
    @Test
    public void resetPasswordReturnsToFormAndSignsIn() {
        Store.User user = account("13800000240", "oldpass1", "健忘");
        host.launch().waitFor(LoginActivity.class, 10000);
        // The phone typed on the login form carries over to the reset screen, as the next line
        // checks.
        host.type(R.id.phone_num, "13800000240").click(R.id.forgetPwd).waitFor(NewEditPwdSendSmsActivity.class, 5000);
        assertEquals("13800000240", host.text(R.id.phone));
        host.<MineAlertPwdView>view(R.id.mpvNewPwd).getInputEditView().setText("newpass2");
        host.<MineAlertPwdView>view(R.id.mpvAgainNewPwd).getInputEditView().setText("newpass2");
        // Retry makes the server send a code; the pause lets that request finish before the code
        // is read.
        host.click(R.id.retry).run(500);
        host.type(R.id.code, server.store.smsCode("13800000240")).click(R.id.ok);
        host.waitFor(LoginActivity.class, 5000);
        assertEquals("newpass2", user.password);
        assertEquals("13800000240", host.text(R.id.phone_num));
        assertEquals("newpass2", host.text(R.id.pwd));

        host.click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
    }
}
