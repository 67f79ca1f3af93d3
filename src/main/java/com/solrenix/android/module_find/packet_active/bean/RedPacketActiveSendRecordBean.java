/*
 * Plain data holder for one send record, with a no-argument constructor, a full constructor and a
 * getter and setter per field. It does no checking or conversion, so value, flags and time are
 * stored exactly as set.
 */
package com.solrenix.android.module_find.packet_active.bean;

public class RedPacketActiveSendRecordBean {
    /**
     * valueQuantity : 整数值的值量
     * isNewUser : 是否是新用户，0-否，1-是
     * isStatusOpen : 是否领取收益
     */

    private String userId;
    private String nickName;
    /**
     * Kept as a String, so any numeric handling is left to the caller.
     */
    private String valueQuantity;
    private int isNewUser;
    /**
     * An int flag like isNewUser; its allowed values are not enforced here.
     */
    private int isStatusOpen;
    /**
     * The send time is stored as a raw string and is not parsed.
     */
    private String sendTime;

    public RedPacketActiveSendRecordBean() {
    }

    /**
     * Assigns all six fields in declaration order, with no validation.
     */
    public RedPacketActiveSendRecordBean(String userId, String nickName, String valueQuantity, int isNewUser, int isStatusOpen, String sendTime) {
        this.userId = userId;
        this.nickName = nickName;
        this.valueQuantity = valueQuantity;
        this.isNewUser = isNewUser;
        this.isStatusOpen = isStatusOpen;
        this.sendTime = sendTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getValueQuantity() {
        return valueQuantity;
    }

    public void setValueQuantity(String valueQuantity) {
        this.valueQuantity = valueQuantity;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsStatusOpen() {
        return isStatusOpen;
    }

    public void setIsStatusOpen(int isStatusOpen) {
        this.isStatusOpen = isStatusOpen;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
