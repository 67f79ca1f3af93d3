/*
 * Describes a nearby user for list display, pairing profile fields with a local check flag that
 * callers flip through setCheck. is_dream_guard is the only field with no setter.
 */
package com.quaterio.lib_network.bean.find.nearby;

import java.io.Serializable;

/**
 * 附近的人；check 只在本地使用（已选/已邀请）
 */
public class NearList implements Serializable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String personalized_signature;
    private double distance;
    /**
     * An int flag with no setter, so it keeps whatever was filled at creation; it is 0 by default.
     */
    private int is_dream_guard;
    /**
     * Starts false on every new instance, so a freshly loaded list has nothing checked until
     * setCheck(true) is called.
     */
    private boolean check;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getIs_dream_guard() {
        return is_dream_guard;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
