/*
 * Read-only answer to the binding check: every field has only a getter. is_bind reads 0 when
 * absent, which falls on the not-bound side of the is_bind test described above.
 */
package com.quaterio.lib_network.bean.tmg;

import java.io.Serializable;

/**
 * 是否已绑定第三方账号：is_bind 为 1 时带登录信息，否则带 authCode 用于绑定
 */
public class IsBindTai implements Serializable {
    private int is_bind;
    private String token;
    private String user_id;
    private String action_type;
    private String authCode;

    public int getIs_bind() {
        return is_bind;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAuthCode() {
        return authCode;
    }
}
