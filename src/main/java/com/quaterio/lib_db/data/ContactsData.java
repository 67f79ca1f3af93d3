/*
 * Represents one contact: the friend relation ID, the contact's user ID, names, avatar, index
 * letter, label IDs and titles, sticky and do-not-disturb values, memo name and guard, plus five
 * boolean flags. Equality and hashing read only friendId, so collections match contacts by that ID
 * even when other fields differ. The constructor sets thirteen values; id, strongReminder and the
 * boolean flags are left to setters and start at 0 or false.
 */
package com.quaterio.lib_db.data;

import java.io.Serializable;

public class ContactsData implements Serializable {
    private String userId;
    private String userName;
    private String userNickName;
    private String userAvatar;//头像
    private boolean isEnable = false;
    private boolean checkTemp;
    private boolean isCurrentLabel;
    private int messageToNotDisturb;

    private String letter;
    private boolean isFirstAppear;
    private boolean isGrayEnable = false;
    // 是否强提醒 0->不 1->是
    private int strongReminder;
    /**
     * Not a constructor argument and not part of equals; it stays 0 until setId is called.
     */
    private int id;

    private String friendId;

    private String labelIds;
    private String labelTitles;

    private int stickyChat;
    private float stickyChatTime;
    private String memoName;
    private int guard;

    /**
     * friendId comes first and userId second, both Strings, so swapping them compiles but changes
     * the key that equals and hashCode use.
     */
    public ContactsData(String friendId,String userId, String userName, String userNickName, String userAvatar, int messageToNotDisturb, String letter, String labelIds, String labelTitles, int stickyChat, float stickyChatTime, String memoName, int guard) {
        this.friendId = friendId;
        this.userId = userId;
        this.userName = userName;
        this.userNickName = userNickName;
        this.userAvatar = userAvatar;
        this.messageToNotDisturb = messageToNotDisturb;
        this.letter = letter;
        this.labelIds = labelIds;
        this.labelTitles = labelTitles;
        this.stickyChat = stickyChat;
        this.stickyChatTime = stickyChatTime;
        this.memoName = memoName;
        this.guard = guard;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getMessageToNotDisturb() {
        return messageToNotDisturb;
    }

    public void setMessageToNotDisturb(int messageToNotDisturb) {
        this.messageToNotDisturb = messageToNotDisturb;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public String getLabelTitles() {
        return labelTitles;
    }

    public void setLabelTitles(String labelTitles) {
        this.labelTitles = labelTitles;
    }

    public int getStickyChat() {
        return stickyChat;
    }

    public void setStickyChat(int stickyChat) {
        this.stickyChat = stickyChat;
    }

    public float getStickyChatTime() {
        return stickyChatTime;
    }

    public void setStickyChatTime(float stickyChatTime) {
        this.stickyChatTime = stickyChatTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStrongReminder() {
        return strongReminder;
    }

    public void setStrongReminder(int strongReminder) {
        this.strongReminder = strongReminder;
    }

    public boolean isCheckTemp() {
        return checkTemp;
    }

    public void setCheckTemp(boolean checkTemp) {
        this.checkTemp = checkTemp;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isCurrentLabel() {
        return isCurrentLabel;
    }

    public void setCurrentLabel(boolean currentLabel) {
        isCurrentLabel = currentLabel;
    }

    public boolean isFirstAppear() {
        return isFirstAppear;
    }

    public void setFirstAppear(boolean firstAppear) {
        isFirstAppear = firstAppear;
    }

    public boolean isGrayEnable() {
        return isGrayEnable;
    }

    public void setGrayEnable(boolean grayEnable) {
        isGrayEnable = grayEnable;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getMemoName() {
        return memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public int getGuard() {
        return guard;
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    /**
     * After the null check it calls friendId.equals on this object, so a contact whose own
     * friendId is null throws NullPointerException here, while a null friendId on the argument
     * gives false. For example, two contacts with friendId "7" but different userName values are
     * equal. Arguments of other types fall back to identity and return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ContactsData) {
            ContactsData data = (ContactsData) obj;
            return friendId.equals(data.getFriendId());
        }
        return super.equals(obj);
    }

    /**
     * Returns 0 for a null friendId instead of throwing; equal friendIds give equal hashes, in
     * line with equals.
     */
    @Override
    public int hashCode() {
        return friendId != null ? friendId.hashCode() : 0;
    }
}
