/*
 * Reads only the action string from a scan result's payload. getPayload returns null when no
 * payload came in, so check it before calling getAction.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 扫码结果的通用解析：只读 payload.action（openUrl / showText 等）
 */
public class CheckScans {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String action;

        public String getAction() {
            return action;
        }
    }
}
