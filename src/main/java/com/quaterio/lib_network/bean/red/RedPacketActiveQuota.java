/*
 * Quota record for sending red packets: id, user, available quota, replenishment count, new-user
 * flag and timestamps, with id renamed to quotaId.
 */
package com.quaterio.lib_network.bean.red;

import com.google.gson.annotations.SerializedName;

/**
 * 活动赛-红包(可发放額度) model
 */
public class RedPacketActiveQuota {

    @SerializedName("id")
    public String quotaId;
    /**
     * The annotation repeats the field name, so the key stays camelCase userId.
     */
    @SerializedName("userId")
    public String userId;
    public String username;
    @SerializedName("available_quota")
    public int availableQuota;
    @SerializedName("replenishment_times")
    public int replenishmentTimes;
    @SerializedName("is_new")
    public int isNewUser;
    @SerializedName("created_at")
    public String createAt;
    @SerializedName("updated_at")
    public String updateAt;
}
