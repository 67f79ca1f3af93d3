/*
 * Holds app-wide settings read with Gson: URL strings, a banner list, per-network ad weights, a
 * red-packet round setup and many int switches named hidden_. Two fields carry @SerializedName, so
 * their Java names differ from their keys. The rest bind by field name under Gson's default
 * naming.
 */
package com.quaterio.lib_network.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    public String game_notify_url;
    public List<CircleBanner> square_ad_slides;
    /**
     * The key hidden_task_center binds here, so renaming the field is harmless but changing the
     * annotation string breaks the mapping.
     */
    @SerializedName("hidden_task_center")
    public int hiddenTaskCenter;
    public Config.UrlsBean urls;
    public int hidden_advertisement;
    public int hidden_taimugu;
    public int hidden_id_attestation;
    public int hidden_ad;
    public int hidden_knight_errant;
    public int hidden_integral;
    public int hidden_taskbar;
    public int hidden_chat_multimedia;
    public int hidden_game_center;
    public Config.AdWeight ad_weight;
    public int jackpot;
    public CircleRedPick circle_red_pack;

    public static class AdWeight {
        public int baidu;
        public int youlianghui;
        public int chuanshanjia;
        public int duoniu;
    }

    public  static class CircleRedPick{
        public int per_circle_seconds;
        public List<Integer> assets;
        public int daily_rounds;
    }

    public static class CircleBanner {
        public String url;
        public String image;
    }

    public static class UrlsBean {
        public String assets;
        public String privacy;
        public String agreement;
        public String help;
        public String questionnaire_link;
        public String tai_login_callback_url;
        public String oc_service;
        public String complaint;
        public String share;
        /**
         * Read from the key app_h5 whatever the field's name, since the annotation, not the name,
         * picks the key.
         */
        @SerializedName("app_h5")
        public String userFeedbackDetails;  //用户反馈申述
        public String group_complaint;
        public String ranger;
        public String invitation;
        public String  take_a_look;


    }
}
