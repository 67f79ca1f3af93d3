/*
 * Holds one read-only code string, which is null until filled.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 最新邀请码
 */
public class GetCode {
    private String code;

    public String getCode() {
        return code;
    }
}
