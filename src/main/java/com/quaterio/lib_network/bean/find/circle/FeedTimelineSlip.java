/*
 * Models a paged timeline made of has_next_page, a UserInfo record and a list of DataBean items.
 * Each item holds location, counts, an author, a string list named extend, comments and favours.
 * Every type nested under DataBean implements Serializable, so a DataBean can go through Java
 * serialization. The outer class and UserInfo do not implement it, so single items can be
 * serialized but the whole page cannot.
 */
package com.quaterio.lib_network.bean.find.circle;

import java.io.Serializable;
import java.util.List;

/**
 * @name：FeedTimelineSlip
 * @desc：我的朋友发的动态
 */
public class FeedTimelineSlip {

    public int has_next_page;
    public UserInfo userinfo;
    public List<DataBean> data;

    /**
     * Java-serializing a DataBean also serializes its comments and favours, whose element types
     * are Serializable. With no serialVersionUID, adding or removing
     * a field changes the computed one and breaks reading older serialized data.
     */
    public static class DataBean implements Serializable {

        /**
         * id and feed_id are read and stored separately; neither is derived from the other.
         */
        public int id;
        public int feed_id;
        public int type;
        public String content;
        /**
         * longitude and latitude default to 0.0 when unset, which is itself a valid coordinate.
         */
        public double longitude;
        public double latitude;
        public String position;
        public String city;
        public String address;
        public int comment_count;
        public int favour_count;
        public String created_at;
        public int favoured;
        public int is_top;
        public UserBean user;
        public List<String> extend;
        public List<CommentsBean> comments;
        public List<FavoursBean> favours;

        /**
         * Wraps the string fields in single quotes and prints extend, user, comments and favours
         * through their own toString. UserBean, CommentsBean and FavoursBean don't override
         * toString, so those parts show default Object text, while extend shows its list form.
         */
        @Override
        public String toString() {
            return "DataBean{" + "id=" + id + ", feed_id=" + feed_id + ", type=" + type + ", content='" + content + '\'' + ", extend=" + extend + ", longitude=" + longitude + ", latitude=" + latitude + ", position='" + position + '\'' + ", city='" + city + '\'' + ", address='" + address + '\'' + ", comment_count=" + comment_count + ", favour_count=" + favour_count + ", created_at='" + created_at + '\'' + ", favoured=" + favoured + ", user=" + user + ", is_top=" + is_top + ", comments=" + comments + ", favours=" + favours + '}';
        }


        public static class UserBean implements Serializable {

            public String user_id;
            public String nickname;
            public String avatar;
            /**
             * is_dream_guard appears on this UserBean only, not on the user types inside comments
             * or favours.
             */
            public int is_dream_guard;
        }

        public static class CommentsBean implements Serializable {

            public int reply_id;
            public int feed_id;
            public String content;
            public String created_at;
            public UserBeanY user;
            public ReplyTo reply_to;
            public int reply_count;

            public static class UserBeanY implements Serializable {

                public String user_id;
                public String nickname;
                public String avatar;

                /**
                 * Each value sits inside single quotes, so a null nickname prints as
                 * nickname='null', the same text a literal "null" string would give.
                 */
                @Override
                public String toString() {
                    return "UserBeanY{" + "user_id='" + user_id + '\'' + ", nickname='" + nickname + '\'' + ", avatar='" + avatar + '\'' + '}';
                }
            }

            public static class ReplyTo implements Serializable {

                public String user_id;
                public String nickname;
                public String avatar;

                @Override
                public String toString() {
                    return "ReplyTo{" + "user_id='" + user_id + '\'' + ", nickname='" + nickname + '\'' + ", avatar='" + avatar + '\'' + '}';
                }
            }
        }

        public static class FavoursBean implements Serializable {

            public UserBeanX user;
            public String created_at;

            public static class UserBeanX implements Serializable {

                public String user_id;
                public String nickname;
                public String avatar;
            }
        }
    }

    /**
     * Unlike the DataBean types, UserInfo is not Serializable. It also adds feed_cover, is_friend
     * and is_dream_guard to the three usual user fields.
     */
    public static class UserInfo {

        public String user_id;
        public String nickname;
        public String avatar;
        public String feed_cover;
        public int is_friend;
        public int is_dream_guard;
    }
}
