/*
 * Describes a nearby user who can be invited to a group. Every field is read-only except status,
 * which is the one value callers can change in place.
 */
package com.quaterio.lib_network.bean.find.nearby;

import java.io.Serializable;

/**
 * 可邀请入群的附近用户
 */
public class GroupNearbyUser implements Serializable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * Defaults to 0.0 when absent, which reads the same as a real zero distance.
     */
    private double distance;
    private int status;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public double getDistance() {
        return distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
