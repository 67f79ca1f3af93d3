/*
 * Takes one account through its first pay password and a later reset. An easy password is refused
 * before any request, and a valid one is stored on the server and in the app's cached user. After
 * an SMS check the old-password field is hidden, so a new password can be set without it.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.EditPwdSendSmsActivity;
import com.solrenix.android.module_mine.ui.EditRedPacketPwdActivity;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

import org.junit.Test;

import stubserver.Store;

public class PayPasswordTest extends AppTest {

    @Test
    public void payPasswordIsSetThenResetAfterSmsCheck() {
        Store.User user = account("13800000301", "secret3", "小付");
        signIn("13800000301", "secret3");
        host.click(R.id.ll_mine).click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);

        // First set: no old password asked; an easy password is refused on the phone.
        host.click(R.id.setRedPacketPwd).waitFor(EditRedPacketPwdActivity.class, 5000);
        assertEquals(View.GONE, host.top().findViewById(R.id.mpvOldPwd).getVisibility());
        pwd(R.id.mpvNewPwd, "111111");
        pwd(R.id.mpvAgainNewPwd, "111111");
        host.click(R.id.save);
        // The server copy is still empty, so "111111" was refused in the app itself.
        assertEquals("", user.pay_password);
        pwd(R.id.mpvNewPwd, "135790");
        pwd(R.id.mpvAgainNewPwd, "135790");
        host.click(R.id.save).waitFor(UserCenterActivity.class, 5000);
        assertEquals("135790", user.pay_password);
        // The app's own signed-in user must also record that a pay password now exists.
        assertEquals(1, AppConstant.getUser().set_pay_pwd);

        // Now the screen changes the password; forgotten, it is set again after an SMS check.
        host.click(R.id.setRedPacketPwd).waitFor(EditRedPacketPwdActivity.class, 5000);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.mpvOldPwd).getVisibility());
        host.click(R.id.sms).waitFor(EditPwdSendSmsActivity.class, 5000);
        // The half-second run lets the send request reach the server, so smsCode can return the
        // code it stored for this phone.
        host.click(R.id.retry).run(500);
        host.type(R.id.code, server.store.smsCode("13800000301")).click(R.id.ok);
        host.waitFor(EditRedPacketPwdActivity.class, 5000);
        assertEquals(View.GONE, host.top().findViewById(R.id.mpvOldPwd).getVisibility());
        pwd(R.id.mpvNewPwd, "246802");
        pwd(R.id.mpvAgainNewPwd, "246802");
        host.click(R.id.save).waitFor(UserCenterActivity.class, 5000);
        assertEquals("246802", user.pay_password);
    }

    /**
     * Writes straight into the view's inner edit field, then runs the app for 100 ms so it reacts
     * before the next entry or tap.
     */
    private void pwd(int id, String text) {
        MineAlertPwdView view = host.view(id);
        view.getInputEditView().setText(text);
        host.run(100);
    }
}
