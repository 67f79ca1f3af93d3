/*
 * Collects integer codes for chat message types and event codes, preference keys, and static
 * helpers that keep the pending friend-apply and group-apply counts in SPUtils storage. Each
 * helper that changes a count also posts REFRESH_ARRLY through EventManager, so listeners can
 * redraw badge dots. The increment helpers also write 1 under SP_CLICK_CONSTANTS. The counts
 * persist through SPUtils, and the clean helpers delete the stored key instead of writing zero.
 */
package com.quaterio.lib_base.constant;

import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.utils.SPUtils;

public class ChatConstants {

    //好友申请
    public final static int TYPE_NOT_FRIENDS = 80009;
    //好友申请通过
    public final static int TYPE_FRIENDS_PASS = 80010;
    //好友申请拉黑
    public final static int TYPE_FRIENDS_BLACK = 80011;
    //群tip类型
    public final static int TYPE_GROUP_TIP = 80012;
    //初次或者开启阅后即焚权限 或者禁言 等 弹出的提示信息
    public final static int TYPE_CONFIG = 80013;
    //不在群聊里面  被强制退群了 如果撞轰炸机 被踢的情况下
    public final static int TYPE_NOTIN_GROUP = 80014;
    //撞车机器人  语音 被撤回了
    public final static int TYPE_RECALL_VOICE = 80015;
    //撞车机器人  图片被撤回了
    public final static int TYPE_RECALL_IMAGE = 80016;
    //撞车红包类型
    public final static int TYPE_REDPACKET = 80017;
    //撞车红包退还
    public final static int TYPE_REDPACKET_BACK = 80018;
    //撞车红包已领取
    public final static int TYPE_REDPACKET_ALL_RECIVED = 80019;
    //入群申请通知
    public final static int TYPE_GROUP_APPLY_JOIN_GROUP_NOTICE = 80020;
    //速配聊天群解散
    public final static int TYPE_GROUP_NEARBY_DISBAND = 80021;
    //优惠红包
    public final static int TYPE_FESTIVALPACK = 80022;
    //优惠红包被抢光
    public final static int TYPE_FESTIVAL_PACKOPEN = 80023;

    //版本更新
    public final static int VERSIONPUSH = 10009;

    //创建群
    public final static int GROUP_CREAT = 80000;
    //编辑群信息
    public final static int GROUP_UPDATE = 80001;
    //加入群 邀请群成员
    public final static int GROUP_ADD_GROUP = 80002;
    //群改变 刷新 title
    public final static int REFRESH_TITLE = 80003;
    //移除群成员
    public final static int GROUP_REMOVE_GROUPMEMBER = 80004;
    //群转让
    public final static int GROUP_TRANSFER = 80005;
    //群成员开启群禁言
    public final static int GROUP_QUIET_GROUP = 80006;
    //群成员解散群
    public final static int GROUP_DISBAND = 80007;
    //用户关闭登录界面
    public final static int TYPE_CLOSE_ACTIVITY = 80008;
    //好友申请数量更新 红点刷新
    public final static int REFRESH_ARRLY = 10004;

    /**
     * A missing key reads as 0, so a count that was cleared or never set shows no pending
     * requests.
     */
    public static int getFriendApplyCount() {
        return SPUtils.getInstance().getInt(ChatConstants.FRIEND_APPLY_COUNT_KEY, 0);
    }

    /**
     * Read, add one, then write back: a stored 2 becomes 3. Two calls racing could both read 2 and
     * store 3.
     */
    public static void setFriendApplyCount() {
        SPUtils.getInstance().putInt(ChatConstants.FRIEND_APPLY_COUNT_KEY, (getFriendApplyCount() + 1));
        // Writing 1 under this key happens on every increment, alongside the count change.
        SPUtils.getInstance().putInt(SP_CLICK_CONSTANTS, 1);
        // Posted after the stores so any listener that reads the count sees the new value.
        EventManager.post(ChatConstants.REFRESH_ARRLY);
    }

    public static void cleanFriendApplyCount() {
        // Deleting the key makes getFriendApplyCount return its default of 0.
        SPUtils.getInstance().deleteKey(ChatConstants.FRIEND_APPLY_COUNT_KEY);
        EventManager.post(ChatConstants.REFRESH_ARRLY);
    }

    /**
     * Reads the same way as the friend count: a missing key gives 0.
     */
    public static int getGroupApplyCount() {
        return SPUtils.getInstance().getInt(ChatConstants.GROUP_APPLY_COUNT_KEY, 0);
    }

    /**
     * Mirrors setFriendApplyCount but uses the group key, and also sets SP_CLICK_CONSTANTS and
     * posts the same refresh event.
     */
    public static void setGroupApplyCount() {
        SPUtils.getInstance().putInt(ChatConstants.GROUP_APPLY_COUNT_KEY, (getGroupApplyCount() + 1));
        SPUtils.getInstance().putInt(SP_CLICK_CONSTANTS, 1);
        EventManager.post(ChatConstants.REFRESH_ARRLY);
    }

    /**
     * Removes the stored group count so it reads as 0, then posts the shared refresh event.
     */
    public static void cleanGroupApplyCount() {
        SPUtils.getInstance().deleteKey(ChatConstants.GROUP_APPLY_COUNT_KEY);
        EventManager.post(ChatConstants.REFRESH_ARRLY);
    }

    /**
     * Key the increment helpers write 1 under each time a count goes up.
     */
    public final static String SP_CLICK_CONSTANTS = "sp_click_constants";

    //好友申请数量
    public static String FRIEND_APPLY_COUNT_KEY = "FRIEND_APPLY_COUNT_KEY";
    //群邀请数量
    public static String GROUP_APPLY_COUNT_KEY = "GROUP_APPLY_COUNT_KEY";

    //保存时间key
    public static String SERVER_TIME = "SERVER_TIME";

    // 单聊系统消息类型(用于系统消息聊天框显示类型)
    public static final int SINGLE_SYSTEM_TYPE_FREZZ_FROM = 103;
    public static final int SINGLE_SYSTEM_TYPE_FREZZ_TO = 104;
    public static final int SINGLE_SYSTEM_TYPE_SENSITIVEFREEZE = 105;

    //要信小助手id
    public static final String SOLRENIX_HELPER_ID = "10000";
    /**
     * 1000 ms × 60 × 2 gives 120000 ms, which is two minutes. The L suffix makes the product a
     * long.
     */
    public static final long RECALL_TIME = 1000 * 60 * 2L;


    /**
     * Event code for messages sent over the websocket; WEBSOCKET_RECEIVE_MSG is the matching code
     * for incoming ones.
     */
    public final static int WEBSOCKET_SEND_MSG = 90000;
    public final static int WEBSOCKET_RECEIVE_MSG = 90001;



}
