/*
 * Drives the shake screen end to end against the stub server. Each test makes accounts, adds an
 * accelerometer to the shadow sensor manager and sets the location, then opens the shake screen
 * from the discover tab. A shake is faked as two accelerometer readings, followed by host run time
 * so replies and screen updates land. One test pairs two users and checks the greeting thread. The
 * other checks the wallet and jackpot sums of a paid super shake, and its refusal once the wallet
 * is short.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import stubserver.Find;
import stubserver.Store;
import stubserver.StubServer;

// A phone-sized screen, so the greeting thread below the profile has room to show.
@Config(qualifiers = "w360dp-h780dp")
public class ShakeTest extends AppTest {

    @Test
    public void twoUsersShakingTogetherMeetAndGreet() throws Exception {
        Store.User me = account("13900000201", "secret1", "阿强");
        Store.User other = account("13900000202", "secret1", "摇友");
        SensorManager sensors = (SensorManager) host.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The accelerometer is added so the shake screen can register a listener for it;
        // sendSensorEventToListeners later feeds that listener readings.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Screens.locate(host, 39.9042, 116.4074);
        // config's jackpot is the prize-pool refresh interval (ms) the shake screen polls with.
        server.flags.put("jackpot", 60000);

        signIn("13900000201", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "摇一摇");
        host.waitFor(ShakeActivity.class, 5000);
        host.click(R.id.btnConfirm);

        // The other user shook about 1.1 km away a moment ago; then the phone is shaken.
        try {
            // This call must fail with the server's no-data message because nobody else has shaken
            // yet; fail catches the case where it returns.
            server.call(other, "shake", fields("latitude", "39.9142", "longitude", "116.4074", "status", "ordinary"));
            fail("nobody else shook yet");
        } catch (StubServer.Fail alone) {
            assertEquals("暂无数据", alone.getMessage());
        }
        // The first reading is at rest, with gravity alone on z. The second, after a real pause,
        // has a magnitude near 88 (sqrt(60²+50²+40²)), far above gravity.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        Thread.sleep(60);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{60, 50, -40}).build());
        host.run(3000);

        assertEquals("摇友", host.text(R.id.tvResultName));
        // The two positions are 0.01 degree of latitude apart, about 1.1 km, so the label falls in
        // the within-2-km band.
        assertEquals("相距2公里以内", host.text(R.id.tvResultDistance));

        // Greet the one found; the answer comes back live over the websocket ("shake" frame).
        host.click(R.id.llResultLayout);
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        host.click(R.id.tvCommit);
        host.waitFor(EditHiActivity.class, 5000);
        host.type(R.id.edInput, "一起摇到了").click(R.id.iv_title_menu);
        host.waitFor(AdjectiveUserDetailsActivity.class, 5000);
        // The reply goes straight through the server; the run gives the live frame time to reach
        // the open thread.
        server.call(other, "sayHello", fields("content", "真巧", "message_type", "90", "send_time", "0", "to", me.user_id));
        host.run(1500);
        String talk = Screens.texts(host.view(R.id.recycler));
        // Screens.texts ends each shown text with a newline, so this checks that the two messages
        // sit next to each other, in this order.
        assertTrue(talk, talk.contains("阿强：一起摇到了\n摇友：真巧\n"));
    }

    @Test
    public void superShakeIsPaidFromTheWalletAndItsRewardOpens() throws Exception {
        Store.User me = account("13900000211", "secret1", "阿强");
        // 60 covers one 50 cost and leaves 10, too little for a second super shake.
        server.chats.wallet.put(me.user_id, 60);
        SensorManager sensors = (SensorManager) host.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Screens.locate(host, 39.9042, 116.4074);
        // The shake screen polls the jackpot this often (ms).
        server.flags.put("jackpot", 1000);
        // The pool is read before the shake because the expected reward is computed from it.
        int pool = server.find.jackpot;

        signIn("13900000211", "secret1");
        host.click(R.id.ll_find).run(500);
        Screens.clickText(host, "摇一摇");
        host.waitFor(ShakeActivity.class, 5000);
        host.click(R.id.btnConfirm);
        host.click(R.id.red_super).click(R.id.btn_alert_ok);
        shake(shadowSensors, accelerometer);

        // 50 went from the wallet into the jackpot; half of it is this shake's red packet.
        int reward = (pool + Find.SUPER_SHAKE_COST + 1) / 2;
        // Say the pool is 100: the reward is (100 + 50 + 1) / 2 = 75, rounding an odd total up,
        // and the jackpot keeps 150 - 75 = 75.
        assertEquals(10, (int) server.chats.wallet.get(me.user_id));
        assertTrue(host.view(R.id.llRedLayout).isShown());
        host.click(R.id.llRedLayout).run(1500);
        assertEquals(String.valueOf(reward), host.text(R.id.assest));
        assertEquals(10 + reward, (int) server.chats.wallet.get(me.user_id));
        assertEquals(host.app().getString(R.string.text_ject_pot, String.valueOf(server.find.jackpot)), host.text(R.id.jeck_pot));
        assertEquals(pool + Find.SUPER_SHAKE_COST - reward, server.find.jackpot);

        // The wallet is now short of 50: the next super shake is refused and costs nothing.
        host.click(R.id.rl);
        shake(shadowSensors, accelerometer);
        // host.text finds this label because view searches the showing dialog before the screen.
        assertEquals("抱歉没有足够的个人贡献值", host.text(R.id.tv_alert_content));
        assertEquals(10 + reward, (int) server.chats.wallet.get(me.user_id));
    }

    /**
     * This makes the same two-reading shake as the first test, then gives 3 s for the shake
     * request and its reply.
     */
    private void shake(ShadowSensorManager sensors, Sensor accelerometer) throws Exception {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        Thread.sleep(60);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{60, 50, -40}).build());
        host.run(3000);
    }
}
