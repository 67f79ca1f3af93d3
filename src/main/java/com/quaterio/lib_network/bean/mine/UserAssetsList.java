/*
 * Describes one asset record with its owner, type, team and personal amounts, source user and
 * timestamps, renaming snake_case keys through Gson annotations.
 */
package com.quaterio.lib_network.bean.mine;

import com.google.gson.annotations.SerializedName;

/**
 * 我的资产 模型
 */
public class UserAssetsList {
    public int id;
    @SerializedName("user_id")
    public String userId;
    /**
     * Amounts use long so large totals do not overflow an int.
     */
    public long assets;
    public int type;
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("team_amount")
    public long teamAmount;
    @SerializedName("personal_amount")
    public long personalAmount;
    @SerializedName("behavior_at")
    public String behaviorAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("from_user_id")
    public String fromUserId;
}
