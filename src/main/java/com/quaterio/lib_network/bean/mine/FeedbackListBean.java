/*
 * Maps a feedback history response: the JSON list array becomes payload entries, each with submit
 * time, text, reply and result, alongside a dot_number counter.
 */
package com.quaterio.lib_network.bean.mine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 反馈历史
 */
public class FeedbackListBean {


    /**
     * list : [{"submit_time":"2023-03-29 15:04:01","text":"1234","reply":null,"result":"处理中"}]
     * dot_number : 0
     */

    @SerializedName("list")
    public List<Payload> payload;
    /**
     * A plain int, so it stays 0 when the key is absent.
     */
    @SerializedName("dot_number")
    public int dotNumber;

    public static class Payload {
        @SerializedName("submit_time")
        public String submitTime;
        @SerializedName("text")
        public String content;
        @SerializedName("reply")
        public String replyContent;
        @SerializedName("result")
        public String resultState;

        /**
         * Unannotated, so Gson reads it from the key id as written.
         */
        public String id;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
