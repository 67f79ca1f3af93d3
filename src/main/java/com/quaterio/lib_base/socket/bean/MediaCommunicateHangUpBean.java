/*
 * Gson binding for a message naming a channel, a closing user, a type and a group; its accessors
 * only read and write those fields.
 */
package com.quaterio.lib_base.socket.bean;

import com.google.gson.annotations.SerializedName;

public class MediaCommunicateHangUpBean {

    /**
     * channel_id : 1642407131541527255
     * close_user_id : 1
     */

    private String channel_id;
    /**
     * Gson fills this from close_user_id or cancel_user_id, whichever key is present, and the
     * later one wins if both are; serialized JSON always uses close_user_id.
     */
    @SerializedName(value = "close_user_id", alternate = "cancel_user_id")
    private String close_user_id;
    /**
     * Bound to the JSON key type, so the field name itself never appears in JSON.
     */
    @SerializedName("type")
    private String cancelOrCloseType;
    private String group_id;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getClose_user_id() {
        return close_user_id;
    }

    public void setClose_user_id(String close_user_id) {
        this.close_user_id = close_user_id;
    }

    public String getCancelOrCloseType() {
        return cancelOrCloseType;
    }

    public void setCancelOrCloseType(String cancelOrCloseType) {
        this.cancelOrCloseType = cancelOrCloseType;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
