/*
 * Represents one group in a list: ID, user ID, name, avatar, do-not-disturb and sticky values,
 * member count, type and a stick_warn string, plus a state int. Equality and hashing read only
 * groupId, so entries for the same group match even when names or counts differ. state is not a
 * constructor argument; it starts at 0 and changes only through setState.
 */
package com.quaterio.lib_db.data;

public class GroupListData {
    private String groupId;
    private String userId;
    private String groupName;
    private String groupAvatar;
    private int notDisturb;
    private int memberNum;
    private int stickyChat;
    private float stickyChatTime;
    private String type;
    private String stick_warn;

    /**
     * Takes stick_warn before type, the reverse of their field order; both are Strings, so swapped
     * arguments compile and each value is stored in the other's field.
     */
    public GroupListData(String groupId, String userId, String groupName, String groupAvatar, int notDisturb, int memberNum, int stickyChat, float stickyChatTime, String stick_warn, String type) {
        this.groupId = groupId;
        this.userId = userId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.notDisturb = notDisturb;
        this.memberNum = memberNum;
        this.stickyChat = stickyChat;
        this.stickyChatTime = stickyChatTime;
        this.stick_warn = stick_warn;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStickyChat() {
        return stickyChat;
    }

    public void setStickyChat(int stickyChat) {
        this.stickyChat = stickyChat;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(int notDisturb) {
        this.notDisturb = notDisturb;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public float getStickyChatTime() {
        return stickyChatTime;
    }

    public void setStickyChatTime(float stickyChatTime) {
        this.stickyChatTime = stickyChatTime;
    }

    /**
     * Not part of equals or hashCode, so changing it does not affect finding this group in a
     * hash-based collection.
     */
    private int state = 0;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStick_warn() {
        return stick_warn;
    }

    public void setStick_warn(String stick_warn) {
        this.stick_warn = stick_warn;
    }

    /**
     * Calls groupId.equals on this object, so a null groupId here throws NullPointerException,
     * while a null groupId on the argument gives false. Null returns false from the explicit
     * check, and other types return false through the identity fallback.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GroupListData) {
            GroupListData data = (GroupListData) obj;
            return groupId.equals(data.getGroupId());
        }
        return super.equals(obj);
    }

    /**
     * Returns 0 for a null groupId; equal groupIds give equal hashes, matching equals.
     */
    @Override
    public int hashCode() {
        return groupId == null ? 0 : groupId.hashCode();
    }
}
