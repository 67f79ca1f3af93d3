// Stand-in for the Bugly crash-report SDK: its cloud can't be had here, so nothing is reported.
// Crashes keep the platform's default handling.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
