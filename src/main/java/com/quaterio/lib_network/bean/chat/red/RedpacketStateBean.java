/*
 * Serializable holder whose single getter returns the status code as received.
 */
package com.quaterio.lib_network.bean.chat.red;

import java.io.Serializable;

/**
 * 红包状态码
 */
public class RedpacketStateBean implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
