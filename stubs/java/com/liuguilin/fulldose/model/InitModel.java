// Stand-in for the fulldose ad wrapper's InitModel: the built-in ad config (CSJ/Pangle and YLH/GDT
// ids, platforms, weights). The stand-in manager keeps it but needs none of it.
package com.liuguilin.fulldose.model;

import java.util.List;

public class InitModel {

    public CsjConfig mCsjConfig;
    public YLHConfig mYLHConfig;
    public List<Integer> mPlatform;
    public int algorithm;
    public boolean isDebug;

    public static class CsjConfig {
        public String appId;
        public String appName;
        public String fullId;
        public List<String> bannerId;
        public String feedId;
        public String interstitialId;
        public String videoId;
        public int weight;
    }

    public static class YLHConfig {
        public String appId;
        public List<String> bannerId;
        public String feedId;
        public String fullId;
        public String interstitialId;
        public String videoId;
        public int weight;
    }
}
