/*
 * Holds one chat message as a mutable bean. The constructor fixes who the message belongs to, who
 * sent it and when; setters fill in the display extras (size, notification, sender name and
 * avatar, the app_* fields) later, on the same object. Because it is Serializable and every field
 * is a String, int or long, a whole message can be written with Java serialization.
 */
package com.quaterio.lib_db.data;

import java.io.Serializable;

/**
 * One chat message row of tb_chat_details. The first nine fields are constructor arguments; the
 * rest start at 0 or null and are set afterwards.
 */
public class ChatDetailsData implements Serializable {
    /**
     * chatId, userId, isMe, friendId, personId and msgTime have getters but no setters, so after
     * construction only the constructor's values can be read back.
     */
    private String chatId;//消息id
    private String userId;//当前用户id
    /**
     * Stored as an int, not a boolean, so readers compare against 0 and 1; nothing here rejects
     * other values.
     */
    private int isMe;//0=对方 1=自己
    private String friendId;//会话id(好友或群)
    private String personId;//发送人id
    private int msgType;
    private String msg;
    /**
     * A long, while notify_time and mediaTime are Strings, so comparing message time with those
     * times needs parsing first.
     */
    private long msgTime;
    /**
     * Has a setter so the send state can change in place on an existing message object without
     * rebuilding it.
     */
    private int detailsState;//发送状态
    /**
     * width and height read 0 until their setters run, so 0 is also what an unknown size looks
     * like.
     */
    private int width;
    private int height;
    private int notify_type;
    private String notify_abstract;
    private String notify_time;
    private String notify_url;
    private String mediaTime;
    private int redMark;
    /**
     * Same int flag pattern as isMe; it stays 0 unless setIsAitMe is called.
     */
    private int isAitMe;//0=否 1=是
    private String name;
    private String avatar;
    /**
     * Kept as raw text; nothing in this class parses or checks the JSON.
     */
    private String expand;//json扩展字段
    private String app_id;
    private String app_logo;
    private String app_name;
    private String app_url;
    private String app_introduction;

    /**
     * Copies the nine values as given, with no checks; null Strings stay null.
     */
    public ChatDetailsData(String chatId, String userId, int isMe, String friendId, String personId, int msgType, String msg, long msgTime, int detailsState) {
        this.chatId = chatId;
        this.userId = userId;
        this.isMe = isMe;
        this.friendId = friendId;
        this.personId = personId;
        this.msgType = msgType;
        this.msg = msg;
        this.msgTime = msgTime;
        this.detailsState = detailsState;
    }

    public String getChatId() {
        return chatId;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsMe() {
        return isMe;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getPersonId() {
        return personId;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * msgType and msg are the only content fields with setters, so a message's type and text can
     * be rewritten after creation while its ids and time cannot.
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public int getDetailsState() {
        return detailsState;
    }

    public void setDetailsState(int detailsState) {
        this.detailsState = detailsState;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(int notify_type) {
        this.notify_type = notify_type;
    }

    public String getNotify_abstract() {
        return notify_abstract;
    }

    public void setNotify_abstract(String notify_abstract) {
        this.notify_abstract = notify_abstract;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(String mediaTime) {
        this.mediaTime = mediaTime;
    }

    public int getRedMark() {
        return redMark;
    }

    public void setRedMark(int redMark) {
        this.redMark = redMark;
    }

    public int getIsAitMe() {
        return isAitMe;
    }

    public void setIsAitMe(int isAitMe) {
        this.isAitMe = isAitMe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getApp_introduction() {
        return app_introduction;
    }

    public void setApp_introduction(String app_introduction) {
        this.app_introduction = app_introduction;
    }
}
