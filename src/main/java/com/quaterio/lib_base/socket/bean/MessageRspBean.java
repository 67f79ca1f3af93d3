/*
 * Read-only model of an incoming chat frame. It has only getters and no constructor arguments, so
 * its fields stay at their defaults unless a field-reflecting parser such as Gson fills them. Its
 * PayloadBean is a separate nested class from MessageReqBean's, so the two cannot be swapped even
 * though their shapes match.
 */
package com.quaterio.lib_base.socket.bean;

/**
 * 收到的聊天消息帧，结构同 MessageReqBean
 */
public class MessageRspBean {

    private String type;
    private String id;
    private String conversation_type;
    private String from;
    private String to;
    private String from_avatar;
    private String from_name;
    private PayloadBean payload;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_name() {
        return from_name;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    /**
     * Absent numeric keys leave message_type and send_time at 0.
     */
    public static class PayloadBean {
        private int message_type;
        private ContentBean content;
        private long send_time;

        public int getMessage_type() {
            return message_type;
        }

        public ContentBean getContent() {
            return content;
        }

        public long getSend_time() {
            return send_time;
        }
    }
}
