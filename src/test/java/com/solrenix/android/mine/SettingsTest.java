/*
 * Drives the settings screens end to end through the host helper from AppTest: an account is made
 * on the stub server, the user signs in, and taps walk from the me tab into settings, about, the
 * user center and the password edit screen. The first test checks that the chat sound switch is
 * stored in SPUtils under chatVoiceKey and survives leaving settings, and that clearing the cache
 * empties it. It also checks that a changed password reaches the server's user record and works at
 * the next sign-in. The second test puts the main activity in the background and checks that a
 * friend's message is notified without sound.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.widget.CheckedTextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.chat.Peer;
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

        // Both clicks start from the me tab, and waitFor blocks for up to 5000 ms until
        // SettingActivity is on top.
        host.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        host.click(R.id.chat_voice);
        // The default is true, so this only passes if the click really stored false; with nothing
        // stored the read would return true.
        assertFalse(SPUtils.getInstance().getBoolean("chatVoiceKey", true));
        host.click(R.id.clean_cache).click(R.id.btn_alert_ok);
        // Confirming the alert clears the cache. The size label is only checked to start with 0,
        // so any unit after the number does not matter.
        assertTrue(host.text(R.id.cache).startsWith("0"));
        host.click(R.id.tvAboutUs).waitFor(AboutUsActivity.class, 5000);
        assertTrue(host.text(R.id.tv_version_mine).contains("3."));
        // Two backs: one out of about, one out of settings, back to the me tab where item_setting
        // is clicked again.
        host.back().back();
        host.click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        // Reopening builds a new SettingActivity, so an unchecked switch shows that the value was
        // read back from storage and not kept in the old view.
        assertFalse(((CheckedTextView) host.view(R.id.chat_voice)).isChecked());
        host.back();

        host.click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);
        host.click(R.id.alertPassword).waitFor(EditPwdByPhoneActivity.class, 5000);
        pwd(R.id.mpvOldPwd, "secret2");
        pwd(R.id.mpvNewPwd, "better22");
        pwd(R.id.mpvAgainNewPwd, "better22");
        // The 1000 ms run lets the change request reach the stub server before the confirmation
        // dialog is dismissed.
        host.click(R.id.save).run(1000);
        host.click(R.id.btn_alert_ok);
        // Checked on the Store.User returned by account(), which the stub server updates in place.
        assertEquals("better22", user.password);

        // The test expects the app to go to LoginActivity after the change; signing in with the
        // new password must then reach MainActivity.
        host.waitFor(LoginActivity.class, 10000);
        host.type(R.id.phone_num, "13800000201").type(R.id.pwd, "better22").click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(MainActivity.class, 10000);
    }

    /**
     * Fills one MineAlertPwdView through its inner EditText, then advances the host 100 ms so
     * queued UI work runs before the next field is filled.
     */
    private void pwd(int id, String text) {
        MineAlertPwdView view = host.view(id);
        view.getInputEditView().setText(text);
        host.run(100);
    }

    /** With the chat sound switched off in settings, a friend's message is notified without sound. */
    @Test
    public void chatSoundSwitchSilencesNotification() {
        Store.User me = account("13815150701", "secret7", "小静");
        Store.User friend = account("13815150702", "secret7", "小吵");
        server.social.befriend(me.user_id, friend.user_id);
        signIn("13815150701", "secret7");
        host.click(R.id.ll_mine).click(R.id.item_setting).waitFor(SettingActivity.class, 5000);
        // The switch is clicked only when it is on, so the test works whatever state it starts in.
        if (((CheckedTextView) host.view(R.id.chat_voice)).isChecked()) {
            host.click(R.id.chat_voice);
        }
        assertFalse(SPUtils.getInstance().getBoolean("chatVoiceKey", true));
        host.back();
        // Home: the app goes to the background, where messages are notified.
        Activity main = host.top();
        // Pausing and stopping by hand mimics pressing home. The activity stays alive and its
        // socket stays connected, which the online check below confirms.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        assertTrue(server.sockets.isOnline(me.user_id));
        // A Peer sends as the friend through the stub server, with "C2C" passed as the session
        // type.
        new Peer(server, friend).sendText("C2C", me.user_id, "在吗");
        host.run(2000);

        NotificationManager manager = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Scans every posted notification, and the last one whose text matches is kept, so other
        // notifications do not affect the result.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ("在吗".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                shown = notification;
            }
        }
        assertNotNull("the message was not notified", shown);
        // Sound must be off in both places: no DEFAULT_SOUND bit in the notification's defaults,
        // and no sound on its channel, which is what sets sound on Android 8 and later.
        assertEquals(0, shown.defaults & Notification.DEFAULT_SOUND);
        assertNull(manager.getNotificationChannel(shown.getChannelId()).getSound());
    }
}
