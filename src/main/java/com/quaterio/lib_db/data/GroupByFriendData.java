/*
 * Holds one flat record of contact, group-member and label values side by side as public strings,
 * named with contacts_, group_ and label_ prefixes plus memo_name and user_id. Even values that
 * look numeric, such as the sticky flag, sticky time and guard, are text here, so readers convert
 * them themselves.
 */
package com.quaterio.lib_db.data;

public class GroupByFriendData {

    public String contacts_friend_id;//联系人 好友id
    public String contacts_user_avatar;//头像
    public String contacts_user_name;//用户名
    public String contacts_user_nick_name;//昵称
    public String contacts_letter;//首字母
    public String contacts_message_to_not_disturb;//消息免打扰
    public String contacts_sticky;//置顶
    public String contacts_sticky_time;//置顶时间
    public String memo_name;//备注
    public String contacts_guard;//契约

    public String group_child_user_nick_name;
    public String group_child_user_avatar;
    public String group_child_user_id;
    public String group_child_user_letter;
    public String group_child_user_name;
    public String group_child_user_nick;
    public String group_guard;
    public String group_join_time;
    public String group_id;
    public String group_role;
    public String user_id;

    public String label_ids;
    public String label_titles;
}
