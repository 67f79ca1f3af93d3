package com.quaterio.lib_network.bean.friend;

import java.io.Serializable;

/**
 * 好友搜索结果
 */
public class FriendSearch implements Serializable {
    private String friend_user_id;
    private String nickname;
    private String name;
    private String avatar;
    private int is_dream_guard;

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public void setFriend_user_id(String friend_user_id) {
        this.friend_user_id = friend_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_dream_guard() {
        return is_dream_guard;
    }

    public void setIs_dream_guard(int is_dream_guard) {
        this.is_dream_guard = is_dream_guard;
    }
}
