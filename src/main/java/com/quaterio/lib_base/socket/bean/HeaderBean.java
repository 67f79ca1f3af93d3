/*
 * Read-only holder for the server's first frame after connecting, giving its type tag, server
 * timestamp and client id.
 */
package com.quaterio.lib_base.socket.bean;

/**
 * 连接建立后服务端发来的首帧：{"type":"header","server_ts":..,"client_id":..}
 */
public class HeaderBean {

    private String type;
    private long server_ts;
    private String client_id;

    public String getType() {
        return type;
    }

    public long getServer_ts() {
        return server_ts;
    }

    public String getClient_id() {
        return client_id;
    }
}
