/*
 * Represents one member of a chat group, keyed by childUserId, with the user and group IDs, role,
 * join time, display names, avatar and an index letter. Equality and hashing read only
 * childUserId, while sorting reads only letter, so a list of members sorts by letter but a
 * hash-based set keeps one entry per childUserId. Fields outside the constructor, such as id,
 * layoutType, the check and enable flags and guard, start at Java defaults and are filled through
 * setters.
 */
package com.quaterio.lib_db.data;

import java.io.Serializable;

public class ChatGroupData implements Serializable, Comparable<ChatGroupData> {
    private String childUserId;
    private String userId;
    private String groupId;
    private String groupRole;
    private String joinTime;
    private String childUserName;
    private String childUserNickName;
    private String childUserAvatar;//头像
    private String childUserNick;
    private String letter;
    private String id;
    /**
     * layoutType, checkTemp, id and guard are not constructor arguments; they start at 0, false or
     * null.
     */
    private int layoutType;
    private boolean checkTemp;

    private boolean isEnable = false;
    private boolean isGrayEnable = false;
    private int guard;

    public ChatGroupData(String childUserId, String userId, String groupId, String groupRole, String joinTime, String childUserName, String childUserNickName, String childUserAvatar, String childUserNick, String letter) {
        this.childUserId = childUserId;
        this.userId = userId;
        this.groupId = groupId;
        this.groupRole = groupRole;
        this.joinTime = joinTime;
        this.childUserName = childUserName;
        this.childUserNickName = childUserNickName;
        this.childUserAvatar = childUserAvatar;
        this.childUserNick = childUserNick;
        this.letter = letter;
    }

    /**
     * Compares letter strings by String's natural order, which works on UTF-16 code units: "A"
     * sorts before "B", and "Z" before "a" because 90 < 97. Throws NullPointerException if either
     * letter is null. Two members with the same letter return 0 even when their childUserIds
     * differ, so a TreeSet or TreeMap built on this ordering keeps only one of them.
     */
    @Override
    public int compareTo(ChatGroupData chatGroupData) {
        return getLetter().compareTo(chatGroupData.getLetter());
    }

    /**
     * Throws NullPointerException when childUserId is null; it agrees with equals because both use
     * childUserId alone.
     */
    @Override
    public int hashCode() {
        return childUserId.hashCode();
    }

    /**
     * Any ChatGroupData with the same childUserId is equal whatever its other fields hold; the
     * argument's childUserId must be non-null or this throws. For null or another type the
     * fallback is Object identity, which returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChatGroupData) {
            return ((ChatGroupData) obj).getChildUserId().equals(childUserId);
        }
        return super.equals(obj);
    }

    public String getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(String childUserId) {
        this.childUserId = childUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public String getChildUserNickName() {
        return childUserNickName;
    }

    public void setChildUserNickName(String childUserNickName) {
        this.childUserNickName = childUserNickName;
    }

    public String getChildUserAvatar() {
        return childUserAvatar;
    }

    public void setChildUserAvatar(String childUserAvatar) {
        this.childUserAvatar = childUserAvatar;
    }

    public String getChildUserNick() {
        return childUserNick;
    }

    public void setChildUserNick(String childUserNick) {
        this.childUserNick = childUserNick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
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

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isGrayEnable() {
        return isGrayEnable;
    }

    public void setGrayEnable(boolean grayEnable) {
        isGrayEnable = grayEnable;
    }

    public int getGuard() {
        return guard;
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    /**
     * Prints the constructor fields plus id, layoutType, checkTemp and both enable flags; guard is
     * not included.
     */
    @Override
    public String toString() {
        return "ChatGroupData{" +
                "childUserId='" + childUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupRole='" + groupRole + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", childUserName='" + childUserName + '\'' +
                ", childUserNickName='" + childUserNickName + '\'' +
                ", childUserAvatar='" + childUserAvatar + '\'' +
                ", childUserNick='" + childUserNick + '\'' +
                ", letter='" + letter + '\'' +
                ", id='" + id + '\'' +
                ", layoutType=" + layoutType +
                ", checkTemp=" + checkTemp +
                ", isEnable=" + isEnable +
                ", isGrayEnable=" + isGrayEnable +
                '}';
    }
}
