package com.solrenix.android.module_find.nearby.bean;

/**
 * 附近的人 打招呼推送 (websocket action "peopleNearby")
 * Gson target for the whole frame; FindSystemMsgHelper keeps the list in SP.
 */
public class NearByHi {

    private String id;
    private String action;
    private PayloadBean payload;

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String user_id;
        private String avatar;
        private String nickname;
        private String content;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
