package com.quaterio.lib_network.bean.config;

/**
 * The version is a String, so comparing values such as 1.10 and 1.2 is not numeric in this type.
 */
public class CheckVersion {

    public String version; //当前最高版本号，如: 1.2
    public int enforce; //是否强制更新 0-否 1-是
    public String description;  //更新内容
    public String download_url; //下载地址
    public int is_new_version; //当前版本是否有更新
    public String plist_url; //	IOS更新使用
    public String qcode_url; //	app下载二维码
    public int type;  // 1:android,2:ios

}
