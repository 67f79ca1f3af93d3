/*
 * Holds one feed item: its location, counts and author record, a string list named extend, and
 * lists of comments and favours. Each comment and each favour carries a nested user record with
 * the same three string fields.
 */
package com.quaterio.lib_network.bean.find.circle;

import java.util.List;

/**
 * @name：DetailFeed
 * @desc：动态详情
 */
public class DetailFeed {

    public int feed_id;
    public int type;
    public String content;
    /**
     * Coordinates are doubles. A missing value reads as 0.0, which is also a valid coordinate, so
     * the two cases can't be told apart.
     */
    public double longitude;
    public double latitude;
    public String position;
    public String city;
    public String address;
    public int comment_count;
    public int favour_count;
    public String created_at;
    /**
     * favoured is an int, not a boolean, so callers compare it with numbers.
     */
    public int favoured;
    public UserBean user;
    public List<String> extend;
    public List<CommentsBean> comments;
    public List<FavoursBean> favours;

    public static class UserBean {

        public String user_id;
        public String nickname;
        public String avatar;
    }

    public static class CommentsBean {

        public int reply_id;
        public int feed_id;
        public String content;
        public String created_at;
        public UserBeanX user;
        public ReplyToBean reply_to;
        public int reply_count;

        public static class UserBeanX {

            public String user_id;
            public String nickname;
            public String avatar;
        }

        public static class ReplyToBean {

            public String user_id;
            public String nickname;
            public String avatar;
        }
    }

    /**
     * FavoursBean points to the top-level UserBeanXX, while CommentsBean nests its own user types
     * inside itself.
     */
    public static class FavoursBean {

        public UserBeanXX user;
        public String created_at;
    }

    public static class UserBeanXX {

        public String user_id;
        public String nickname;
        public String avatar;
    }
}
