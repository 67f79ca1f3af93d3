// Stand-in for the Umeng share SDK's PlatformConfig: the WeChat/QQ app keys, not needed as no share
// is ever sent.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
