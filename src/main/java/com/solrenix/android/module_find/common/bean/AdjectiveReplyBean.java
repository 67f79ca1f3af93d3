package com.solrenix.android.module_find.common.bean;

/**
 * 打招呼消息列表项. hasReplyType 0 is a message line (name and content), any other value is the
 * trailing "reply" prompt row.
 */
public class AdjectiveReplyBean {

    private String name;
    private String content;
    private int hasReplyType;

    public AdjectiveReplyBean() {
    }

    public AdjectiveReplyBean(int hasReplyType) {
        this.hasReplyType = hasReplyType;
    }

    public AdjectiveReplyBean(String name, String content, int hasReplyType) {
        this.name = name;
        this.content = content;
        this.hasReplyType = hasReplyType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHasReplyType() {
        return hasReplyType;
    }

    public void setHasReplyType(int hasReplyType) {
        this.hasReplyType = hasReplyType;
    }
}
