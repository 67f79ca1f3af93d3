/*
 * Holds two int counts and a list of ListBean entries. Each entry carries ids, names, chat
 * settings, is_top and top_at, plus two extra fields, letter and check_temp. All fields are
 * private and go through plain getters and setters that store and return values unchanged. The
 * list getter returns the stored list itself, so changes made to it show here.
 */
package com.quaterio.lib_network.bean.friend;

import java.util.List;

/**
 * @name：GetFriendsList
 * @desc：好友列表
 */
public class GetFriendsList {

    /**
     * friendRequestCount and groupChatRequestCount are camelCase while most ListBean fields are
     * snake_case; both counters start at 0.
     */
    private int friendRequestCount;
    private int groupChatRequestCount;
    /**
     * Null until setList assigns it; no empty list is created.
     */
    private List<ListBean> list;

    public int getFriendRequestCount() {
        return friendRequestCount;
    }

    public void setFriendRequestCount(int friendRequestCount) {
        this.friendRequestCount = friendRequestCount;
    }

    public int getGroupChatRequestCount() {
        return groupChatRequestCount;
    }

    public void setGroupChatRequestCount(int groupChatRequestCount) {
        this.groupChatRequestCount = groupChatRequestCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * letter and check_temp are declared apart from the rest, and check_temp is a boolean that
         * starts false.
         */
        private String letter;
        private boolean check_temp;

        /**
         * An int id, so a value beyond the int range can't be held; it is 0 when unset.
         */
        private int id;
        private String friend_user_id;
        private String name;
        private int sticky_chat;
        private int message_to_not_disturb;
        private int strong_reminder;
        private String nickname;
        private String avatar;
        private int is_top;
        /**
         * top_at is a long, so values above 2147483647 fit, while is_top is a separate int.
         */
        private long top_at;
        /**
         * memoName is camelCase, unlike its snake_case neighbours.
         */
        private String memoName;//备注
        private int is_dream_guard;

        public int getIs_dream_guard() {
            return is_dream_guard;
        }

        public void setIs_dream_guard(int is_dream_guard) {
            this.is_dream_guard = is_dream_guard;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        /**
         * This boolean getter uses the is prefix: isCheck_temp, not getCheck_temp.
         */
        public boolean isCheck_temp() {
            return check_temp;
        }

        public void setCheck_temp(boolean check_temp) {
            this.check_temp = check_temp;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFriend_user_id() {
            return friend_user_id;
        }

        public void setFriend_user_id(String friend_user_id) {
            this.friend_user_id = friend_user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSticky_chat() {
            return sticky_chat;
        }

        public void setSticky_chat(int sticky_chat) {
            this.sticky_chat = sticky_chat;
        }

        public int getMessage_to_not_disturb() {
            return message_to_not_disturb;
        }

        public void setMessage_to_not_disturb(int message_to_not_disturb) {
            this.message_to_not_disturb = message_to_not_disturb;
        }

        public int getStrong_reminder() {
            return strong_reminder;
        }

        public void setStrong_reminder(int strong_reminder) {
            this.strong_reminder = strong_reminder;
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

        /**
         * is_top is an int, and setIs_top does not touch top_at, so the two are set independently.
         */
        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public long getTop_at() {
            return top_at;
        }

        public void setTop_at(long top_at) {
            this.top_at = top_at;
        }

        /**
         * Returns memoName unchanged, or null when it was never set.
         */
        public String getMemoName() {
            return memoName;
        }

        public void setMemoName(String memoName) {
            this.memoName = memoName;
        }
    }
}
