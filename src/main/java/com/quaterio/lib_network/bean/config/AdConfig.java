/*
 * Holds an ad configuration: an md5 string beside a DataBean with one slot object per placement,
 * namely splash, feed, three banners and video. All six slot classes declare the same six fields,
 * yet each is a distinct type. A value of one therefore cannot be assigned to another, and code
 * that handles them alike must repeat itself per type.
 */
package com.quaterio.lib_network.bean.config;

public class AdConfig {

    /**
     * Stored as given; nothing in this class computes it or compares it against data.
     */
    public String md5;
    public DataBean data;

    public static class DataBean {
        /**
         * Each slot field stays null when not set, so readers must check it before use.
         */
        public SplashBean splash;
        public FeedBean feed;
        public Banner1Bean banner1;
        public VideoBean video;
        public Banner2Bean banner2;
        public Banner3Bean banner3;

        public static class SplashBean {
            public String id;
            public String name;
            /**
             * ttl and ad_provider are ints that default to 0 when unset.
             */
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }

        public static class FeedBean {
            public String id;
            public String name;
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }

        public static class Banner1Bean {
            public String id;
            public String name;
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }

        public static class VideoBean {
            public String id;
            public String name;
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }

        public static class Banner2Bean {
            public String id;
            public String name;
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }

        public static class Banner3Bean {
            public String id;
            public String name;
            public int ttl;
            public int ad_provider;
            public String ad_provider_key;
            public String ad_provider_ad_id;
        }
    }
}
