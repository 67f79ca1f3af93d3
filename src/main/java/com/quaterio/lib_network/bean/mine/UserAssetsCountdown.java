/*
 * Maps count_down to the int countdown and times to the string exchangeNum, for example 72 and
 * "1".
 */
package com.quaterio.lib_network.bean.mine;

import com.google.gson.annotations.SerializedName;

/**
 * 可兑换倒计时 模型
 */
public class UserAssetsCountdown {
    /**
     * count_down : 72
     * times : 1
     */

    @SerializedName("count_down")
    public int countdown;
    @SerializedName("times")
    public String exchangeNum;
}
