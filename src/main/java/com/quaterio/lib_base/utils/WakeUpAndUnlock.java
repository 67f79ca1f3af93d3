/*
 * Turns the screen on with a dim-screen wake lock that causes wakeup. The lock is created once
 * from the context, and wakeup acquires then immediately releases it, so the screen wakes but is
 * not held on.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * 唤醒并点亮屏幕
 */
public class WakeUpAndUnlock {
    private Context mContext;
    private PowerManager pm;
    private PowerManager.WakeLock wl;

    public WakeUpAndUnlock(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        if (pm == null) {
            pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        }
        if (wl == null) {
            wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        }
    }

    public void wakeup() {
        if (wl == null) {
            init();
        }
        wl.acquire();
        wl.release();
    }
}
