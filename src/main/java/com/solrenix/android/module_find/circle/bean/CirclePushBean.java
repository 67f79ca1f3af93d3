package com.solrenix.android.module_find.circle.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态时选择的图片项, type 0 为添加按钮, 1 为图片
 * Kept in SP with the draft, so it stays a plain Gson bean.
 */
public class CirclePushBean {

    private int type;
    //本地图片路径
    private String path;
    private int imgWidth;
    private int imgHeight;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * 图片数据转为json, 放入动态的 extend: {"url":path,"img_width":w,"img_height":h}
     * The url is the local path until PushFeedTask swaps in the OSS address.
     */
    public String toImageJson() {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", path);
            jsonObject.put("img_width", imgWidth);
            jsonObject.put("img_height", imgHeight);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
