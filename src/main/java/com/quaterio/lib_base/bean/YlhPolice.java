package com.quaterio.lib_base.bean;

import java.util.List;

/**
 * desc ：广告加载策略
 */
public class YlhPolice {
    public String app_id;//应用APPID
    public List<String> banner_id;//横幅广告位id
    public String feed_id;//信息流广告位id
    public String interstitial_id;//插屏广告位id
    public String video_id;//视频广告位id
    public String full_id;//全屏广告位id
    public int weight;//广告配置权重



    /**
     * Starts false. weight has no range enforced here.
     */
    public boolean select = false;
}
