/*
 * Holds one long that Gson fills from the JSON key count_down.
 */
package com.quaterio.lib_network.bean.treasure;

import com.google.gson.annotations.SerializedName;

public class TreasureBoxCountdownBean {

    @SerializedName("count_down")
    public long countDown;
}
