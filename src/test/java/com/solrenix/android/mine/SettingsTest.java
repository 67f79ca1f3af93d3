package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;

import com.blankj.utilcode.util.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.AboutUsActivity;
import com.solrenix.android.module_mine.ui.EditPwdByPhoneActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.view.MineAlertPwdView;
import com.solrenix.android.ui.LoginActivity;

import org.junit.Test;

import stubserver.Store;

public class SettingsTest extends AppTest {

    @Test
    public void settingsKeepSwitchesAndNewPasswordSignsIn() {
        Store.User user = account("13800000201", "secret2", "小设");
        signIn("13800000201", "secret2");

        host.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        host.click(R.id.chat_voice);
        assertFalse(SPUtils.getInstance().getBoolean("chatVoiceKey", true));
        host.click(R.id.clean_cache).click(R.id.btn_alert_ok);
        assertTrue(host.text(R.id.cache).startsWith("0"));
        host.click(R.id.tvAboutUs).waitFor(AboutUsActivity.class, 5000);
        assertTrue(host.text(R.id.tv_version_mine).contains("3."));
        host.back().back();
        host.click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        assertFalse(((CheckedTextView) host.view(R.id.chat_voice)).isChecked());
        host.back();

        host.click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);
        host.click(R.id.alertPassword).waitFor(EditPwdByPhoneActivity.class, 5000);
        pwd(R.id.mpvOldPwd, "secret2");
        pwd(R.id.mpvNewPwd, "better22");
        pwd(R.id.mpvAgainNewPwd, "better22");
        host.click(R.id.save).run(1000);
        host.click(R.id.btn_alert_ok);
        assertEquals("better22", user.password);

        host.waitFor(LoginActivity.class, 10000);
        host.type(R.id.phone_num, "13800000201").type(R.id.pwd, "better22").click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
    }

    private void pwd(int id, String text) {
        MineAlertPwdView view = host.view(id);
        view.getInputEditView().setText(text);
        host.run(100);
    }
}
