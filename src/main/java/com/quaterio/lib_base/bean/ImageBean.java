/*
 * Holds one image entry whose width and height arrive as text and are read back as ints.
 */
package com.quaterio.lib_base.bean;

import android.text.TextUtils;

/**
 * 动态图片：{"url":..,"img_width":..,"img_height":..}。宽高在发布时按文字写入（可能为空），
 * 读取时转成整数，空或非数字为 0。
 */
public class ImageBean {

    private String url;
    private String img_width;
    private String img_height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImg_width() {
        return toInt(img_width);
    }

    public int getImg_height() {
        return toInt(img_height);
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // The text is parsed as a double and then truncated, so "720" gives 720, "12.9" gives
            // 12 and " 300 " gives 300; "abc" throws and yields 0.
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
