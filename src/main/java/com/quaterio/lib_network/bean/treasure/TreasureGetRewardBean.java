/*
 * Holds two ints; Gson maps the second from the key reward_video.
 */
package com.quaterio.lib_network.bean.treasure;

import com.google.gson.annotations.SerializedName;

public class TreasureGetRewardBean {

    public int reward;
    @SerializedName("reward_video")
    public int rewardVideo;
}
