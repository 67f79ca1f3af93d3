/*
 * Read-only lookup result for one user: every field has only a getter. status and apply_type are
 * ints that read 0 when absent, so an absent value cannot be told apart from a real 0.
 */
package com.quaterio.lib_network.bean.friend;

import java.io.Serializable;

/**
 * 按手机号/ID 搜索到的用户，status 见 AddFriendActivity
 */
public class SearchFriendsByPhone implements Serializable {
    private String user_id;
    private String nickname;
    private String avatar;
    private int status;
    private int apply_type;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public int getApply_type() {
        return apply_type;
    }
}
