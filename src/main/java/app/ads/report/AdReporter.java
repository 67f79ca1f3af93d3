package app.ads.report;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告事件上报：各类广告回调在出错或展示时调用，参数为广告平台序号 (0 = 穿山甲)。
 * 只在本地按 类型+平台 计数，并打印一行日志。
 */
public class AdReporter {

    private static final String TAG = "AdReporter";

    private static final Map<String, Integer> COUNTS = new HashMap<>();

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

    private static synchronized void report(String type, int platform) {
        String key = type + ":" + platform;
        Integer count = COUNTS.get(key);
        count = count == null ? 1 : count + 1;
        COUNTS.put(key, count);
        Log.i(TAG, key + " " + count);
    }
}
