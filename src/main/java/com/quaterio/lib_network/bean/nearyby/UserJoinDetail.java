/*
 * Holds a group-join preview: one GroupInfoBean, a list of member rows, and a count of shared
 * friends. The group's total_people is a separate value from data.size(), so the list may hold
 * fewer rows than the group has members.
 */
package com.quaterio.lib_network.bean.nearyby;

import java.io.Serializable;
import java.util.List;

/**
 * 申请入群详情：群信息、成员列表与共同好友数
 */
public class UserJoinDetail implements Serializable {
    private GroupInfoBean group_info;
    /**
     * Has a setter so callers can swap in an edited list, for example one with an extra row of the
     * local kind.
     */
    private List<DataBean> data;
    private int count_common_friends;

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount_common_friends() {
        return count_common_friends;
    }

    public static class GroupInfoBean implements Serializable {
        private String name;
        /**
         * Read-only, and 0 when absent.
         */
        private int total_people;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal_people() {
            return total_people;
        }
    }

    /**
     * type 只在本地使用：0 成员，1 “更多”占位
     */
    public static class DataBean implements Serializable {
        /**
         * Public with no accessor, unlike the other fields, so it is set directly. It defaults to
         * 0, the member kind.
         */
        public int type;
        private String user_id;
        private String nickname;
        private String avatar;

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
    }
}
