/*
 * Reads the IMEI for slot 0 by calling TelephonyManager.getImei(int) through reflection, and
 * returns a fixed prompt text when the call fails.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PhoneIdUtil {
    // 通过反射获取 imei，获取失败时返回提示文字
    public static String getImei(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // If getImei(int) is absent, NoSuchMethodException is thrown. A SecurityException
            // raised inside the call arrives wrapped in InvocationTargetException. Both cases end
            // in the fallback text.
            Method method = mTelephonyMgr.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(mTelephonyMgr, 0);
            return imei;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return "请获取 imei ";
    }
}
