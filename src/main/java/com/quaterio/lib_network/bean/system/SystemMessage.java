/*
 * Holds one page of system messages as public fields: paging counters plus a list of entries. Each
 * entry nests feed, user and payload objects beside its own type and id. Every nested class is a
 * plain field holder with no logic, so these values are only read and written from outside.
 */
package com.quaterio.lib_network.bean.system;

import java.util.List;

public class SystemMessage {

    public int current_page;
    public int has_next_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean {

        public FeedBean feed;
        public int type;
        public UserBean user;
        public int system_message_id;
        public PayloadBean payload;

        public static class FeedBean {

            public int type;
            public int feed_id;
            public String content;
            public List<String> extend;
        }

        public static class UserBean {

            public String user_id;
            public String avatar;
            public String nickname;
        }

        public static class PayloadBean {

            public int feed_id;
            public int reply_id;
            public int parent_id;
            public int type;
            public String created_at;
            public String user_id;
        }
    }
}
