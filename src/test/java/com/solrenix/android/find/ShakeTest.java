package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.solrenix.android.R;
import com.solrenix.android.edit.EditHiActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.common.AdjectiveUserDetailsActivity;
import com.solrenix.android.module_find.shake.ShakeActivity;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import stubserver.Store;

public class ShakeTest extends AppTest {

    @Test
    public void twoUsersShakingTogetherMeetAndGreet() throws Exception {
        Store.User me = account("13900000201", "secret1", "阿强");
        Store.User other = account("13900000202", "secret1", "摇友");
        SensorManager sensors = (SensorManager) host.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Screens.locate(host, 39.9042, 116.4074);

        signIn("13900000201", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "摇一摇");
        host.waitFor(ShakeActivity.class, 5000);
        host.click(R.id.btnConfirm);

        // The other user shook about 1.1 km away a moment ago; then the phone is shaken.
        server.call(other, "shake", fields("latitude", "39.9142", "longitude", "116.4074", "status", "ordinary"));
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        host.run(100);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{30, 25, -20}).build());
        host.run(3000);

        assertEquals("摇友", host.text(R.id.tvResultName));
        assertEquals("相距2公里以内", host.text(R.id.tvResultDistance));

        // Greet the one found; the answer comes back live over the websocket ("shake" frame).
        host.click(R.id.llResultLayout);
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        host.click(R.id.tvCommit);
        host.waitFor(EditHiActivity.class, 5000);
        host.type(R.id.edInput, "一起摇到了").click(R.id.iv_title_menu);
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        server.call(other, "sayHello", fields("content", "真巧", "message_type", "90", "send_time", "0", "to", me.user_id));
        host.run(1500);
        assertNotNull(Screens.findText(host, "一起摇到了"));
        assertNotNull(Screens.findText(host, "真巧"));
    }
}
