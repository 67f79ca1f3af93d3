/*
 * Holds one process-wide wake lock whose kind is fixed by the first successful getInstance call.
 * getInstance builds the instance from the application context, and init picks the wake-lock flags
 * from the WakeLockStyle string. acquire, release and acquireAndrelease all check isHeld first, so
 * repeated calls do not stack acquisitions or release a lock that is not held.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.os.PowerManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class WakeLockManager {
    /**
     * Volatile so other threads see the instance only after it is fully built in the
     * double-checked getInstance.
     */
    private volatile static WakeLockManager mInstance;
    private Context mContext;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    //@WakeLockStyle注解，接收的参数必须是@WakeLockStyle定义的类型
    private WakeLockManager(Context mContext, @WakeLockStyle String flags) {
        this.mContext = mContext;
        init(flags);
    }

    public static WakeLockManager getInstance(Context mContext, @WakeLockStyle String flags) {
        if (mInstance == null) {
            synchronized (WakeLockManager.class) {
                // With a null context and no instance yet, nothing is built and null is returned.
                // Once an instance exists, later flags are ignored and the first instance is
                // returned.
                if (mInstance == null && mContext != null) {
                    mInstance = new WakeLockManager(mContext.getApplicationContext(), flags);
                }
            }
        }
        return mInstance;
    }

    private void init(@WakeLockStyle String flags) {
        powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Any string other than the two WakeLockStyle values leaves wakeLock null, so the
            // acquire and release methods then do nothing.
            switch (flags) {
                case WakeLockStyle.brightScreen:
                    this.wakeLock = powerManager.newWakeLock(
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                    | PowerManager.ON_AFTER_RELEASE
                            , WakeLockStyle.brightScreen);
                    break;
                case WakeLockStyle.breathScreen:
                    this.wakeLock = powerManager.newWakeLock(
                            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
                            , WakeLockStyle.breathScreen);
                    break;
            }
        }
    }

    //释放唤醒锁
    public void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    //获取唤醒锁
    public void acquire() {
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    //短暂唤醒
    public void acquireAndrelease() {
        // With the bright style, ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire and
        // ON_AFTER_RELEASE keeps it lit briefly after the immediate release.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
            wakeLock.release();
        }
    }


    /**
     * 定义注解的生命周期
     * RetentionPolicy.CLASS 编译器将把注解记录在 class 文件中. 当运行 Java 程序时, JVM 不会保留注解.
     * -RetentionPolicy.RUNTIME 编译器将把注解记录在 class 文件中. 当运行 Java 程序时, JVM 会保留注解.
     * -RetentionPolicy.SOURCE 编译器直接丢弃这种策略的注解
     */
    @Retention(RetentionPolicy.RUNTIME)
    /**
     * @WakeLockStyle注解，可用于方法和参数
     */
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    /**
     * 注解只能接收的参数集合，这里是亮屏还是灭屏
     */
    public @interface WakeLockStyle {
        String brightScreen = "bright";
        String breathScreen = "breath";
    }
}
