/*
 * Routes one decoded socket message by its conversation_type and, for SYSTEM messages, by its
 * action, turning each known action into an EventManager post with a numeric code and usually the
 * whole message re-serialized as a JSON string. Some actions also or instead change shared state:
 * the SENSITIVEFREEZE preference flag and the friend and group apply counters in ChatConstants.
 * Only sensitiveFreeze is parsed into a typed bean (a SystemBean with a WsBean payload); every
 * other message is left for subscribers to parse. Messages without conversation_type, SYSTEM
 * messages without action, and unrecognized values are dropped without any post.
 */
package com.quaterio.lib_base.socket.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.utils.SPUtils;

import org.json.JSONObject;
import com.quaterio.lib_base.entity.BaseConstants;

public class SystemMessageHelper {
    /**
     * Expects a parsed JSONObject; a null object would throw at the first has call.
     */
    public static void systemMessageDispense(JSONObject object) {
        // Without this key the message is ignored and nothing is posted.
        if (object.has("conversation_type")) {
            String conversationtype = object.optString("conversation_type");
            switch (conversationtype) {
                case "SYSTEM":
                    // A SYSTEM message without an action skips the inner switch and posts nothing.
                    if (object.has("action")) {
                        String action = object.optString("action");
                        switch (action) {
                            // Most branches pass object.toString(), the full message including the
                            // envelope, so subscribers parse the JSON again themselves.
                            case "notFriend":
                                // 不是朋友（收到这个消息，需要前端主动调用申请加好友）
                                EventManager.post(80009, object.toString());
                                break;
                            case "onBlackList":
                                // 用户已加入黑名单
                                EventManager.post(new MessageEvent(80011, object.toString()));
                                break;
                            case "notInGroupNotice":
                                // 不在群聊中
                                EventManager.post(new MessageEvent(80014, object.toString()));
                                break;
                            case "recallMessage":
                                // 消息撤回
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_MESSAGE_RECALL, object.toString()));
                                break;
                            case "friendAllPass":
                                // 用户同意了所有的添加好友请求
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_FRIEND_ALL_PASS, object.toString()));
                                break;
                            // Sets the same SENSITIVEFREEZE flag as sensitiveFreeze, and writes it
                            // before LOGOUT is posted, so the flag is already stored when the
                            // event goes out.
                            case "restrictedLogin":
                                // 账号被限制登录
                                SPUtils.getInstance().putBoolean("SENSITIVEFREEZE", true);
                                EventManager.post(BaseConstants.LOGOUT);
                                break;
                            // Posts no event; only the friend apply counter in ChatConstants
                            // changes.
                            case "friendApplication":
                                //收到好友申请
                                ChatConstants.setFriendApplyCount();
                                break;
                            case "sensitiveFreeze":
                                //敏感词冻结账号
                                SystemBean<WsBean.sensitiveFreeze> sensitiveFreezeBeanSystemBean = GsonUtils.getGson().fromJson(object.toString(), new TypeToken<SystemBean<WsBean.sensitiveFreeze>>() {
                                }.getType());
                                SPUtils.getInstance().putBoolean("SENSITIVEFREEZE", true);
                                // Reads payload.message directly, so this action needs a payload
                                // object in the JSON; the event carries only that message text,
                                // not the whole JSON.
                                EventManager.post(new MessageEvent(105, sensitiveFreezeBeanSystemBean.payload.message));
                                break;
                            case "createGroupNotice":
                            // Both creation actions fall through to the same code, 80000.
                            case "createNeighbourGroupNotice":
                                // 你已成功创建群聊
                                EventManager.post(80000, object.toString());
                                break;
                            case "updateGroupNotice":
                                // 更新群聊
                                EventManager.post(80001, object.toString());
                                break;
                            case "joinGroupNotice":
                                // 你已加入群聊
                                EventManager.post(80002, object.toString());
                                break;
                            case "quitGroupNotice":
                                // 你已退出群聊
                                EventManager.post(80006, object.toString());
                                break;
                            case "reduceGroupNotice":
                                // 群成员减少
                                EventManager.post(80004, object.toString());
                                break;
                            case "groupOwnerNotice":
                                // 群主已转让
                                EventManager.post(80005, object.toString());
                                break;
                            case "dissolveGroupNotice":  //  解散群聊
                                EventManager.post(new MessageEvent(80007, object.toString()));
                                break;
                            // Shares code 90001 with GROUP and C2C chat messages.
                            case "systemNotice":  // 系统通知
                                EventManager.post(new MessageEvent(90001, object.toString()));
                                break;
                            // Posts LOGOUT like restrictedLogin but leaves the SENSITIVEFREEZE
                            // flag untouched.
                            case "otherLogin":      // 其他链接
                                EventManager.post(BaseConstants.LOGOUT);
                                break;
                            // Only the group apply counter changes; applyJoinGroupNotice below
                            // updates the same counter and also posts 80020.
                            case "beInvitedJoinGroupNotice":      // 收到邀请入群
                                ChatConstants.setGroupApplyCount();
                                break;
                            case "applyJoinGroupNotice":
                                //收到申请入群
                                EventManager.post(new MessageEvent(80020, object.toString()));
                                // Runs after the post, so the counter changes once the event has
                                // been sent.
                                ChatConstants.setGroupApplyCount();
                                break;
                            case "mediaApplication":     // 创建通话
                                // optString returns text for a number too, so is_offline 1 and "1"
                                // both pick the offline code; a missing key gives "" and the
                                // online code.
                                if ("1".equals(object.optString("is_offline"))) {
                                    //离线收到通知
                                    EventManager.post(new MessageEvent(BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_OFFLINE, object.toString()));
                                } else {
                                    //在线收到通知
                                    EventManager.post(new MessageEvent(BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_REMOTE_INFO, object.toString()));
                                }
                                break;
                            case "stickWarnGroup":       //  群内置顶通知
                                EventManager.post(new MessageEvent(80012, object.toString()));
                                break;
                            case "friendPass":       // 同意添加好友申请或者主动在个人信息中添加好友
                                EventManager.post(80010, object.toString());
                                break;
                            case "mediaJoin":        // 收到创建音视频聊天群
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_GROUP_MEDIA_JOIN, object.toString()));
                                break;
                            case "mediaCreated":
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_GROUP_MEDIA_CREATE, object.toString()));
                                break;
                            case "mediaEnd":
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_GROUP_MEDIA_END, object.toString()));
                                break;
                            // mediaCancel and mediaClose post the same code;
                            // MediaCommunicateHangUpBean reads the user id from either
                            // cancel_user_id or close_user_id, so both bodies parse into one bean.
                            case "mediaCancel":
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH, object.toString()));
                                break;
                            case "mediaClose":
                                EventManager.post(new MessageEvent(BaseConstants.TYPE_APPLY_YUN_COMMUNICATE_HANG_UP_FINISH, object.toString()));
                                break;
                            // The only event built without any message text.
                            case "versionPush":       //  版本升级
                                EventManager.post(new MessageEvent(10009));
                                break;
                            case "redPackBackNoticeGroup":
                                // 群红包退回通知
                                EventManager.post(new MessageEvent(80018, object.toString()));
                                break;
                            case "receivingRedPack":
                                // 收到红包
                                EventManager.post(new MessageEvent(80017, object.toString()));
                                break;
                            case "dissolveNeighbourGroupNotice":
                                EventManager.post(new MessageEvent(80021, object.toString()));
                                break;
                            // Posts only the code 104; the to and request_id fields are not
                            // forwarded.
                            case "chatRestrictionsForTo":
                                // 被禁言通知
                                EventManager.post(104);
                                break;
                            // Posts code 103 without any message data.
                            case "chatRestrictionsForFrom":
                                // 解除禁言通知
                                EventManager.post(103);
                                break;
                            case "imRefreshConfig":
                                // IM刷新配置文件
                                EventManager.post(80013);
                                break;
                            case "festivalPack":
                                EventManager.post(new MessageEvent(80022, object.toString()));
                                break;
                            case "festivalPackOpen":
                                EventManager.post(new MessageEvent(80023, object.toString()));
                                break;
                            case "afterReceiving":
                                // 领取红包信息
                                EventManager.post(new MessageEvent(80019, object.toString()));
                                break;
                            case "sysMsgPreCancellationChange":
                                //获取注销协议
                                EventManager.postSticky(new MessageEvent(BaseConstants.TYPE_SYSTEM_MSG_CANCELLATION_CHANGE, object.toString()));
                                break;
                            case "sysMsgFavourFeed":
                            case "sysMsgReplyFeed":
                            case "sysMsgCommentFeed":
                                // Subscribers tell the three feed actions apart by the action
                                // field inside the JSON string.
                                EventManager.post(BaseConstants.TYPE_CIRCLE_SYSTEM_MSG, object.toString());
                                break;
                            case "getClientPhones":
                                // Hands over the whole getClientPhones JSON, including its data
                                // list.
                                EventManager.post(BaseConstants.TYPE_REFRESH_CONTACT_ADDRESS, object.toString());
                                // An action not listed above matches no case and is dropped
                                // silently.
                                break;
                        }
                    }
                    // Stops SYSTEM messages from falling through into the GROUP and C2C post.
                    break;
                // Group and one-to-one chat messages both go to 90001 (SessionHelper.receiveMessage
                // tells them apart), the same code as systemNotice; action is not checked.
                case "GROUP":
                case "C2C":
                    // Any other conversation_type matches no case and posts nothing.
                    EventManager.post(new MessageEvent(90001, object.toString()));
            }
        }
    }
}
