/*
 * Checks two things on the login form. A wrong password and a wrong SMS code are each refused with
 * the server's message as a toast, leaving LoginActivity on top, before the right password signs
 * in. The show-password eye keeps the field a text-class input both when the password is shown and
 * when it is hidden.
 */
package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class PasswordLoginTest extends AppTest {

    /** A wrong password or SMS code is refused with the server's message; the right password signs in. */
    @Test
    public void wrongSecretsAreRefusedThenPasswordSignsIn() {
        Store.User user = account("13800000220", "secret1", "老用户");
        host.launch().waitFor(LoginActivity.class, 10000);
        // btn_alert_ok confirms the protocol dialog that the login click raises.
        host.type(R.id.phone_num, "13800000220").type(R.id.pwd, "wrong12").click(R.id.login).click(R.id.btn_alert_ok).run(1000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);

        host.click(R.id.tv_app_login).type(R.id.phone_num, "13800000220").click(R.id.retry).run(500);
        // Picks a code that is sure to differ from the real one: "1111" if the real one is "0000",
        // else "0000".
        String wrong = server.store.smsCode("13800000220").equals("0000") ? "1111" : "0000";
        host.type(R.id.code, wrong).click(R.id.login).click(R.id.btn_alert_ok).run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);

        // tv_app_login switches the form back to password entry; the phone is not typed again
        // here.
        host.click(R.id.tv_app_login).type(R.id.pwd, "secret1").click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
        // The stored user id must be the server's id for this account.
        assertEquals(user.user_id, SPUtils.getInstance().getString("sp_user_id"));
    }

    /** The eye shows the password and hides it again; either way the keyboard is asked for text. */
    @Test
    public void eyeKeepsPasswordATextField() {
        host.launch().waitFor(LoginActivity.class, 10000);
        EditText pwd = host.type(R.id.pwd, "secret1").click(R.id.show_pwd).view(R.id.pwd);
        EditorInfo info = new EditorInfo();
        pwd.onCreateInputConnection(info);
        // Masking with TYPE_MASK_CLASS keeps only the class bits and drops the password variation,
        // so visible and hidden text both pass as long as the class stays text.
        assertEquals(InputType.TYPE_CLASS_TEXT, info.inputType & InputType.TYPE_MASK_CLASS);
        host.click(R.id.show_pwd);
        // The same EditorInfo is reused; this call overwrites the inputType from the first one.
        pwd.onCreateInputConnection(info);
        assertEquals(InputType.TYPE_CLASS_TEXT, info.inputType & InputType.TYPE_MASK_CLASS);
    }
}
