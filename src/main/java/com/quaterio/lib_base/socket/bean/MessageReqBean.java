/*
 * Mutable model of an outgoing chat frame: callers fill the top-level routing fields and a nested
 * PayloadBean, and the object is then turned into the frame's JSON. Field names carry the wire
 * keys exactly as written, so with a field-based mapper such as the shared Gson instance, renaming
 * a field changes its JSON key.
 */
package com.quaterio.lib_base.socket.bean;

/**
 * 发出的聊天消息帧：{"type":"3","id":..,"conversation_type":"C2C"|"GROUP","deviceNumber":..,"from":..,"to":..,
 * "from_avatar":..,"from_name":..,"payload":{"message_type":..,"content":{..},"send_time":..}}
 */
public class MessageReqBean {

    /**
     * Set by the caller; the bean neither defaults nor checks this tag.
     */
    private String type;
    private String id;
    private String conversation_type;
    /**
     * Write-only here: there is a setter but no getter, so the value can be set for the outgoing
     * frame but cannot be read back through the bean.
     */
    private String deviceNumber;
    private String from;
    private String to;
    private String from_avatar;
    private String from_name;
    private PayloadBean payload;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Nested body of the frame. message_type and send_time are primitives, so an unset one stays 0
     * rather than null, while content stays null until it is set.
     */
    public static class PayloadBean {
        private int message_type;
        private ContentBean content;
        private long send_time;

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public long getSend_time() {
            return send_time;
        }

        public void setSend_time(long send_time) {
            this.send_time = send_time;
        }
    }
}
