/*
 * Exchangeable asset totals kept as strings that start as "0", so unfilled values read as zero
 * rather than null.
 */
package com.quaterio.lib_network.bean.mine;

import com.google.gson.annotations.SerializedName;

/**
 * 我的资产-[可兑换总资产] 模型
 */
public class UserAssetsTotal {
    public String conversionCount = "0";
    @SerializedName("team_available_assets")
    public String teamAvailableAssets = "0";
    @SerializedName("personal_available_assets")
    public String personalAvailableAssets = "0";
}
