/*
 * Holds a phone number, a name and a user id, all set by the constructor; only getters follow, so
 * values never change afterwards.
 */
package com.quaterio.lib_db.data;

/**
 * Local phone contact (tb_link_phone).
 */
public class PhoneData {
    private String phoneNum;
    private String userName;
    private String userId;

    public PhoneData(String phoneNum, String userName, String userId) {
        this.phoneNum = phoneNum;
        this.userName = userName;
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
