/*
 * Thin wrapper over android.util.Log offering info, debug, warn and error levels, each with a
 * default-tag and an explicit-tag form. Every method checks the public static isPrintLog flag
 * first. When the flag is set, the method logs to logcat and then passes the same tag and message
 * to writeLocal.
 */
package com.quaterio.lib_base.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class L {
    /**
     * Tag used by the single-argument methods.
     */
    private static final String TAG = "YaoChat";
    //Log语句是否开启
    public static boolean isPrintLog = true;
    //创建SimpleDateFormat显示时间
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    public static void i(String msg) {
        // Setting isPrintLog to false at runtime stops both logcat output and writeLocal calls for
        // every level.
        if (isPrintLog) {
            Log.i(TAG, msg);
            writeLocal(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isPrintLog) {
            Log.i(tag, msg);
            writeLocal(tag, msg);
        }
    }

    public static void d(String msg) {
        if (isPrintLog) {
            Log.d(TAG, msg);
            writeLocal(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isPrintLog) {
            Log.d(tag, msg);
            writeLocal(tag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrintLog) {
            Log.w(TAG, msg);
            writeLocal(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isPrintLog) {
            Log.w(tag, msg);
            writeLocal(tag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrintLog) {
            Log.e(TAG, msg);
            writeLocal(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isPrintLog) {
            Log.e(tag, msg);
            writeLocal(tag, msg);
        }
    }

    private static void writeLocal(String tag, String data) {
    }
}
