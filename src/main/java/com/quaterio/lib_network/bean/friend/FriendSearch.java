/*
 * Read-only friend search hit: every field has only a getter. It carries both a nickname and a
 * separate name, so callers choose which one to display. is_dream_guard is an int flag that
 * defaults to 0.
 */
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

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_dream_guard() {
        return is_dream_guard;
    }
}
