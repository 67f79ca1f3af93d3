package com.quaterio.lib_network.bean.chat.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetail {
    public String   group_id      ;//群id
    public String   name        ; //群名
    public String   avatar       ; //群头像
    public String   owner_id     ; //群主id
    public List<MemberBean> member = new ArrayList<>(); //群成员列表
    /**
     * Only the member class is Serializable; GroupDetail itself does not implement it.
     */
    public static class MemberBean implements Serializable {
        public String nick;
        public String nickname;
        public String role;
        public String avatar;
        public String user_id;
        public int id;
        public int is_dream_guard;
        public String join_time;
        public int not_disturb;
        /**
         * Explicitly starts at 0, the same as the int default.
         */
        public int layout_type = 0;


    }
    public int     member_num   ;//群成员数量
    public String join_option  ; //进群安全设置
    public int max_member_num; //最大群成员数量
    public String   introduction; //群简介
    public String   created_at  ; //创建时间  字符串时间
    public String   updated_at  ; //更新时间  字符串时间
    public String   type        ; //群聊类型
    public String  nick     ;  //群昵称
    public String  address;
    public double latitude ;
    public double longitude  ;
    public int is_top ;
    public String stick_warn;
    public int not_disturb;
    /**
     * A long, as in GetGroupChatList, so the pin time is kept exactly.
     */
    public long top_at;
}
