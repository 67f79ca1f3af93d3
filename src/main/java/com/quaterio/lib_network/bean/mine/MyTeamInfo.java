/*
 * Groups two nested beans, one for the parent and one for the knight. The outer class declares no
 * fields, so each nested bean must be built or parsed on its own.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 我的团队：上级与骑士信息
 */
public class MyTeamInfo {

    /**
     * Avatar and nickname have setters while username and assets are read-only, so only the
     * display fields can be changed in place.
     */
    public static class MyParentBean {
        private String avatar;
        private String nickname;
        private String username;
        private int assets;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public int getAssets() {
            return assets;
        }
    }

    /**
     * Has the same shape as MyParentBean but is a separate type, so a change made to one is not
     * applied to the other.
     */
    public static class MyKnightBean {
        private String avatar;
        private String nickname;
        private String username;
        private int assets;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public int getAssets() {
            return assets;
        }
    }
}
