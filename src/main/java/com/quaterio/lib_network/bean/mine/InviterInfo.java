/*
 * Read-only inviter details with three string getters; each returns null when its value was never
 * filled.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 邀请人信息
 */
public class InviterInfo {
    private String nickname;
    private String username;
    private String phone;

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
