/*
 * Represents one chat list entry: the chat ID, user and request IDs, chat type, message text and
 * type, time, count and state, plus sticky, mention and JSON extension values. Identity rests on
 * chatId alone: equals and hashCode read only it, so two objects for the same chat match in
 * hash-based collections even when counts or messages differ. The constructor fills the core
 * fields; stickyChat, chatStickyTime, isAitMe, expand and checkTemp start at 0, null or false and
 * are set afterwards.
 */
package com.quaterio.lib_db.data;

import java.io.Serializable;

public class ChatListData implements Serializable {
    private String chatId;
    private String userId;
    private String requestId;
    private String chatType;
    private int msgType;
    private String chatMsg;
    private long chatTime;
    private int chatCount;
    private int chatState;
    private boolean checkTemp;


    /**
     * These flags are ints rather than booleans, and the setters store any int as given, not only
     * 0 or 1.
     */
    private int stickyChat;//0=否 1=是
    private long chatStickyTime;
    private int isAitMe;//0=否 1=是
    private String expand;//json扩展字段

    @Override
    public int hashCode() {
        // chatId must be non-null or this throws. Hashes on chatId alone, matching equals.
        return chatId.hashCode();
    }

    /**
     * Calls equals on the other object's chatId, so that side must be non-null; a null chatId on
     * this side just yields false. Null and other types fall back to Object identity and return
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChatListData) {
            return ((ChatListData) obj).getChatId().equals(chatId);
        }
        return super.equals(obj);
    }

    /**
     * userId and requestId are adjacent String parameters after chatId, so swapped arguments
     * compile without error and land in the wrong fields.
     */
    public ChatListData(String chatId, String userId, String requestId, String chatType, int msgType, String chatMsg, long chatTime, int chatCount, int chatState) {
        this.chatId = chatId;
        this.userId = userId;
        this.requestId = requestId;
        this.chatType = chatType;
        this.msgType = msgType;
        this.chatMsg = chatMsg;
        this.chatTime = chatTime;
        this.chatCount = chatCount;
        this.chatState = chatState;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public int getIsAitMe() {
        return isAitMe;
    }

    public void setIsAitMe(int isAitMe) {
        this.isAitMe = isAitMe;
    }

    public long getChatStickyTime() {
        return chatStickyTime;
    }

    public void setChatStickyTime(long chatStickyTime) {
        this.chatStickyTime = chatStickyTime;
    }

    public int getStickyChat() {
        return stickyChat;
    }

    public void setStickyChat(int stickyChat) {
        this.stickyChat = stickyChat;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public long getChatTime() {
        return chatTime;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public int getChatState() {
        return chatState;
    }

    public void setChatState(int chatState) {
        this.chatState = chatState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCheckTemp() {
        return checkTemp;
    }

    public void setCheckTemp(boolean checkTemp) {
        this.checkTemp = checkTemp;
    }
}
