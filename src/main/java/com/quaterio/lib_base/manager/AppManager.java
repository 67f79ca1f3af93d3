/*
 * Static helpers that check whether given packages are installed and that open one app or its
 * store page. Each install check scans the full installed-package list through isAppInstall.
 * openTmgApp starts the package's launch intent, and openTmgLink opens a web link. Both print and
 * swallow any exception.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class AppManager {

    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";//百度地图包名
    public static final String GD_MAP_PACKAGE = "com.autonavi.minimap";//高德地图包名

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String QQ_RUN_CLASS = "com.tencent.mobileqq.activity.JumpActivity";

    private static final String WE_CHAT_PACKAGE = "com.tencent.mm";

    private static final String TMG_PACKAGE = "com.taimukeji.taimu";
    private static final String TMG_LINK = "https://sj.qq.com/myapp/detail.htm?apkName=com.taimukeji.taimu";

    /**
     * wechat installed
     */
    public static boolean isWeChatInstall(Context context) {
        return isAppInstall(context, WE_CHAT_PACKAGE);
    }

    /**
     * qq installed
     */
    public static boolean isQQInstall(Context context) {
        return isAppInstall(context, QQ_PACKAGE);
    }

    public static boolean isTmgInstall(Context context) {
        return isAppInstall(context, TMG_PACKAGE);
    }

    /**
     * True if either map app is installed; the second lookup runs only when the first finds
     * nothing.
     */
    public static boolean isInstallMap(Context context) {
        return isAppInstall(context, BAIDU_MAP_PACKAGE)
                || isAppInstall(context, GD_MAP_PACKAGE);
    }

    /**
     * Is Baidu Map Installed?
     *
     * @param context context
     * @return true means already installed, false means not installed
     */
    public static boolean isInstallBaiduMap(Context context) {
        return isAppInstall(context, BAIDU_MAP_PACKAGE);
    }

    /**
     * Is Gaode Map Installed?
     *
     * @param context context
     * @return true means already installed, false means not installed
     */
    public static boolean isInstallGdMap(Context context) {
        return isAppInstall(context, GD_MAP_PACKAGE);
    }

    /**
     * Is the app installed?
     */
    public static boolean isAppInstall(Context context, String pkg) {
        // Fetches the whole installed list on every call, so each check repeats the scan; on newer
        // Android versions the list may leave out packages not visible to this app.
        List<PackageInfo> infoList = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < infoList.size(); i++) {
            String strName = infoList.get(i).packageName;
            // Exact, case-sensitive match; a null pkg never matches, so the method returns false.
            if (strName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    public static void openTmgApp(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Returns null when the package has no launch intent; any exception from starting it
            // is caught below.
            Intent intent = packageManager.getLaunchIntentForPackage(TMG_PACKAGE);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openTmgLink(Context context) {
        try {
            // Implicit ACTION_VIEW intent for the link; if no activity can handle it, the
            // exception is caught and printed.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(TMG_LINK));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
