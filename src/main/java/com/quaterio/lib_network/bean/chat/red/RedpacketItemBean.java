/*
 * A single read-only row type serves both received and sent records. Fields that do not apply to a
 * row's kind simply stay at Java defaults, 0 or null, unless something sets them. Amounts are ints
 * in whatever unit arrives, and created_at is kept as unparsed text.
 */
package com.quaterio.lib_network.bean.chat.red;

import java.io.Serializable;

/**
 * 红包记录一行：收到的（nickname、get_money、red_pack_id）或发出的（数量、总额、status 1 已过期）
 */
public class RedpacketItemBean implements Serializable {
    private int id;
    private int red_pack_id;
    private String nickname;
    private int get_money;
    private int total_money;
    private int number;
    private int get_number;
    private int status;
    private String created_at;

    public int getId() {
        return id;
    }

    public int getRed_pack_id() {
        return red_pack_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGet_money() {
        return get_money;
    }

    public int getTotal_money() {
        return total_money;
    }

    public int getNumber() {
        return number;
    }

    public int getGet_number() {
        return get_number;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
