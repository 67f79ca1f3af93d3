/*
 * Serializable holder for one push message's notification id, message id, title, content, extra
 * text and source platform. Its only method is toString, which prints every field with string
 * values quoted.
 */
package com.quaterio.lib_push.model;

import java.io.Serializable;

/**
 * 一条推送消息
 */
public class PushMessage implements Serializable {

    private int notifyId;
    private String messageId;
    private String title;
    private String content;
    private String extra;
    private String platform;

    @Override
    public String toString() {
        return "PushMessage{" +
                "notifyId=" + notifyId +
                ", messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
