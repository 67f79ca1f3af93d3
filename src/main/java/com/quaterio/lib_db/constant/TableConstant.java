/*
 * Collects the string constants for each table's name and its column names, with one static nested
 * class per table; nothing is computed and no class holds state. Every value is a compile-time
 * constant, so the compiler copies it into each class that uses it, and a change reaches those
 * classes only when they are recompiled. Several column names, such as user_id, group_id and
 * contacts_letter, recur across tables; each belongs to its own table.
 */
package com.quaterio.lib_db.constant;

/**
 * Constants are referenced as, for example, TableConstant.UserTable.TABLE_NAME; the nested classes
 * are static, so no outer instance is needed.
 */
public final class TableConstant {

    // 内部类
    // 当前登录用户，表
    public static final class UserTable {
        /**
         * Uses the tab_ prefix, which only ChatListTable shares; every other table name here
         * starts with tb_, so names must be copied exactly rather than derived.
         */
        public static final String TABLE_NAME = "tab_user";
        // 主键
        public static final String USER_ID = "u_id";
        // 数据体json
        public static final String USER_BEAN_JSON = "u_bean_json";
    }

    // 聊天会话，表
    public static final class ChatListTable {
        /**
         * Several columns have like-named partners in ChatDetailsTable, such as chat_is_aitme and
         * details_is_aitme, or chat_expand and details_expand.
         */
        public static final String TABLE_NAME = "tab_chat_list";
        // 主键
        public static final String CHAT_ID = "chat_id";
        // 关联用于id
        public static final String CHAT_REQUEST_ID = "chat_request_id";
        // 会话头像url
        public static final String CHAT_AVATAR = "chat_avatar";
        // 会话名称
        public static final String CHAT_NAME = "chat_name";
        // 会话类型：单聊、群聊/机器人
        public static final String CHAT_STATE = "chat_state";
        public static final String CHAT_TYPE = "chat_type";
        // 置顶
        public static final String CHAT_STICKY = "chat_sticky";
        // 卡片消息
        public static final String CHAT_MSG_TYPE = "chat_msg_type";
        // 置顶时间
        public static final String CHAT_STICKY_TIME = "chat_sticky_time";
        // 接收消息时间/其他通知显示时间：红点[1]、预警[2]、提及[3]、评论[4]
        public static final String CHAT_TIME = "chat_time";
        // 会话消息
        public static final String CHAT_MSG = "chat_msg";
        // 消息数
        public static final String CHAT_COUNT = "chat_count";
        // 是艾特我
        public static final String CHAT_IS_AITME = "chat_is_aitme";
        // 扩展字段
        public static final String CHAT_EXPAND = "chat_expand";
    }

    // 通讯录，表
    public static final class ContactsTable {
        /**
         * Five other tables also name a column user_id: ChatDetailsTable, GroupListTable,
         * ChatGroupTable, PhoneTable and PhoneInServerTable. A query joining any two of these
         * tables must qualify it by table.
         */
        public static final String TABLE_NAME = "tb_contacts";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        // 好友ID
        public static final String CONTACTS_FRIEND_ID = "contacts_friend_id";
        // 姓名
        public static final String CONTACTS_USER_NAME = "contacts_user_name";
        // 备注名
        public static final String MEMO_NAME = "memo_name";
        // 昵称
        public static final String CONTACTS_USER_NICK_NAME = "contacts_user_nick_name";
        // 头像url
        public static final String CONTACTS_USER_AVATAR = "contacts_user_avatar";
        // 字母标签
        public static final String CONTACTS_LETTER = "contacts_letter";
        /**
         * The one-contact counterpart of GroupListTable.GROUP_NOT_DISTURB, which is marked as
         * message do-not-disturb.
         */
        public static final String CONTACTS_MESSAGE_TO_NOT_DISTURB = "contacts_message_to_not_disturb";
        // 申请相关类型查看/好友推荐显示状态
        public static final String APPLY_TYPE = "apply_type";
        // 标签ID，多个逗号分隔
        public static final String LABEL_IDS = "label_ids";
        // 标签名称，多个逗号分隔
        public static final String LABEL_TITLES = "label_titles";
        // 置顶
        public static final String CONTACTS_STICKY = "contacts_sticky";
        // 置顶时间
        public static final String CONTACTS_STICKY_TIME = "contacts_sticky_time";
        // 守护
        public static final String CONTACTS_GUARD = "contacts_guard";
    }

    // 消息记录，表
    public static final class ChatDetailsTable {
        /**
         * Besides the plain message columns, rows here carry card-message columns (details_app_*)
         * and notification columns (details_notify_*), all in the same table.
         */
        public static final String TABLE_NAME = "tb_chat_details";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        public static final String DETAILS_AVATAR = "details_avatar";
        public static final String DETAILS_STATE = "details_state";
        public static final String DETAILS_PERSON_ID = "details_person_id";
        public static final String DETAILS_MSG = "details_msg";
        public static final String DETAILS_NAME = "details_name";
        public static final String DETAILS_MSG_TYPE = "details_msg_type";
        public static final String DETAILS_MEDIA_REDMARK = "details_media_redmark";
        public static final String DETAILS_MEDIA_TIME = "details_media_time";
        // 消息日期
        public static final String DETAILS_TIME = "details_time";
        // 聊天ID
        public static final String DETAILS_CHAT_ID = "details_chat_id";
        // 会话ID
        public static final String DETAILS_FRIEND_ID = "details_friend_id";
        public static final String DETAILS_IS_AITME = "details_is_aitme";
        public static final String DETAILS_IS_ME = "details_is_me";
        public static final String DETAILS_WIDTH = "details_width";
        public static final String DETAILS_HEIGHT = "details_height";
        public static final String DETAILS_EXPAND = "details_expand";
        // 卡片消息
        public static final String DETAILS_APP_ID = "details_app_id";
        /**
         * The stored value is details_iapp_logo, which does not follow the field name; raw SQL
         * must use this exact spelling or the constant.
         */
        public static final String DETAILS_APP_LOGO = "details_iapp_logo";
        public static final String DETAILS_APP_NAME = "details_app_name";
        public static final String DETAILS_APP_INTRODUCTION = "details_app_introduction";
        public static final String DETAILS_APP_URL = "details_app_url";
        // 置顶/其他通知显示：未读标题、未读数量、未读摘要、通知时间、处理状态
        public static final String DETAILS_NOTIFY_TYPE = "details_notify_type";
        public static final String DETAILS_NOTIFY_URL = "details_notify_url";
        public static final String DETAILS_NOTIFY_ABSTRACT = "details_notify_abstract";
        public static final String DETAILS_NOTIFY_TIME = "details_notify_time";
    }

    // 群列表，表
    public static final class GroupListTable {
        /**
         * Its group_id column also appears in ChatGroupTable, which adds member columns such as
         * group_child_user_id and group_role.
         */
        public static final String TABLE_NAME = "tb_group_list";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        // 群ID
        public static final String GROUP_ID = "group_id";
        public static final String GROUP_NAME = "group_name";
        public static final String GROUP_AVATAR = "group_avatar";
        public static final String GROUP_STATE = "group_state";
        /**
         * Pairs with GROUP_STICKY_TIME below, as CHAT_STICKY and CONTACTS_STICKY pair with their
         * own sticky-time columns.
         */
        public static final String GROUP_STICKY = "group_sticky";
        public static final String GROUP_TYPE = "group_type";
        // 群成员数
        public static final String GROUP_MEMBER_NUM = "group_member_num";
        // 消息免打扰
        public static final String GROUP_NOT_DISTURB = "group_not_disturb";
        // 群预警
        public static final String GROUP_STICK_WARN = "group_stick_warn";
        // 置顶时间
        public static final String GROUP_STICKY_TIME = "group_sticky_time";
    }

    // 群聊列表，表
    public static final class ChatGroupTable {
        /**
         * Member rows here share the group_id column name with GroupListTable, so joining the two
         * needs table-qualified names.
         */
        public static final String TABLE_NAME = "tb_chat_group";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        // 群ID
        public static final String GROUP_ID = "group_id";
        // 群成员ID
        public static final String GROUP_CHILD_USER_ID = "group_child_user_id";
        // 群成员姓名
        public static final String GROUP_CHILD_USER_NAME = "group_child_user_name";
        // 群成员昵称
        public static final String GROUP_CHILD_USER_NICK_NAME = "group_child_user_nick_name";
        // 群成员头像
        public static final String GROUP_CHILD_USER_AVATAR = "group_child_user_avatar";
        // 群成员昵称name
        public static final String GROUP_CHILD_USER_NICK = "group_child_user_nick";
        // 群成员昵称字母
        public static final String GROUP_CHILD_USER_LETTER = "group_child_user_letter";
        // 群成员加入时间
        public static final String GROUP_JOIN_TIME = "group_join_time";
        // 群成员权限0成员1管理员2群主
        public static final String GROUP_ROLE = "group_role";
        // 守护
        public static final String GROUP_GUARD = "group_guard";
    }

    // 关联手机，表
    public static final class PhoneTable {
        /**
         * Both this table and PhoneInServerTable have a phone_user_name column; the table names
         * tb_link_phone and tb_get_client_phones keep them apart.
         */
        public static final String TABLE_NAME = "tb_link_phone";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        // 手机号码
        public static final String PHONE_NUM = "phone_num";
        // 拥有者名
        public static final String PHONE_USER_NAME = "phone_user_name";
    }

    // 服务器推送的关联手机，表
    public static final class PhoneInServerTable {
        public static final String TABLE_NAME = "tb_get_client_phones";
        // 主键-用户ID
        public static final String USER_ID = "user_id";
        // 手机号码
        public static final String PHONE_NUMBER = "phone_number";
        public static final String PHONE_AVATAR = "phone_avatar";
        // 用户名
        public static final String PHONE_USER_NAME = "phone_user_name";
        // 昵称
        public static final String PHONE_NICK_NAME = "phone_nick_name";
        // 名
        public static final String PHONE_NAME = "phone_name";
        // 好友id
        public static final String PHONE_FRIEND_USER_ID = "friend_user_id";
        /**
         * Same string as ContactsTable.CONTACTS_LETTER, but stored in tb_get_client_phones, not
         * tb_contacts.
         */
        public static final String CONTACTS_LETTER = "contacts_letter";
        public static final String CONTACTS_STATE = "contacts_state";
    }

    // 聊天详情配置，表
    public static final class ChatConfigTable {
        public static final String TABLE_NAME = "tb_chat_config";
        // 主键-会话ID
        public static final String CHAT_SESSION_ID = "chat_session_id";
        /**
         * Stored per chat_session_id, the primary key above, so each session has at most one value
         * in this column.
         */
        public static final String CHAT_SESSION_DRAFT = "chat_session_draft";
    }

    /**
     * ContactsTable keeps a contact's labels as comma-separated strings in label_ids and
     * label_titles, for example "3,7" for two ids.
     */
    public static final class ContactsLabelTable {
        public static final String TABLE_NAME = "tb_contacts_label";
        // 标签ID
        public static final String LABEL_ID = "label_id";
        public static final String LABEL_NAME = "label_name";
    }

    /**
     * The table name ends in _label, yet its columns describe a stored file: name, md5, size,
     * scene, addresses and width-height.
     */
    public static final class ChatExpressionFileTable {
        public static final String TABLE_NAME = "tb_expression_file_label";
        // 以type + suffix作为唯一值
        public static final String EXPRESSION_FILE_ID = "f_id";
        // 文件名称
        public static final String EXPRESSION_FILE_NAME = "f_name";
        // 文件md5
        public static final String EXPRESSION_FILE_MD5 = "f_md5";
        // 文件大小
        public static final String EXPRESSION_FILE_SIZE = "f_size";
        // 文件哪个场景使用
        public static final String EXPRESSION_FILE_SCENE_TYPE = "f_scene_type";
        /**
         * Together with f_suffix, this is the pair that the comment on f_id names as the unique
         * value.
         */
        public static final String EXPRESSION_FILE_TYPE = "f_type";
        public static final String EXPRESSION_FILE_SUFFIX = "f_suffix";
        // 创建时间 唯一值
        public static final String EXPRESSION_FILE_CREATE_TIME = "f_create_time";
        // 最后修改时间
        public static final String EXPRESSION_FILE_UPDATE_TIME = "f_update_time";
        // 远程地址
        public static final String EXPRESSION_FILE_REMOTE_ADDRESS = "f_remote_address";
        // 本地地址
        public static final String EXPRESSION_FILE_LOCAL_ADDRESS = "f_local_address";
        // 宽高 (300,300)
        public static final String EXPRESSION_FILE_WH = "f_wh";
    }

}
