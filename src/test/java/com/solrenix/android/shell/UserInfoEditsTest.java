package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditAreaActivity;
import com.solrenix.android.edit.EditPhoneActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.ui.UserInfoActivity;
import com.solrenix.android.module_mine.view.MineItemView;
import com.solrenix.android.view.CityView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.Map;

import stubserver.Store;

// The tests run in name order: the app keeps some statics (the signed-in user, the activity list
// of utilcode) from one test to the next, which the first test must not find.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    /** Typing the received code while the SMS countdown runs leaves the retry button off. */
    @Test
    public void phoneCodeTypedDuringTheCountdownKeepsRetryOff() {
        account("13800000106", "secret1", "资料");
        signIn("13800000106", "secret1");
        // The phone row starts the screen through utilcode's activity list, which only the first
        // test of this class finds current; the screen is started here as that row does.
        host.top().startActivity(new Intent(host.top(), EditPhoneActivity.class));
        host.waitFor(EditPhoneActivity.class, 3000);
        host.type(R.id.phone, "13900000106").click(R.id.retry).run(700);
        host.type(R.id.code, server.store.smsCode("13900000106"));
        assertFalse(host.view(R.id.retry).isEnabled());
    }

    /** A city picked from the list is stored with its area text, which userInfo reports again. */
    @Test
    public void theAreaPickedFromTheListIsReportedBack() throws Exception {
        Store.User user = account("13800000708", "secret1", "地区");
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermissionQ);
        signIn("13800000708", "secret1");
        host.click(R.id.ll_mine).click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 3000);
        host.click(R.id.info).waitFor(UserInfoActivity.class, 3000);
        host.click(R.id.item_city).waitFor(EditAreaActivity.class, 3000);
        host.run(500);
        pickArea("中国大陆");
        pickArea("新疆维吾尔自治区");
        pickArea("乌鲁木齐市");
        host.click(R.id.iv_title_menu).waitFor(UserInfoActivity.class, 3000);
        host.run(500);
        assertEquals(650100, user.area_third_id);
        assertEquals("新疆维吾尔自治区\t乌鲁木齐", ((MineItemView) host.view(R.id.item_city)).getRightTextView().getText().toString());
        assertEquals("新疆维吾尔自治区\t乌鲁木齐", ((Map<?, ?>) server.call(user, "userInfo", Map.of())).get("show_area"));
    }

    /** Taps the row of this area in the area list. */
    private void pickArea(String name) {
        RecyclerView list = ((CityView) host.view(R.id.mCityView)).getAreaListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_area_name);
            if (text != null && name.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }
}
