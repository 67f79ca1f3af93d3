package com.quaterio.lib_base.event.bean;

/**
 * Field names match the keys of the sample payload. Renaming a field breaks that correspondence.
 */
public class CommentsBean {

    /**
     * user : {"nickname":"user_a","avatar":"photo_url","user_id":"user_id"}
     * reply_count : 1
     * content : 昨天在门口遇到的
     * feed_id : 1
     * created_at : 1588847298256
     * reply_to : {"nickname":"user_a","avatar":"photo_url","user_id":"user_id"}
     * reply_id : 1
     */

    public UserBeanY user;
    public int reply_count;
    public String content;
    public int feed_id;
    /**
     * Kept as String although the sample holds a millisecond number. 1588847298256 would overflow
     * an int.
     */
    public String created_at;
    public ReplyTo reply_to;
    public int reply_id;

    public static class UserBeanY {
        /**
         * nickname : user_a
         * avatar : photo_url
         * user_id : user_id
         */
        public String nickname;
        public String avatar;
        public String user_id;
    }

    public static class ReplyTo {
        /**
         * nickname : user_a
         * avatar : photo_url
         * user_id : user_id
         */

        public String nickname;
        public String avatar;
        public String user_id;
    }
}
