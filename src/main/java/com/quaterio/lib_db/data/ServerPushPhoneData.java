/*
 * Carries one contact row: the friend's user id, the current user id, three name fields, avatar,
 * phone and index letter, all set once by the constructor. Only contactsState and the first-appear
 * flag have setters, so they are the two values a caller can change on an existing object.
 */
package com.quaterio.lib_db.data;

/**
 * Phone contact pushed by the server (tb_get_client_phones). contactsState: 0 not a friend, 1
 * already a friend, 2 applied. firstAppear is not stored.
 */
public class ServerPushPhoneData {
    private String friendUserId;
    private String userId;
    private String name;
    private String userName;
    private String nickName;
    private String avatar;
    private String phone;
    /**
     * Taken exactly as passed in; nothing here derives it from any of the names.
     */
    private String letter;
    /**
     * A plain int; nothing in this class limits it to the three values in the class note.
     */
    private int contactsState;
    /**
     * Not a constructor argument, so every new instance starts false and reads true only after
     * setFirstAppear(true).
     */
    private boolean isFirstAppear;

    public ServerPushPhoneData(String friendUserId, String userId, String name, String userName, String nickName, String avatar, String phone, String letter, int contactsState) {
        this.friendUserId = friendUserId;
        this.userId = userId;
        this.name = name;
        this.userName = userName;
        this.nickName = nickName;
        this.avatar = avatar;
        this.phone = phone;
        this.letter = letter;
        this.contactsState = contactsState;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getLetter() {
        return letter;
    }

    public int getContactsState() {
        return contactsState;
    }

    public void setContactsState(int contactsState) {
        this.contactsState = contactsState;
    }

    public boolean isFirstAppear() {
        return isFirstAppear;
    }

    public void setFirstAppear(boolean isFirstAppear) {
        this.isFirstAppear = isFirstAppear;
    }
}
