/*
 * Maps Build.MANUFACTURER to one of six ROM labels by upper-cased substring match. The first
 * answer is cached in a static field for the rest of the process.
 */
package com.quaterio.lib_push.utils;

import android.os.Build;

/**
 * 按厂商判断手机系统（ROM），上报推送别名时一起带上
 */
public class RomUtil {

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_OTHER = "OTHER";

    private static String sName;

    public static String getName() {
        if (sName == null) {
            // A null manufacturer becomes "" and so falls through every check to ROM_OTHER.
            String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
            // Checks run top to bottom and the first match wins; e.g. "HONOR" maps to EMUI and
            // "ONEPLUS" to OPPO, while an unknown maker maps to OTHER.
            if (manufacturer.contains("XIAOMI") || manufacturer.contains("REDMI")) {
                sName = ROM_MIUI;
            } else if (manufacturer.contains("HUAWEI") || manufacturer.contains("HONOR")) {
                sName = ROM_EMUI;
            } else if (manufacturer.contains("MEIZU")) {
                sName = ROM_FLYME;
            } else if (manufacturer.contains("OPPO") || manufacturer.contains("REALME") || manufacturer.contains("ONEPLUS")) {
                sName = ROM_OPPO;
            } else if (manufacturer.contains("VIVO")) {
                sName = ROM_VIVO;
            } else {
                sName = ROM_OTHER;
            }
        }
        // Later calls skip the manufacturer checks and return the cached label.
        return sName;
    }
}
