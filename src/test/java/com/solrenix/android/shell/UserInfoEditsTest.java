package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditAreaActivity;
import com.solrenix.android.edit.EditPhoneActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.ui.UserInfoActivity;

import org.junit.Test;

import stubserver.Store;

public class UserInfoEditsTest extends AppTest {

    @Test
    public void areaAndPhoneAreEditedFromTheProfile() {
        Store.User user = account("13800000105", "secret1", "资料");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermissionQ);
        android.location.LocationManager location = (android.location.LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        signIn("13800000105", "secret1");
        host.run(1000);
        host.click(R.id.ll_mine).click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 3000);
        host.click(R.id.info).waitFor(UserInfoActivity.class, 3000);

        // The area screen takes the location fix (Beijing by default) as the choice.
        host.click(R.id.item_city).waitFor(EditAreaActivity.class, 3000);
        host.run(500);
        host.click(R.id.ll_location).click(R.id.iv_title_menu).waitFor(UserInfoActivity.class, 3000);
        host.run(500);
        assertTrue(user.area_first_id > 0);

        host.click(R.id.item_phone).waitFor(EditPhoneActivity.class, 3000);
        host.type(R.id.phone, "13900000105").click(R.id.retry);
        host.type(R.id.code, server.store.smsCode("13900000105")).click(R.id.ok);
        host.click(R.id.btn_alert_ok).waitFor(UserInfoActivity.class, 3000);
        assertEquals("13900000105", user.phone);
    }
}
