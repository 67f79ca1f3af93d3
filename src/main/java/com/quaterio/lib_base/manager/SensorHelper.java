/*
 * Detects shakes with the default accelerometer. Each sampled reading is compared with the
 * previous one, and onShakeListener is notified when the change is fast enough. start() registers
 * for game-rate updates and stop() unregisters. The listener must be set before start, because
 * onSensorChanged calls it directly.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 通过加速度传感器检测摇动
 */
public class SensorHelper implements SensorEventListener {
    private Context context;
    //control the min shake duration
    private static final int duration = 50;

    // 摇动速度阈值
    private static final int speedThreshold = 5000;
    private SensorManager sensorManager;
    private Sensor sensor;
    //save the last updata time
    private long lastUpdateTime;

    private float lastX;
    private float lastY;
    private float lastZ;

    public SensorHelper(Context context) {
        this.context = context;

        // getDefaultSensor returns null on devices without an accelerometer, in which case start()
        // registers nothing.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
        }
    }

    public void start() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }

    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastUpdateTime);
        // Events less than 50 ms after the last accepted one are dropped, and the reference time
        // moves only for accepted events.
        if (timeInterval < duration) {
            return;
        }
        lastUpdateTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Change in acceleration per millisecond, scaled by 10000. For example, a change of
        // magnitude 30 over 60 ms gives 30 / 60 * 10000 = 5000, exactly the threshold. The first
        // event is compared with zeros over an interval counted from the epoch, so its speed is
        // near zero.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                + deltaZ * deltaZ)
                / timeInterval * 10000;

        
        if (speed >= speedThreshold) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    private OnShakeListener onShakeListener;

    public interface OnShakeListener {
        void onShake();
    }
}
