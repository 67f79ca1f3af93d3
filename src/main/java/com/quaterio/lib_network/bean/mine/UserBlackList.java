/*
 * One blocked entry: friend_user_id mapped to friendUserId plus a nickname, with a toString that
 * quotes both.
 */
package com.quaterio.lib_network.bean.mine;

import com.google.gson.annotations.SerializedName;

public class UserBlackList {

    @SerializedName("friend_user_id")
    public String friendUserId;
    public String nickname;

    @Override
    public String toString() {
        return "UserBlackList{" +
                "friendUserId='" + friendUserId + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
