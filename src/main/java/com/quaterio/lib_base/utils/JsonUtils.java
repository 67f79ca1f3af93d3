/*
 * Moves image and video metadata between JSON strings and bean lists. The org.json loops log and
 * skip any element that fails to parse. The Gson methods parse a whole array at once, so any
 * exception leaves the returned list empty.
 */
package com.quaterio.lib_base.utils;

import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.bean.ImageBean;
import com.quaterio.lib_base.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    /**
     * 解析 extend 中每一项的 url
     */
    public static List<String> parsingUrlJson(List<String> extend) {
        // A missing "url" field yields an empty string from optString. Elements that fail to parse
        // are skipped, so the output can be shorter than extend, and its indexes may not match.
        List<String> data = new ArrayList<>();

        for (int i = 0; i < extend.size(); i++) {
            String temp = extend.get(i);
            try {
                JSONObject jsonObject = new JSONObject(temp);
                data.add(jsonObject.optString("url"));
            } catch (JSONException e) {
                L.e("ERROR:" + e.toString());
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 解析OSS地址数据
     * @param extend 写入图片原始尺寸
     * @param ossList 加入OSS地址
     */
    public static List<String> parsingOssJson(List<String> extend,List<String> ossList) {
        // Pairs extend[i] with ossList[i] by index. ossList must be at least as long as extend,
        // because an IndexOutOfBoundsException from get is not caught.
        L.i("extend:"+extend.size());
        L.i("ossList:"+ossList.size());
        L.i("0");
        List<String> data = new ArrayList<>();
        L.i("1");
        for (int i = 0; i < extend.size(); i++) {
            String temp = extend.get(i);
            try {
                JSONObject jsonObject = new JSONObject(temp);
                JSONObject object = new JSONObject();
                object.put("url",ossList.get(i));
                // Width and height are copied as strings; a missing field becomes an empty string.
                object.put("img_width",jsonObject.optString("img_width"));
                object.put("img_height",jsonObject.optString("img_height"));
                data.add(object.toString());

                L.i("2");
            } catch (JSONException e) {
                L.e("ERROR:" + e.toString());
                e.printStackTrace();
            }
        }
        return data;
    }

    public static List<ImageBean> parsingNetJsonForList(String extend) {
        List<ImageBean> data = new ArrayList<>();
        try {
            // fromJson finishes before addAll runs, so the list gets either all parsed beans or
            // none.
            data.addAll(GsonUtils.getInstance().getGson().fromJson(extend, new TypeToken<List<ImageBean>>(){}.getType()));
        } catch (Exception e) {
            L.e("ERROR:" + e.toString());
            e.printStackTrace();
        }
        return data;
    }

    public static ArrayList<String> parsingBeanToUrlList(List<ImageBean> beans) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // Keeps the beans' order, one URL per bean.
            data.add(beans.get(i).getUrl());
        }
        return data;
    }


    /**
     * 获取网络图片宽
     **/
    public static ArrayList<Integer> parsingBeanToWidthList(List<ImageBean> beans) {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            data.add(Integer.valueOf(beans.get(i).getImg_width()));
        }
        return data;
    }

    /**
     * 获取网络图片高
     **/
    public static ArrayList<Integer> parsingBeanToHeightList(List<ImageBean> beans) {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            data.add(Integer.valueOf(beans.get(i).getImg_height()));
        }
        return data;
    }

    /**
     * 视频数据转为json
     **/
    public static String parsingVideoData(VideoBean bean){
        // This empty value is returned only when put throws JSONException.
        String data="";
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json drops a key whose value is null, so null bean fields are left out of the
            // output.
            jsonObject.put("video_url",bean.video_url);
            jsonObject.put("cover_image",bean.cover_image);
            jsonObject.put("cover_width",bean.cover_width);
            jsonObject.put("cover_height",bean.cover_height);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析视频数据列表
     */
    public static List<VideoBean> parsingJsonToVideoData(String str){
        List<VideoBean> data = new ArrayList<>();
        try {
            // As with the image list, a parse failure of any kind yields an empty list.
            data.addAll(GsonUtils.getInstance().getGson().fromJson(str, new TypeToken<List<VideoBean>>(){}.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
