/*
 * Wraps a list of friend applications in one field. Each ListBean row combines who applied, what
 * they wrote and the current state. Besides list itself, only id, user_id, nickname, avatar,
 * message, status and is_dream_guard have setters.
 */
package com.quaterio.lib_network.bean.friend;

import java.io.Serializable;
import java.util.List;

/**
 * 好友申请列表
 */
public class FriendApplicationList implements Serializable {
    /**
     * Starts null, not empty, so iterating before it is filled throws a NullPointerException.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * identity 1 为我发出的申请，0 为别人发给我的；status 见 NewFriendActivity
     */
    public static class ListBean implements Serializable {
        private int id;
        private String user_id;
        private String apply_user_id;
        private String nickname;
        private String memo_name;
        private String avatar;
        private String message;
        /**
         * Read-only. Compare it only with 1 or 0 as set out in the class comment, since no other
         * value is given a meaning there.
         */
        private int identity;
        /**
         * status has a setter while identity does not, so a row's state can be updated in place
         * while its direction stays fixed.
         */
        private int status;
        private int apply_type;
        private int is_dream_guard;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getApply_user_id() {
            return apply_user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMemo_name() {
            return memo_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getIdentity() {
            return identity;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getApply_type() {
            return apply_type;
        }

        public int getIs_dream_guard() {
            return is_dream_guard;
        }

        public void setIs_dream_guard(int is_dream_guard) {
            this.is_dream_guard = is_dream_guard;
        }
    }
}
