/*
 * Read-only record of one saved meme image: its address, pixel size, sort position, timestamps
 * kept as strings, and an MD5 of the image. There are no setters, so rows can be replaced but not
 * edited.
 */
package com.quaterio.lib_network.bean.friend;

import java.io.Serializable;

/**
 * 用户收藏的表情
 */
public class UserMemeListBean implements Serializable {
    private String memeId;
    private String userId;
    private String url;
    /**
     * Both sizes are 0 when absent, so a ratio such as width / height must guard against a zero
     * height.
     */
    private int width;
    private int height;
    private int sort;
    private String createAt;
    private String updateAt;
    private String imgMd5;

    public String getMemeId() {
        return memeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSort() {
        return sort;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getImgMd5() {
        return imgMd5;
    }
}
