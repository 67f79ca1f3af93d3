/*
 * Carries a greeting's sender nickname and text. Only content has a setter, so callers may rewrite
 * the text but not the sender.
 */
package com.quaterio.lib_network.bean.find.common;

import java.io.Serializable;

/**
 * 打招呼消息
 */
public class AdjectiveMsgBean implements Serializable {
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
