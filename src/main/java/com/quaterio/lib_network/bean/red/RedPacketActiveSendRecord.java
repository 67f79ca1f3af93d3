/*
 * One sent red packet record: amount, opened flag, receiving user id and nickname, new-user flag
 * and creation time, with id renamed to recordId.
 */
package com.quaterio.lib_network.bean.red;

import com.google.gson.annotations.SerializedName;

/**
 * 活动赛-红包(发送记录) model
 */
public class RedPacketActiveSendRecord {

    @SerializedName("id")
    public String recordId;
    public int assets;
    @SerializedName("is_open")
    public int isOpen;
    @SerializedName("received_user_id")
    public String receivedUserId;
    public String nickname;
    @SerializedName("is_new")
    public int isNewUser;
    @SerializedName("created_at")
    public String createTime;

}
