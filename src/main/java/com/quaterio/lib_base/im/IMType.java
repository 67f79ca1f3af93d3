/*
 * Holds the fixed keys and codes for chat messages, groups, feeds, uploads, web pages, QR codes
 * and websocket actions as public static final fields, grouped by topic into nested static
 * classes. Nothing here is computed and no field can change, so there is no shared mutable state
 * and no order of calls to keep. Each int and String field is a compile-time constant, which Java
 * copies into every class that reads it. After changing a value, all code that uses it must be
 * recompiled, or that code keeps the old value. The nested classes are static, so their fields are
 * read as IMType.MsgType.MESSAGE_TYPE_TEXT with no IMType instance.
 */
package com.quaterio.lib_base.im;

public class IMType {

    /**
     * The outer String fields are lowercase keys, not values. Being final Strings set from
     * literals, they are constant expressions, so they can also serve as case labels in a String
     * switch.
     */
    public static final String CONVERSATION_TYPE = "conversation_type";
    public static final String TYPE = "type";
    /**
     * The key text uses an underscore, is_offline, so a lookup written as isOffline would not
     * match this constant.
     */
    public static final String IS_OFFLINE = "is_offline";
    /**
     * The key text is just id, not msg_id, so code that spells the key by hand must use id to
     * agree with this constant.
     */
    public static final String MSG_ID = "id";
    /**
     * The key text is action, the same word used as a noun throughout the websocket action names
     * further down, but the field itself holds only the key.
     */
    public static final String ACTION = "action";
    /**
     * The only int at the outer level. At 15 per page, 40 items would fill two full pages and
     * leave 10 for a third, and a page of fewer than 15 items is the last one.
     */
    public static final int PAGE_SIZE = 15;

    /**
     * 会话类型
     */
    public static class ConversationType {
        /**
         * Each value is its own field name in capitals, for example C2C holds the text C2C.
         * String.equals is case-sensitive, so c2c or group would match none of these four.
         */
        public static final String GROUP = "GROUP";
        public static final String C2C = "C2C";
        /**
         * APP and SYSTEM are plain uppercase words like the other two. Code that compares against
         * them must use the same capitals.
         */
        public static final String APP = "APP";
        public static final String SYSTEM = "SYSTEM";
    }

    /**
     * 消息方向
     */
    public static class ChatDirection {
        //输出
        public static final int OUT = 0;
        //输入
        public static final int IN = 1;
        //系统（发送）
        public static final int SYSTEM = 2;
    }

    /**
     * 消息发送状态
     */
    public static class MsgSendType {
        //发送中
        public static final int MESSAGE_TYPE_SENDING = 1;
        //已送达
        public static final int MESSAGE_TYPE_SUCCEED = 2;
        //发送失败
        public static final int MESSAGE_TYPE_FAIL = 3;
    }

    /**
     * 消息状态
     */
    public static class MsgFileType {
        //默认
        public static final int MESSAGE_TYPE_NOTING = 0;
        //下载或者上传中
        public static final int MESSAGE_TYPE_LOADING = 1;
        //已下载或上传完成
        public static final int MESSAGE_TYPE_SUCCEED = 2;
        //上传或者下载失败
        public static final int MESSAGE_TYPE_FAIL = 3;
        //暂停下载
        public static final int MESSAGE_TYPE_PAUSE = 4;
        //未下载
        public static final int MESSAGE_TYPE_NOT_DOWNLOAD = 5;
    }

    /**
     * 消息置顶
     */
    public static class MsgTopType {
        //未置顶
        public static final int MESSAGE_TYPE_NOT_TOP = 0;
        //置顶
        public static final int MESSAGE_TYPE_TOP = 1;
    }

    /**
     * 消息类型
     */
    public static class MsgType {
        //文本消息
        public static final int MESSAGE_TYPE_TEXT = 10;
        //图片消息
        public static final int MESSAGE_TYPE_IMAGE = 20;
        //音频消息
        public static final int MESSAGE_TYPE_VOICE = 30;
        //视频消息
        public static final int MESSAGE_TYPE_VIDEO = 50;
        //语音通话(自定义)
        public static final int MESSAGE_TYPE_AUDIO_CALL = 60;
        //视频通话(自定义)
        public static final int MESSAGE_TYPE_VIDEO_CALL = 70;
        //文本/语音 消息撤回
        public static final int MESSAGE_TYPE_TEXT_RECALL = 80;
        //视频/通话 消息撤回
        public static final int MESSAGE_TYPE_MEDIA_RECALL = 90;
        //红包转账消息
        public static final int MESSAGE_TYPE_REDPACKET = 100;
        //红包转账被领取消息
        public static final int MESSAGE_TYPE_REDPACKET_RECIVE = 110;
        //文件消息
        public static final int MESSAGE_TYPE_FILE = 120;
        //名片消息
        public static final int MESSAGE_TYPE_BUSINESS_CARD = 130;
        //动图
        public static final int MESSAGE_TYPE_GIF = 140;
        //分享消息
        public static final int MESSAGE_TYPE_APP_SHARE = 300;
        //系统消息
        public static final int MESSAGE_TYPE_SYSTEM = 200;


    }

    //群类型
    public static class GroupType {
        //公共聊天室
        public static final String GRP_PUBLIC = "GRP_PUBLIC";
        //私有群
        public static final String GRP_PRIVATE = "GRP_PRIVATE";
        //社区
        public static final String GRP_CHAT_ROOM = "GRP_CHATROOM";
        //直播聊天室
        public static final String GRP_AV_CHAT_ROOM = "GRP_AVCHATROOM";
        //同城群
        public static final String GRP_NEIGHBOUR = "GRP_NEIGHBOUR";
    }

    //群成员角色
    public static class GroupRoleType {
        //群主
        public static final String GRP_MBR_ROLE_OWNER = "GRP_MBR_ROLE_OWNER";
        //管理员
        public static final String GRP_MBR_ROLE_ADMIN = "GRP_MBR_ROLE_ADMIN";
        //群成员
        public static final String GRP_MBR_ROLE_MEMBER = "GRP_MBR_ROLE_MEMBER";
    }


    /**
     * Like the group and role types above, each value repeats its field name, so
     * JOIN_OPTIONS_FREE_ACCESS holds exactly that text. Only these two join options exist here, so
     * any other text matches neither.
     */
    public static class JoinGroupType {
        //自由加入
        public static final String JOIN_OPTIONS_FREE_ACCESS = "JOIN_OPTIONS_FREE_ACCESS";
        //需要审批
        public static final String JOIN_OPTIONS_NEED_PERMISSION = "JOIN_OPTIONS_NEED_PERMISSION";
    }

    //短信的类型
    public static class SmsType {
        //注册登录
        public static final String SMS_REGISTER_LOGIN = "register_login";
        //重置密码
        public static final String SMS_RESET = "reset";
        //换手机号
        public static final String SMS_CHANGE_MOBILE = "change_mobile";
        //设置或者修改支付密码
        public static final String SMS_EDIT_PAY_PASSWORD = "edit_pay_password";
    }


    /**
     * 申请类型
     */
    public static class ApplyType {
        /**
         * Codes 1 through 10 each appear once, but not in field order. APPLY_CHAT_ID is 2 though
         * declared after APPLY_QR_CODE at 3, and APPLY_SERVICE at 9 comes after APPLY_CARD at 10.
         * List or sort them by value, not by position in the source.
         */
        public static final int APPLY_PHONE = 1;
        public static final int APPLY_QR_CODE = 3;
        public static final int APPLY_CHAT_ID = 2;
        public static final int APPLY_GROUP = 4;
        public static final int APPLY_SQUARE = 5;
        public static final int APPLY_OTHER = 6;
        /**
         * APPLY_NEARBY at 7 and APPLY_SHAKE at 8 pair with the peopleNearby and shake websocket
         * actions by name only. Nothing here links the int code to the string action.
         */
        public static final int APPLY_NEARBY = 7;
        //摇一摇加好友
        public static final int APPLY_SHAKE = 8;
        //名片推荐
        public static final int APPLY_CARD = 10;
        public static final int APPLY_SERVICE = 9;

    }

    /**
     * 动态类型
     */
    public static class FeedType {
        /**
         * Values run 1 to 8 with no gaps or repeats. The two advertisement kinds take the top
         * values 7 and 8, so among these eight a test such as type >= FEED_IMG_AD picks out
         * exactly the ad kinds.
         */
        public static final int FEED_TEXT = 1;
        public static final int FEED_IMAGE_TEXT = 2;
        public static final int FEED_IMAGE = 3;
        public static final int FEED_VIDEO = 4;
        public static final int FEED_VIDEO_TEXT = 5;
        /**
         * FEED_SHARE at 6 is the highest value that is not an advertisement kind. A new non-ad
         * kind placed at 7 would collide with FEED_IMG_AD.
         */
        public static final int FEED_SHARE = 6;
        // 广告动态
        public static final int FEED_IMG_AD = 7;
        /**
         * The last feed code. A new kind needs a value of 9 or more to stay unique.
         */
        public static final int FEED_VIDEO_AD = 8;
    }

    /**
     * 动态列表类型
     */
    public static class FeedListType {
        /**
         * Three list kinds numbered from 0, so each value can index a three-element array laid out
         * in field order: square 0, circle 1, other 2.
         */
        public static final int FEED_LIST_SQUARE = 0;
        public static final int FEED_LIST_CIRCLE = 1;
        public static final int FEED_LIST_OTHER = 2;
    }

    /**
     * 发布类型
     */
    public static class PushStatus {
        // 未发布，自由状态
        public static final int STATUS_FREE = 0;
        // 图片类型
        public static final int STATUS_IMAGE = 1;
        // 视频类型
        public static final int STATUS_VIDEO = 2;
    }


    /**
     * OSS文件类型
     */
    public static class OssType {
        /**
         * Fourteen consecutive codes from 0 to 13, each used once. For photo, voice, video and
         * file, the one-to-one chat code has its group chat twin at the next value, for example
         * CHAT_PHOTO 2 and GROUP_CHAT_PHOTO 3, or CHAT_FILE 11 and GROUP_CHAT_FILE 12.
         */
        public static final int OSS_TYPE_USER_PHOTO = 0;
        public static final int OSS_TYPE_GROUP_PHOTO = 1;
        public static final int OSS_TYPE_CHAT_PHOTO = 2;
        public static final int OSS_TYPE_GROUP_CHAT_PHOTO = 3;
        /**
         * The real-name photo at 4 and the feed codes 5 and 6 sit between the photo pair and the
         * voice pair. Adding a group twin to the chat pairs therefore cannot follow simple value
         * arithmetic across the whole range.
         */
        public static final int OSS_TYPE_REAL_NAME_PHOTO = 4;
        public static final int OSS_TYPE_FEED_PHOTO = 5;
        public static final int OSS_TYPE_FEED_VIDEO = 6;
        public static final int OSS_TYPE_CHAT_VOICE = 7;
        public static final int OSS_TYPE_GROUP_CHAT_VOICE = 8;
        public static final int OSS_TYPE_CHAT_VIDEO = 9;
        public static final int OSS_TYPE_GROUP_CHAT_VIDEO = 10;
        public static final int OSS_TYPE_CHAT_FILE = 11;
        public static final int OSS_TYPE_GROUP_CHAT_FILE = 12;
        /**
         * The GIF code 13 is the highest value and has no group chat twin. A new type must start
         * at 14 to stay unique.
         */
        public static final int OSS_TYPE_CHAT_GIF = 13;
    }

    /**
     * 拍摄类型
     */
    public static class ShootingType {
        /**
         * Numbering starts at 1, so 0 matches no shooting mode. SHOOTING_FULL_CAMERA at 3 sits
         * just above the image and video codes, ahead of the two burst modes at 4 and 5.
         */
        public static final int SHOOTING_IMAGE = 1;
        public static final int SHOOTING_VIDEO = 2;
        //传全，方便 扩展完整体类型
        public static final int SHOOTING_FULL_CAMERA = 3;
        //前置摄像头连拍
        public static final int SHOOTING_FRONT_CAMERA = 4;
        //后置摄像头连拍
        public static final int SHOOTING_REVERSE_CAMERA = 5;
    }

    /**
     * 圈子类型
     */
    public static class CircleType {
        //朋友圈位置
        public static final String TYPE_CIRCLE_PLACE = "timeline";
        //广场位置
        public static final String TYPE_SQUARE_PLACE = "square";

    }

    /**
     * 消息内容类型
     */
    public static class PayloadType {
        public static final String PAYLOAD_REPLY = "payload_reply";
    }

    //websocket消息类型
    public static class MessageType {
        //头部
        public static final String HEADER = "header";
        //响应
        public static final String RESPONSE = "response";
        //ping
        public static final String PING = "ping";
        //pong
        public static final String PONG = "pong";
        //绑定用户id
        public static final String BINDUSER = "bindUser";
        //用户弹幕消息
        public static final String TYPE_2 = "2";
        //用户耽美消息
        public static final String TYPE_3 = "3";

    }

    //websocket系统消息类型
    public static class SystemActionType {

        //系统
        public static final String WS_SYSTEM_GETCLIENTPHONES = "getClientPhones";

        //系统公告
        public static final String WS_SYSTEM_NOTICE = "systemAnnouncementSend";

        //互为好友推送  自己以下  a是ws通知自己的人   a>b那对方同意在推送一边
        public static final String WS_SYSTEM_FRIEND_ALL_PASS = "friendAllPass";
        //单方打开 不需要创建会话
        public static final String WS_SYSTEM_FRIEND_PASS = "friendPass";
        //对方申请 推送给自己
        public static final String WS_SYSTEM_FRIEND_APPLICATION = "friendApplication";
        //对方不是我的好友
        public static final String WS_SYSTEM_NOT_FRIEND = "notFriend";
        //其他人登录
        public static final String WS_SYSTEM_OTHERLOGIN = "otherLogin";

        //别人进入  自己以下
        public static final String WS_SYSTEM_JOINGROUPNOTICE = "joinGroupNotice";
        //（其他群成员给群主推送）  a离开推送给其他人
        public static final String WS_SYSTEM_QUITGROUPNOTICE = "quitGroupNotice";
        //踢人推送  a离开推送给其他人
        public static final String WS_SYSTEM_REDUCEGROUPNOTICE = "reduceGroupNotice";
        //群解散推送
        public static final String WS_SYSTEM_DISSOLVEGROUPNOTICE = "dissolveGroupNotice";

        //申请加入群
        public static final String WS_SYSTEM_APPLYJOINGROUPNOTICE = "applyJoinGroupNotice";
        //申请后不是群成员
        public static final String WS_SYSTEM_NOTINGROUPNOTICE = "notInGroupNotice";

        //消息对象被禁言
        public static final String WS_SYSTEM_CHATRESTRICTIONSFORTO = "chatRestrictionsForTo";
        //消息改变者禁言
        public static final String WS_SYSTEM_CHATRESTRICTIONSFORFROM = "chatRestrictionsForFrom";

        //修改群信息
        public static final String WS_SYSTEM_UPDATEGROUPNOTICE = "updateGroupNotice";
        //创建群推送
        public static final String WS_SYSTEM_CREATEGROUPNOTICE = "createGroupNotice";
        //创建社区推送
        public static final String WS_SYSTEM_CREATE_NEIGHBOUR_GROUPNOTICE = "createNeighbourGroupNotice";
        //解散社区群推送
        public static final String WS_SYSTEM_CREATE_NEIGHBOUR_DISSOLVEGROUPNOTICE = "dissolveNeighbourGroupNotice";
        //被邀请建群被通知
        public static final String WS_SYSTEM_CREATE_BEINVITED_JOIN_GROUPNOTICE = "beInvitedJoinGroupNotice";
        //群主退出后推送管理员
        public static final String WS_SYSTEM_GROUPOWNERNOTICE = "groupOwnerNotice";
        //版本更新
        public static final String WS_SYSTEM_VERSIONPUSH = "versionPush";

        //消息撤回
        public static final String WS_SYSTEM_RECALLMESSAGE = "recallMessage";

        //红包领取通知自己
        public static final String WS_SYSTEM_RECEIVING_REDPACK = "receivingRedPack";
        //红包领取后通知发送红包的群id
        public static final String WS_SYSTEM_REDPACK_AFTER_RECEIVING = "afterReceiving";
        //红包曝光通知 针对某个群
        public static final String WS_SYSTEM_REDPACK_BACKNOTICE_GROUP = "redPackBackNoticeGroup";

        //媒体通话发起者发起WebRTC通话 推送给接收方
        public static final String WS_SYSTEM_MEDIAAPPLICATION = "mediaApplication";
        //上一个 取消的WebRTC媒体通话 推送给接收方
        public static final String WS_SYSTEM_MEDIACANCEL = "mediaCancel";
        //WebRTC媒体通话建立成功时推送给双方
        public static final String WS_SYSTEM_MEDIACREATED = "mediaCreated";
        //WebRTC媒体通话有新人加入时推送给双方
        public static final String WS_SYSTEM_MEDIAJOIN = "mediaJoin";
        //WebRTC媒体通话关闭 房间没人 正常流程的 推送给双方
        public static final String WS_SYSTEM_MEDIACLOSE = "mediaClose";
        //WebRTC媒体通话关闭 取消的 非正常流程的 推送给双方
        public static final String WS_SYSTEM_MEDIAEND = "mediaEnd";

        //消息：摇一摇加好友
        public static final String WS_SYSTEM_SHAKE = "shake";
        //消息：附近的人
        public static final String WS_SYSTEM_NEARBY = "peopleNearby";
        //明文报告灰名单通知  需要账户退出
        public static final String WS_SYSTEM_ONBLACKLIST = "onBlackList";
        //敏感信息冻结通知  不需要账户退出
        public static final String WS_SYSTEM_SENSITIVEFREEZE = "sensitiveFreeze";
        //系统级别navbar通知
        public static final String WS_SYSTEM_SYSTEMNOTICE = "systemNotice";
        //红包节日雨
        public static final String WS_SYSTEM_FESTIVALPACK = "festivalPack";

        /**
         * Its text festivalPackOpen begins with festivalPack, the text of the action just above. A
         * check such as startsWith("festivalPack") would match both actions, while String.equals
         * tells them apart.
         */
        public static final String WS_SYSTEM_FESTIVAL_PACK_OPEN = "festivalPackOpen";
        //管理员司马频道-配置刷新通知
        public static final String WS_SYSTEM_IMREFRESHCONFIG = "imRefreshConfig";
        //管理员司马频道推荐通知
        public static final String WS_SYSTEM_SYSMSGADDFEED = "sysMsgAddFeed";
        //司马频道点赞
        public static final String WS_SYSTEM_SYSMSGFAVOURFEED = "sysMsgFavourFeed";
        //司马频道评论
        public static final String WS_SYSTEM_SYSMSG_COMMENT_FEED = "sysMsgCommentFeed";
        //司马频道回复
        public static final String WS_SYSTEM_SYSMSGREPLYFEED = "sysMsgReplyFeed";
        //司马频道悬赏
        public static final String WS_SYSTEM_SYSMSGREWARDCOMMENT = "sysMsgRewardComment";
        //司马频道悬赏赞赏
        public static final String WS_SYSTEM_SYSMSGREWARDFAVOUR = "sysMsgRewardFavour";
        //司马频道候鸟天职
        public static final String WS_SYSTEM_SYSMSGREWARDKNIGHTDAILYINVITATION = "sysMsgRewardKnightDailyInvitation";
        //司马频道清算变更信息
        public static final String WS_SYSTEM_SYSMSGPRECANCELLATIONCHANGE = "sysMsgPreCancellationChange";

        //禁闭中允许登录
        public static final String WS_SYSTEM_RESTRICTEDLOGIN = "restrictedLogin";
        //ANSWER
        public static final String WS_SYSTEM_ANSWER = "answer";
    }

    /**
     * Codes 1 to 3 are each used once here, so 0 or any value above 3 selects none of the three
     * password flows.
     */
    public static class RedPacketAlertPayPwd {
        // 设置密码
        public static final int TYPE_SET_PWD = 1;
        // 修改密码
        public static final int TYPE_ALERT_PWD = 2;
        // 短信修改密码
        public static final int TYPE_PHONE_CODE_ALERT_PWD = 3;
    }

    /**
     * Five camelCase strings, all distinct. They are compared by exact text, so usercard or
     * UserCard would not match USER_CARD under String.equals.
     */
    public static class QrCodeType {
        public static final String USER_CARD = "userCard";
        public static final String ADD_FRIEND = "addFriend";
        public static final String GROUP_CARD = "groupCard";
        /**
         * openUrl and showText name two plain-content cases, beside the three card and friend
         * cases above. Only these five texts exist in this group.
         */
        public static final String OPEN_URL = "openUrl";
        public static final String SHOW_TEXT = "showText";
    }

    // 有效记录 变更类型
    public static class AvailableValueRecord {
        // 获取
        public static final int TYPE_GET = 1;
        // 兑换
        public static final int TYPE_EXCHANGE = 2;
        // 转化
        public static final int TYPE_CONVERT = 3;
    }


    /**
     * 跳转页面类型
     */
    public static class WebType {
        //用户协议
        public static final int TYPE_AGREEMENT = 0;
        //私密协议
        public static final int TYPE_PRIVACY = 1;
        //粉钻充值
        public static final int TYPE_ASSETS = 2;
        //三方登录
        public static final int TYPE_CHAT = 3;
        //空间
        public static final int TYPE_TMG_LOGIN = 4;
        //群聊验证界面
        public static final int TYPE_GROUP = 5;
        //邀请管理
        public static final int TYPE_INVITATION = 6;
        //升降级
        public static final int TYPE_RANGER = 7;
        //官网
        public static final int TYPE_WEBSITE = 8;
        //在线客服
        public static final int TYPE_SERVICE = 9;
        //帮助中心
        public static final int TYPE_HELP_CENTER = 10;
        //反馈详情
        public static final int TYPE_FEEDBACK_DETAILS = 11;
        //公告
        public static final int TYPE_BULLETIN = 12;
        //邀请
        public static final int TYPE_INVITE = 13;
        //客服
        public static final int TYPE_SUPPORT = 14;
        //主要是App
        public static final int TYPE_APP = 15;
        //看广告
        public static final int TYPE_SEE_AD = 16;
        //游戏广告
        public static final int TYPE_GAME_AD = 17;
        //通知
        public static final int TYPE_NOTIFY = 18;
        //根据url跳转相应界面
        public static final int TYPE_WEB_URL = 19;
        //首次进主页 弹出web登录界面
        public static final int TYPE_WEB_GUARD = 20;
        // H5赛马问答界面
        public static final int TYPE_WEB_QUESTION = 21;

    }

    //认证的类型
    public static class Authentication {
        //安卓
        public static final int TYPE_ANDROID_SOURCE = 1;
        //国内身份证
        public static final int TYPE_DOMESTIC_CARD = 1;
        //国外身份证
        public static final int TYPE_OVERSEAS_CARD = 2;
        //人工审核
        public static final int TYPE_AUDIT_ARTIFICIAL = 1;
    }

    //性别
    public static class SexType {
        /**
         * The stored text is MALE, not the field name BOY. Any comparison against incoming text
         * must use the value, and String.equals would reject male in lowercase.
         */
        public static final String BOY = "MALE";
        /**
         * Likewise GIRL holds FEMALE. These two strings are the whole set here, so any other text,
         * including an empty string, matches neither constant.
         */
        public static final String GIRL = "FEMALE";
    }
}
