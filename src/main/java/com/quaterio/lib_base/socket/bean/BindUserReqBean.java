/*
 * Request body that binds the connection to a user. Its field names match the JSON keys shown
 * above, so it can be serialized as is; the token sits in the nested PayloadBean.
 */
package com.quaterio.lib_base.socket.bean;

/**
 * 绑定用户请求：{"id":..,"type":"2","action":"bindUser","payload":{"token":..}}
 */
public class BindUserReqBean {

    private String id;
    private String type;
    private String action;
    private PayloadBean payload;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Static nested, so it can be created without an outer instance, as a JSON library needs when
     * building or reading it.
     */
    public static class PayloadBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
