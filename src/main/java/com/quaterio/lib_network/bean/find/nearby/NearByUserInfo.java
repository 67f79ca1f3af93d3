/*
 * Holds a nearby or shake user's profile, with a getter and setter for every field except
 * is_friend, which is read-only.
 */
package com.quaterio.lib_network.bean.find.nearby;

import java.io.Serializable;

/**
 * 附近/摇一摇用户资料
 */
public class NearByUserInfo implements Serializable {
    /**
     * A String id; it stays null until set or filled.
     */
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String personalized_signature;
    /**
     * A double that stays 0.0 if never set, so an unset distance cannot be told apart from a real
     * zero.
     */
    private double distance;
    private String area;
    /**
     * Defaults to false and has no setter. Its getter takes the boolean is-prefix form, which
     * yields isIs_friend.
     */
    private boolean is_friend;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isIs_friend() {
        return is_friend;
    }
}
