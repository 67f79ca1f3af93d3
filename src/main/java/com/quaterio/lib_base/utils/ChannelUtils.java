/*
 * Reads the build channel string from the application's manifest meta-data under the key
 * VERSION_CHANNEL. The constants name the channel values that callers can compare against. The
 * debug value is kept only when the package lookup fails.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    public static final String CHANNEL_NAME_DEBUG = "debugVersion";
    public static final String CHANNEL_NAME_RELEASE = "releaseVersion";
    public static final String CHANNEL_NAME_SERVER1 = "server1Version";
    public static final String CHANNEL_NAME_OTHER = "otherVersion";
    public static final String CHANNEL_NAME_JAVA = "javaVersion";


    //打包区分渠道
    public static String getVersionChannel(Context context) {
        // This value is returned only if NameNotFoundException is thrown. If the bundle exists but
        // has no VERSION_CHANNEL key, getString returns null, and null is returned.
        String channel = CHANNEL_NAME_DEBUG;
        try {
            // 注意此处为ApplicationInfo 而不是 ActivityInfo,meta-data在application标签中
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // 从挖坑的地方获取属性
            channel = appInfo.metaData.getString("VERSION_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
