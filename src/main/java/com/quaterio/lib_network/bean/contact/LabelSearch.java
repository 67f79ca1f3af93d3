/*
 * Read-only label search hit: every field has only a getter, so values stay as received. Strings
 * that were never filled read as null.
 */
package com.quaterio.lib_network.bean.contact;

import java.io.Serializable;

/**
 * 按标签搜索到的好友
 */
public class LabelSearch implements Serializable {
    private String friend_user_id;
    private String nickname;
    private String avatar;
    private String label;

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLabel() {
        return label;
    }
}
