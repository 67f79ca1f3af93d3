/*
 * Holds a total count beside a list of invited users. Nothing here computes total from
 * data.size(), so the two may differ, for example total 50 with 10 rows.
 */
package com.quaterio.lib_network.bean.mine;

import java.util.List;

/**
 * 我的邀请列表
 */
public class MyInvitationList {
    private int total;
    /**
     * Starts null rather than empty; setData lets callers replace the whole list.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One invited user. Only user_id, nickname and avatar have setters, so a row's display fields
     * can be refreshed in place while the rest stay as received.
     */
    public static class DataBean {
        private String user_id;
        private String nickname;
        private String realName;
        private String username;
        private String phone;
        private String avatar;
        private String created_at;
        /**
         * An int, so it holds whole numbers only.
         */
        private int total_assets;
        /**
         * This and the is_ fields below are int flags, not booleans, and read 0 when absent.
         */
        private int is_certification;
        private int is_knight;
        private int is_pre_cancelled;
        private int is_bind_taimugu;
        private int isFriend;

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

        public String getRealName() {
            return realName;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getTotal_assets() {
            return total_assets;
        }

        public int getIs_certification() {
            return is_certification;
        }

        public int getIs_knight() {
            return is_knight;
        }

        public int getIs_pre_cancelled() {
            return is_pre_cancelled;
        }

        public int getIs_bind_taimugu() {
            return is_bind_taimugu;
        }

        public int getIsFriend() {
            return isFriend;
        }
    }
}
