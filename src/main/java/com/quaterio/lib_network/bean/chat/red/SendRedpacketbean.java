/*
 * Wraps a single private red_pack_id string behind a plain getter and setter.
 */
package com.quaterio.lib_network.bean.chat.red;

public class SendRedpacketbean {
    private String red_pack_id;
    public String getRed_pack_id() {
        return red_pack_id;
    }

    public void setRed_pack_id(String red_pack_id) {
        this.red_pack_id = red_pack_id;
    }

}
