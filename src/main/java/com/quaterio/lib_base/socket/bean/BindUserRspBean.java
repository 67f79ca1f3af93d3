/*
 * Reply to the bind request, read through getters only, so instances come from parsing JSON rather
 * than being filled in code.
 */
package com.quaterio.lib_base.socket.bean;

/**
 * 绑定用户的应答：{"type":"response","action":"bindUser","payload":{"request_id":..,"code":0}}，code 为 0 表示成功
 */
public class BindUserRspBean {

    private String type;
    private String action;
    private PayloadBean payload;

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String request_id;
        /**
         * An int that is never assigned stays 0, which reads the same as success.
         */
        private int code;

        public String getRequest_id() {
            return request_id;
        }

        public int getCode() {
            return code;
        }
    }
}
