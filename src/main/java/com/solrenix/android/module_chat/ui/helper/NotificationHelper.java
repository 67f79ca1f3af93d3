/*
 * Posts system notifications for incoming chat messages and for incoming audio or video calls.
 * sendNotification returns early while the app is in the foreground or when the session is muted.
 * Otherwise it reports the message to a NotificationProvider and builds a PendingIntent that opens
 * the chat screen. It then loads the avatar through GlideHelper and posts from the load callback.
 * The provider pushes a session-to-integer map back through update. That integer is handed to
 * NotificationUtils when posting and again by clearOneNotification, which links the two calls per
 * session.
 */
package com.solrenix.android.module_chat.ui.helper;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.WakeLockManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupListData;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_network.manager.HttpManager;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;
import com.solrenix.android.module_chat.ui.observer.NotificationObserver;
import com.solrenix.android.module_chat.ui.observer.NotificationProvider;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_mine.ui.SettingActivity;
import com.solrenix.android.utils.NotificationUtils;
import com.solrenix.android.utils.UserNameUtil;

public class NotificationHelper implements NotificationObserver {
    /**
     * The field is volatile so the double-checked locking in getInstance shows other threads a
     * fully built instance.
     */
    private static volatile NotificationHelper mInstance;

    public static NotificationHelper getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new NotificationHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Field initializers run before this body, so observable already exists here. Registering is
     * what lets update below receive the provider's maps.
     */
    public NotificationHelper() {
        observable.register(this);
    }

    /**
     * Maps a session id to the integer used with NotificationUtils. update replaces it wholesale
     * and clearMsg empties it. A missing key reads as 0 when posting.
     */
    private ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
    private final NotificationProvider observable = new NotificationProvider();


    public void notificationNotify(ChatDetailsData chatDetailsData) {
        if (observable != null) {
            observable.notifyMap(chatDetailsData);
        }
    }

    //发送文本消息提醒,对ChatDetailsData进行处理
    public synchronized void sendNotification(Context context, ChatDetailsData chatDetailsData) {
        // Nothing is posted for a null message, for a message without a session id, or while the
        // app is in the foreground.
        if (chatDetailsData == null) return;
        if (StringUtils.isEmpty(chatDetailsData.getFriendId())) return;
        if (BaseConstants.isAppForeground) return;
        final Intent intent;
        ContactsData contactsData = null;
        GroupListData groupListData = null;
        // An empty personId means a one-to-one chat keyed by the friend's contact row; otherwise
        // friendId is a group id. A session with no stored contact or group, or with not-disturb
        // set to 1, stays silent.
        if (StringUtils.isEmpty(chatDetailsData.getPersonId())) {
            intent = new Intent(context, SingleChatActivity.class);
            contactsData = ContactsHelper.getOneContacts(chatDetailsData.getFriendId());
            if (contactsData != null) {
                if (contactsData.getMessageToNotDisturb() == 1) {
                    return;
                }
            } else return;
        } else {
            intent = new Intent(context, GroupChatActivity.class);
            groupListData = GroupHelper.getOneGroup(chatDetailsData.getFriendId());
            if (groupListData != null) {
                if (groupListData.getNotDisturb() == 1) {
                    return;
                }
            } else return;
        }
        String friendId = "";
        // Skips the message when the open chat screen is already showing this session, and never
        // posts while RewardvideoPortraitADActivity is on top.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof SingleChatActivity) {
            friendId = SingleChatActivity.friendId;
        } else if (topActivity instanceof GroupChatActivity) {
            friendId = GroupChatActivity.groupId;
        } else if (topActivity instanceof RewardvideoPortraitADActivity) {
            return;
        }
        //屏蔽活跃界面收到的消息
        if (!BaseConstants.isAppForeground) friendId = "";
        if (chatDetailsData.getFriendId().equals(friendId)) return;

        // The provider is told about the message before the PendingIntent and the notification are
        // built.
        notificationNotify(chatDetailsData);
        intent.putExtra("CHAT_SESSION_ID", chatDetailsData.getFriendId());
        // The request code is derived from the session id, so FLAG_CANCEL_CURRENT only replaces
        // an earlier PendingIntent of the same session; other sessions keep their own.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, chatDetailsData.getFriendId().hashCode(),
                new Intent[]{intent}, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // Sound follows the chat-voice setting, which defaults to on. With the setting off,
        // defaults are set to 0.
        notificationUtils.setPriority(Notification.PRIORITY_MAX).setDefaults(SPUtils.getInstance().getBoolean(SettingActivity.CHAT_VOICE_KEY, true) ? Notification.DEFAULT_SOUND : 0).setContentIntent(pendingIntent);

        final String icon = getShowAvatar(chatDetailsData.getPersonId(), contactsData, groupListData);
        final String content = getContent(chatDetailsData, context);
        final String title = getShowTitle(chatDetailsData.getPersonId(), contactsData, groupListData);
        WakeLockManager.getInstance(context, "bright").acquireAndrelease();
        // The map is read inside the callback, after the avatar load, not when this method was
        // called. A null bitmap falls back to the app logo.
        GlideHelper.loadUrlToBitmap(context, icon, bitmap -> {
            Integer count = arrayMap.get(chatDetailsData.getFriendId());
            if (count == null) {
                count = 0;
            }
            if (bitmap == null) {
                notificationUtils.sendNotification(count, title, content, R.mipmap.logo);
            } else {
                notificationUtils.sendNotification(count, title, content, bitmap);
            }

        });
    }

    //发送音视频消息提醒,不需要对ChatDetailsData进行处理,使用friendId唯一标识
    public synchronized void sendMediaNotification(Context context, String friendId, String callType, AuthorizeInfoBean bean) {
        // Calls are keyed by friendId alone and need a stored contact without not-disturb. There
        // is no foreground check on this path.
        if (StringUtils.isEmpty(friendId)) return;

        final Intent intent = new Intent(context, MediaCommunicateActivity.class);
        intent.putExtra("EXTRA_IS_ME_CALL", false);
        intent.putExtra("EXTRA_REMOTE_INFO_BEAN", bean);

        ContactsData chatDetailsData = ContactsHelper.getOneContacts(friendId);
        if (chatDetailsData != null) {
            if (chatDetailsData.getMessageToNotDisturb() == 1) {
                return;
            }
        } else return;

        // notificationNotify takes a ChatDetailsData, so one is built from friendId, with empty
        // and zero values for the other fields.
        ChatDetailsData chatDetailsData1 = new ChatDetailsData("", "", 0,
                friendId, "", 0, "", 0L, 0);
        notificationNotify(chatDetailsData1);
        intent.putExtra("CHAT_SESSION_ID", friendId);
        PendingIntent pendingIntent = PendingIntent.getActivities(context, friendId.hashCode(),
                new Intent[]{intent}, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // Uses the notice-voice setting rather than the chat-voice one; it also defaults to on.
        notificationUtils.setPriority(Notification.PRIORITY_MAX).setDefaults(SPUtils.getInstance().getBoolean(SettingActivity.NOTICE_VOICE_KEY, true) ? Notification.DEFAULT_SOUND : 0).setContentIntent(pendingIntent);

        final String content;
        // An empty child selects the contact branch of getShowAvatar and getShowTitle.
        final String icon = getShowAvatar("", chatDetailsData, null);
        // callType "1" shows the audio-call tip. Any other value, null included, shows the
        // video-call tip.
        if ("1".equals(callType)) {
            content = context.getString(R.string.chat_list_audio_tip);
        } else {
            content = context.getString(R.string.chat_list_video_tip);
        }
        final String title = getShowTitle("", chatDetailsData, null);
        WakeLockManager.getInstance(context, "bright").acquireAndrelease();
        GlideHelper.loadUrlToBitmap(context, icon, bitmap -> {
            Integer count = arrayMap.get(friendId);
            if (count == null) {
                count = 0;
            }
            if (bitmap == null) {
                notificationUtils.sendNotification(count, title, content, R.mipmap.logo);
            } else {
                notificationUtils.sendNotification(count, title, content, bitmap);
            }

        });
    }


    /**
     * A non-empty child, the sender's personId, marks a group message, so the title is the group
     * name with its member count. One-to-one titles come from UserNameUtil using the memo and
     * nickname. Returns "" when the matching row is null.
     */
    private String getShowTitle(String child, ContactsData chat, GroupListData group) {
        if (StringUtils.isEmpty(child) && chat != null) {
            return UserNameUtil.userName(chat.getMemoName(), chat.getUserNickName());
        } else {
            if (group != null) {
                return GroupHelper.getGroupName(group.getGroupId());
            } else {
                return "";
            }
        }
    }

    /**
     * Uses the same branching as getShowTitle: contact avatar, then group avatar, then "".
     */
    private String getShowAvatar(String child, ContactsData chat, GroupListData group) {
        if (StringUtils.isEmpty(child) && chat != null) {
            return chat.getUserAvatar();
        } else {
            if (group != null) {
                return group.getGroupAvatar();
            } else {
                return "";
            }
        }
    }

    private String getContent(ChatDetailsData chatDetailsData, Context context) {
        String content;
        switch (chatDetailsData.getMsgType()) {
            // 红包消息
            case 100:

                // Example: sender "Ann" with red-packet text "Luck" gives "Ann:", then the
                // red-packet tip, then "Luck". Without a parsed red-packet bean only the tip is
                // shown, still prefixed by a non-empty name. Every path returns, so this case
                // never falls into the text case.
                String name = GroupHelper.getGroupMemberName(chatDetailsData.getFriendId(), chatDetailsData.getPersonId());
                ContentBean expand = GsonUtils.fromJson(chatDetailsData.getExpand(), ContentBean.class);
                if (expand != null) {
                    ContentBean.RedPacketBean redPacketBean = expand.getRedPacketBean();
                    if (redPacketBean != null) {
                        content = MsgTypeEnum.from_redPacket.getSendMessageTip() + redPacketBean.getRedPacketMsg();
                        if (!StringUtils.isEmpty(name)) {
                            return name + ":" + content;
                        } else {
                            return content;
                        }
                    }
                }

                if (StringUtils.isEmpty(name)) {
                    return MsgTypeEnum.from_redPacket.getSendMessageTip();
                } else {
                    return name + ":" + MsgTypeEnum.from_redPacket.getSendMessageTip();
                }

            // 文本消息
            case 10:
                //群聊消息
                if (!StringUtils.isEmpty(chatDetailsData.getPersonId())) {
                    String name1 = GroupHelper.getGroupMemberName(chatDetailsData.getFriendId(), chatDetailsData.getPersonId());
                    // An @ message from a named sender shows the name plus the at-me tip instead
                    // of the text. Without a name, the raw text is shown either way.
                    if (AitHelper.isAitMessage(chatDetailsData)) {
                        if (StringUtils.isEmpty(name1)) {
                            content = chatDetailsData.getMsg();
                        } else {
                            content = name1 + context.getString(R.string.chat_list_ait_me_tip);
                        }
                    } else {
                        if (StringUtils.isEmpty(name1)) {
                            content = chatDetailsData.getMsg();
                        } else {
                            content = name1 + ":" + chatDetailsData.getMsg();
                        }
                    }
                } else {
                    content = chatDetailsData.getMsg();
                }
                break;
            default:
                // Other types show a fixed tip from MsgTypeEnum rather than the message body.
                content = MsgTypeEnum.getMessageTip(chatDetailsData.getMsgType());
                break;
        }
        return content;
    }

    /**
     * Clears every posted notification and forgets all stored ids.
     */
    public void clearMsg(Context context) {
        NotificationUtils.getInstance(context).clearNotification();
        arrayMap.clear();
    }

    public void clearOneNotification(Context context, String friendId) {
        // A session without a stored id has nothing to cancel. After cancelling, the entry is
        // dropped, so a repeat call does nothing.
        Integer count = arrayMap.get(friendId);
        if (count == null) {
            return;
        }
        NotificationUtils.getInstance(context).clearOneNotification(count);
        arrayMap.remove(friendId);
    }

    @Override
    public void update(ArrayMap<String, Integer> msg) {
        arrayMap = msg;
    }


}
