/*
 * Check result that flags repeated recipients with isRepetition and lists each repeated user's id
 * and nickname.
 */
package com.quaterio.lib_network.bean.red;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动赛-红包(校验发送红包用户) model
 */
public class RedPacketActiveSendCheck {

    @SerializedName("is_repetition")
    public int isRepetition;
    /**
     * Stays null when the key is missing, so check before iterating.
     */
    @SerializedName("repetition_user_info")
    public List<RepetitionUserInfo> repetitionUserInfo;

    public static class RepetitionUserInfo {
        @SerializedName("user_id")
        public String userId;
        public String nickname;
    }
}
