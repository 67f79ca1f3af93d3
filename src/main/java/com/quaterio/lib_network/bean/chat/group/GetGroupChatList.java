/*
 * Holds a list of group chat entries with counts, names, pin and mute settings, and avatars. The
 * list starts empty, so it is non-null until replaced.
 */
package com.quaterio.lib_network.bean.chat.group;

import java.util.ArrayList;
import java.util.List;

public class GetGroupChatList {
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String group_id;
        public int member_num;  // 群成员数量
        public String name;
        /**
         * is_top and not_disturb are ints that stay 0 when unset.
         */
        public int is_top;
        public String type;
        public long top_at;    // 置顶时间
        public int not_disturb;
        public String stick_warn;
        public String avatar;
    }
}
