/*
 * An SMS sign-up for an unknown number leads to FirstEditUserActivity, where avatar, nickname,
 * password, gender, city and invite code are filled in. The avatar goes through Device.pickAndCrop
 * and is compared byte for byte with the server's stored copy. The other fields are checked on the
 * stub server's user record once MainActivity shows.
 */
package com.solrenix.android.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.view.CityView;

import android.widget.RadioButton;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.Store;

public class NewUserTest extends AppTest {

    /** SMS sign-up creates the account; the profile with avatar, region and inviter is saved; main shows. */
    @Test
    public void smsSignUpCompletesProfileAndReachesMain() throws Exception {
        Store.User inviter = account("13800000211", "secret1", "邀请人");
        host.launch().waitFor(LoginActivity.class, 10000);
        host.click(R.id.tv_app_login).type(R.id.phone_num, "13800000210").click(R.id.retry).run(500);
        String code = server.store.smsCode("13800000210");
        host.type(R.id.code, code).click(R.id.login).click(R.id.btn_alert_ok);
        host.waitFor(FirstEditUserActivity.class, 10000);
        // The server has created the user during the SMS sign-up, so it can be looked up by phone
        // here.
        Store.User user = server.store.userByPhone("13800000210");

        File picture = Device.picture("avatar", 0x3366CC);
        host.click(R.id.select_head);
        Device.pickAndCrop(host, R.id.tv_share_qr_code, picture);
        host.run(3000);
        assertTrue(user.avatar, user.avatar.startsWith(server.address() + "/oss/user/avatar/"));
        // The served avatar must equal the picked file byte for byte, so nothing in between
        // re-encodes it.
        try (InputStream served = new URL(user.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }

        host.type(R.id.nickname, "新用户").type(R.id.password, "newpass1");
        host.<RadioButton>view(R.id.male).performClick();
        host.click(R.id.city);
        CityView cities = host.view(R.id.city_view);
        // Tapping row 0 at each of the three levels picks the first region, province and city; the
        // text and the area id checked below follow from that.
        for (int level = 0; level < 3; level++) {
            Device.tapRow(host, cities.getAreaListView(), 0);
        }
        assertEquals("中国大陆  北京市  北京市  ", host.text(R.id.city));
        host.type(R.id.invite_code, inviter.code).click(R.id.done);
        // The invite code is looked up before confirming, and the inviter's nickname must show.
        assertTrue(host.text(R.id.tv_info).contains("邀请人"));
        host.click(R.id.tv_confirm);
        host.waitFor(MainActivity.class, 10000);

        assertEquals("新用户", user.nickname);
        assertEquals("newpass1", user.password);
        assertEquals("MALE", user.gender);
        assertEquals(110100, user.area_third_id);
        assertEquals(inviter.user_id, user.inviter);
    }
}
