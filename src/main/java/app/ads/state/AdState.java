package app.ads.state;

import java.util.List;

/**
 * Counters start at zero; nothing here bounds them, so callers enforce any limit.
 */
public abstract class AdState {

    public String appName;

    public List<String> filterWords;

    public String userId;

    public String adCodeId;

    // 记录 启动广告类型 重新 请求的 次数
    public int bannerRestartCount = 0;
    public int interstitialRestartCount = 0;
    public int videoRestartCount = 0;
    public int feedRestartCount = 0;

    public String slotName;
}
