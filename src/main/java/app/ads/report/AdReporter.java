/*
 * Turns each ad-type call into one info log line under the tag AdReporter and keeps no state
 * between calls; each public method only names its ad type and hands it to the shared report
 * method.
 */
package app.ads.report;

import android.util.Log;

/**
 * 广告事件上报：各类广告回调在出错或展示时调用，参数为广告平台序号 (0 = 穿山甲)。
 * 只在本地打印一行日志。
 */
public class AdReporter {

    private static final String TAG = "AdReporter";

    private AdReporter() {
    }

    //开屏广告
    public static void reportSplash(int platform) {
        report("splash", platform);
    }

    //横幅广告
    public static void reportBanner(int platform) {
        report("banner", platform);
    }

    //信息流广告
    public static void reportFeed(int platform) {
        report("feed", platform);
    }

    //插页广告
    public static void reportInterstitial(int platform) {
        report("interstitial", platform);
    }

    //激励视频
    public static void reportVideo(int platform) {
        report("video", platform);
    }

    /**
     * Joins the type and platform with a colon, so reportBanner(0) logs "banner:0".
     */
    private static void report(String type, int platform) {
        Log.i(TAG, type + ":" + platform);
    }
}
