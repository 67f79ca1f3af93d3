/*
 * Read-only summary of red-packet records; money and counts are stored as strings, so callers must
 * parse them before doing arithmetic.
 */
package com.quaterio.lib_network.bean.chat.red;

import java.io.Serializable;

/**
 * 红包记录汇总
 */
public class RedpacketRecordBean implements Serializable {
    private String nickname;
    private String total_money;
    private String total_number;
    private String best_luck_number;

    public String getNickname() {
        return nickname;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getBest_luck_number() {
        return best_luck_number;
    }
}
