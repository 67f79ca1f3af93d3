package com.solrenix.android.module_find.circle.bean;

/**
 * 朋友圈/广场 系统消息 (点赞 sysMsgFavourFeed / 回复 sysMsgReplyFeed / 评论 sysMsgCommentFeed)
 * Gson target for the whole websocket frame; FindSystemMsgHelper stores it and counts it by
 * action and place.
 */
public class CircleMsgBean {

    private String id;
    private String action;
    private String conversation_type;
    private PayloadBean payload;

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        /**
         * feed_id : 214
         * user : {"user_id":"1234","avatar":"","nickname":"http://test.com"}
         * place : square / timeline
         * system_message_id : 1234
         * type : 14
         */
        private String feed_id;
        private UserBean user;
        private String place;
        private int system_message_id;
        private int type;

        public UserBean getUser() {
            return user;
        }

        public String getPlace() {
            return place;
        }

        public int getType() {
            return type;
        }

        public static class UserBean {
            private String user_id;
            private String avatar;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
