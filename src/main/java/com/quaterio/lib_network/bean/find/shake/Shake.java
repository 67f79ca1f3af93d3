/*
 * Holds one shake result, with profile fields and reward fields side by side. Only the profile
 * fields have setters; show_area, isFriend, code, reward and reward_count are read-only.
 */
package com.quaterio.lib_network.bean.find.shake;

import java.io.Serializable;

/**
 * 摇一摇结果：reward 大于 0 时摇到红包（code 用于领取），否则为一位用户
 */
public class Shake implements Serializable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String personalized_signature;
    private double distance;
    private String show_area;
    /**
     * Stored as an int, unlike the boolean is_friend in the nearby profile bean, so callers
     * compare numbers here.
     */
    private int isFriend;
    private String code;
    /**
     * An int that defaults to 0, so a result with no reward value falls on the not-a-reward side
     * of the greater-than-zero test. For example, reward 5 means a red packet and reward 0 means a
     * user.
     */
    private int reward;
    private int reward_count;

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

    public String getShow_area() {
        return show_area;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public String getCode() {
        return code;
    }

    public int getReward() {
        return reward;
    }

    public int getReward_count() {
        return reward_count;
    }
}
