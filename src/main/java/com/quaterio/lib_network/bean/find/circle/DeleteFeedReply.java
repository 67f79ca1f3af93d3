/*
 * Wraps a list of comment records. Each record has ids, text and a timestamp, plus two nested
 * records: user and reply_to.
 */
package com.quaterio.lib_network.bean.find.circle;

import java.util.List;

/**
 * @name：DeleteFeedReply
 * @desc：删除评论
 */
public class DeleteFeedReply {

    /**
     * Stays null unless something assigns it; nothing here creates an empty list.
     */
    public List<CommentsBean> comments;

    public static class CommentsBean {

        public int reply_id;
        public int feed_id;
        public String content;
        public String created_at;
        public UserBean user;
        public ReplyToBean reply_to;

        public static class UserBean {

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
}
