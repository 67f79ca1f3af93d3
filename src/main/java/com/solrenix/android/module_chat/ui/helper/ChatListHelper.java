/*
 * Every write first loads the session row through getSession, then either inserts a new
 * ChatListData or updates the loaded one, so callers never insert a row for an id that getSession
 * already finds. Incoming and outgoing messages reach saveSession through the insert methods,
 * which turn the message into list text with getSessionMsg and add to the unread count. Deletes
 * and recalls instead rebuild the text from the last stored chat message. Pinning writes the
 * contact or group row and the session row together, and the list readers put pinned sessions
 * first.
 */
package com.solrenix.android.module_chat.ui.helper;

import static com.quaterio.lib_db.RepositoryProvider.providerChatDetailsRepository;
import static com.quaterio.lib_db.RepositoryProvider.providerChatListRepository;
import static com.quaterio.lib_db.RepositoryProvider.providerContactsRepository;
import static com.quaterio.lib_db.RepositoryProvider.providerGroupListRepository;

import android.content.Context;
import android.text.TextUtils;

import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupListData;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helper for the session list (tab_chat_list) of the signed-in account. One row per
 * session id holds the last message text, its time, the unread count and the @-me flag. The pinned
 * state of C2C and GROUP sessions lives with the contact and group rows; APP sessions keep it on the
 * session row itself. Writers are synchronized on the class, like SessionHelper.
 */
public class ChatListHelper {
    private static final String TAG = "ChatListHelper==";

    /**
     * The system account "10000" is not listed among the chats; its unread count feeds the
     * contacts tab instead (getConstantsNum).
     */
    private static final String SYSTEM_ACCOUNT = "10000";

    /**
     * The account id stamped on new rows and passed with each lookup.
     */
    private static String getUserId() {
        return DbConstant.getUserId();
    }

    /**
     * 当前时间按服务器时间偏差校正
     */
    private static long getServerTime() {
        // The saved offset is subtracted from the local clock, and a missing offset defaults to 0
        // so local time is used; e.g. local 1000500 ms with offset 500 gives 1000000.
        return System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
    }

    /**
     * 获取单个会话，不存在时返回null
     */
    public static synchronized ChatListData getSession(String sessionId) {
        // ChatListRepository names its parameters (userId, sessionId) but hands them unchanged to
        // ChatListDao_Impl.getOnlyConversation(chatId, userId), so the session id goes first.
        return providerChatListRepository().getOnlyConversation(sessionId, getUserId());
    }

    /**
     * 获取会话列表：置顶会话在前，其余在后，各自按最后消息时间倒序。
     * 返回的列表可以修改。
     */
    public static synchronized List<ChatListData> getAllSessionList() {
        // Two passes, pinned (1) then unpinned (0), each sorted on its own, so a pinned session
        // stays above a newer unpinned one.
        List<ChatListData> list = new ArrayList<>();
        list.addAll(getSessionListInState(1));
        list.addAll(getSessionListInState(0));
        return list;
    }

    /**
     * C2C and GROUP rows are matched with the pinned flag of their contact or group; APP rows carry
     * their own flag. The stickyChat field of each returned row is set to state, so the swipe menu
     * shows the right label.
     */
    private static List<ChatListData> getSessionListInState(int state) {
        // Read once so every row of this pass is compared against the same account.
        String userId = getUserId();
        List<ChatListData> result = new ArrayList<>();
        List<ChatListData> stateList = providerChatListRepository().getStickyStateChatList(state);
        if (stateList != null) {
            for (ChatListData data : stateList) {
                // The join is not scoped to the account and can return a row once per matching
                // contact or group, so rows of other accounts and repeats are dropped here.
                if (TextUtils.equals(userId, data.getUserId()) && !result.contains(data)) {
                    data.setStickyChat(state);
                    result.add(data);
                }
            }
        }
        // APP rows keep their stored flag and are not restamped; the account id is passed to this
        // query, so no account check is done here.
        List<ChatListData> appList = providerChatListRepository().getAppConversation(userId, state);
        if (appList != null) {
            for (ChatListData data : appList) {
                if (!result.contains(data)) {
                    result.add(data);
                }
            }
        }
        // Newest first: a row at time 2000 sorts before one at 1000. Long.compare avoids the
        // overflow a subtraction could hit.
        Collections.sort(result, (o1, o2) -> Long.compare(o2.getChatTime(), o1.getChatTime()));
        return result;
    }

    /**
     * 添加或更新一个会话（应用号、草稿会话），内容存入expand，时间为当前时间
     */
    public static synchronized void addOneChatList(String sessionId, MsgTypeEnum msgType, SessionTypeEnum sessionType, String msg, ContentBean contentBean) {
        // Server-corrected, so this row sorts alongside rows timed by message times from the
        // server.
        long curTime = getServerTime();
        // The whole ContentBean is kept as JSON in expand; a null bean becomes the text "null".
        String expand = GsonUtils.getInstance().getGson().toJson(contentBean);
        ChatListData chatListData = getSession(sessionId);
        if (chatListData == null) {
            // The session id fills both id slots, unread starts at 0 and the state argument is 2.
            chatListData = new ChatListData(sessionId, getUserId(), sessionId, sessionType.getConversation_type(), msgType.getValue(), msg, curTime, 0, 2);
            chatListData.setExpand(expand);
            providerChatListRepository().addNewConversation(chatListData);
        } else {
            chatListData.setChatType(sessionType.getConversation_type());
            chatListData.setMsgType(msgType.getValue());
            chatListData.setChatMsg(msg);
            chatListData.setChatTime(curTime);
            chatListData.setExpand(expand);
            // The existing unread count, pin and @-me flag are left as they were.
            providerChatListRepository().updateOnlyConversation(chatListData);
        }
        L.e(TAG, "添加会话==" + sessionId + "==type==" + sessionType.getConversation_type());
    }

    /**
     * 创建一个会话（登录时同步置顶的好友和群），已存在时不做处理
     */
    public static synchronized ChatListData creatChatListData(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long chatTime, long stickyTime, int sticky, int state, int unReadNum, String msg) {
        // An existing row is returned untouched, so a repeated sync does not reset its time,
        // unread count or pin.
        ChatListData chatListData = getSession(sessionId);
        if (chatListData == null) {
            chatListData = new ChatListData(sessionId, getUserId(), sessionId, sessionType.getConversation_type(), msgType.getValue(), msg, chatTime, unReadNum, state);
            chatListData.setStickyChat(sticky);
            chatListData.setChatStickyTime(stickyTime);
            providerChatListRepository().addNewConversation(chatListData);
        }
        return chatListData;
    }

    /**
     * 插入或更新会话的最后一条消息
     *
     * @param sessionId 会话id
     * @param requestId 会话目标id
     * @param personId  发送人id，单聊为空
     * @param state     消息状态
     * @param unReadAdd 增加的未读数
     */
    public static synchronized void insertOneSessionInDb(String sessionId, String requestId, SessionTypeEnum sessionType, MsgTypeEnum msgType, ContentBean contentBean, String personId, long time, int state, int unReadAdd) {
        String senderName = "";
        // Only group messages from another member get a sender prefix; own messages and C2C
        // messages do not.
        if (sessionType == SessionTypeEnum.Group && !TextUtils.isEmpty(personId) && !personId.equals(getUserId())) {
            senderName = GroupHelper.getGroupMemberName(sessionId, personId);
        }
        // The @-me flag is raised only when unReadAdd is positive; the same @ message saved with 0
        // unread leaves the flag alone.
        saveSession(sessionId, requestId, sessionType, msgType, getSessionMsg(msgType, contentBean, senderName), time, state, unReadAdd,
                unReadAdd > 0 && AitHelper.isAitMessage(contentBean));
    }

    /**
     * 插入或更新会话的最后一条消息（接收消息）
     *
     * @param fromName 发送人名称
     * @param from     发送人id，单聊为空
     */
    public static synchronized void insertOneSessionInDb(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String fromName, ContentBean contentBean, String from, long time, int state, int unReadAdd) {
        String senderName = "";
        if (sessionType == SessionTypeEnum.Group && !TextUtils.isEmpty(from) && !from.equals(getUserId())) {
            // A supplied fromName wins, and the member lookup is used only when it is empty.
            senderName = TextUtils.isEmpty(fromName) ? GroupHelper.getGroupMemberName(sessionId, from) : fromName;
        }
        // For received messages the session id doubles as the target id.
        saveSession(sessionId, sessionId, sessionType, msgType, getSessionMsg(msgType, contentBean, senderName), time, state, unReadAdd,
                unReadAdd > 0 && AitHelper.isAitMessage(contentBean));
    }

    /**
     * 插入或更新会话的最后一条消息（文字提示，如群通知、通话记录），不增加未读数
     */
    public static synchronized void insertOneSessionMsgInDb(String sessionId, String requestId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String msg, String personId, long time, int state) {
        // The text is saved as given, with no sender prefix, no unread added and no @-me change.
        saveSession(sessionId, requestId, sessionType, msgType, msg, time, state, 0, false);
    }

    /**
     * 单聊系统提示插入会话
     */
    public static synchronized void insertC2CMsgInDb(String sessionId, String msg) {
        // Same state 2 and server-corrected current time as the group prompt below.
        saveSession(sessionId, sessionId, SessionTypeEnum.C2C, MsgTypeEnum.system, msg, getServerTime(), 2, 0, false);
    }

    /**
     * 群聊系统提示插入会话
     */
    public static synchronized void insertGroupMsgInDb(String sessionId, String msg, MsgTypeEnum msgType) {
        saveSession(sessionId, sessionId, SessionTypeEnum.Group, msgType, msg, getServerTime(), 2, 0, false);
    }

    /**
     * Shared by every insert method. Updates overwrite the target id, type, text, time and state
     * on each call, while the unread count and @-me flag only accumulate.
     */
    private static void saveSession(String sessionId, String requestId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String msg, long time, int state, int unReadAdd, boolean isAitMe) {
        ChatListData chatListData = getSession(sessionId);
        if (chatListData == null) {
            // A new row starts with unReadAdd as its count and takes its pin flag from
            // getSessionTopState, so a pinned contact's first message lands among the pinned
            // sessions.
            chatListData = new ChatListData(sessionId, getUserId(), requestId, sessionType.getConversation_type(), msgType.getValue(), msg, time, unReadAdd, state);
            chatListData.setStickyChat(getSessionTopState(sessionId, sessionType.getConversation_type()));
            if (isAitMe) {
                chatListData.setIsAitMe(1);
            }
            providerChatListRepository().addNewConversation(chatListData);
        } else {
            chatListData.setRequestId(requestId);
            chatListData.setChatType(sessionType.getConversation_type());
            chatListData.setMsgType(msgType.getValue());
            chatListData.setChatMsg(msg);
            chatListData.setChatTime(time);
            chatListData.setChatState(state);
            // e.g. a row at 3 receiving a message with unReadAdd 1 becomes 4; unReadAdd 0 keeps it
            // at 3.
            chatListData.setChatCount(chatListData.getChatCount() + unReadAdd);
            // Raised only here, and reset to 0 in cleanChatItemMsg.
            if (isAitMe) {
                chatListData.setIsAitMe(1);
            }
            providerChatListRepository().updateOnlyConversation(chatListData);
        }
        L.e(TAG, "更新会话==" + sessionId + "==msg==" + msg + "==unRead+" + unReadAdd);
    }

    /**
     * 会话列表显示的消息内容；群聊他人消息前加发送人名称
     */
    private static String getSessionMsg(MsgTypeEnum msgType, ContentBean contentBean, String senderName) {
        String msg;
        switch (msgType) {
            case to_text:
            case from_text:
                // A null bean or null text gives "", so the prefix below can still form "name:".
                msg = contentBean == null || contentBean.getText() == null ? "" : contentBean.getText();
                break;
            case system_notice:
                // Notices show their abstract; without a notice object the type's generic tip is
                // used.
                msg = contentBean == null || contentBean.getNotice() == null ? msgType.getSendMessageTip() : contentBean.getNotice().getAbstractX();
                break;
            default:
                msg = msgType.getSendMessageTip();
                break;
        }
        // e.g. sender "X" and text "hi" gives "X:hi"; redPacket_recive keeps its tip with no name.
        if (!TextUtils.isEmpty(senderName) && msgType != MsgTypeEnum.redPacket_recive) {
            msg = senderName + ":" + msg;
        }
        return msg;
    }

    /**
     * 根据会话的最后一条聊天记录更新会话内容（删除、撤回消息后）
     *
     * @param isRemoteRecall 对方撤回消息时为true，未读数减一
     */
    public static synchronized void updataOneSessionMsgInDb(Context context, String sessionId, boolean isRemoteRecall) {
        // A missing session row leaves nothing to rebuild.
        ChatListData chatListData = getSession(sessionId);
        if (chatListData == null) {
            return;
        }
        // ChatDetailsRepository hands (userId, friendId) to an Impl that binds (friendId, userId),
        // so the session id goes first.
        ChatDetailsData lastMessage = providerChatDetailsRepository().getLastOnlyMessage(sessionId, getUserId());
        // With no message left only the text is cleared; type and time keep their old values, so
        // the row keeps its place in the list.
        if (lastMessage == null) {
            chatListData.setChatMsg("");
        } else {
            chatListData.setMsgType(lastMessage.getMsgType());
            chatListData.setChatMsg(getDetailsMsg(context, lastMessage));
            chatListData.setChatTime(lastMessage.getMsgTime());
        }
        // Guarded so the count never drops below zero: 1 becomes 0, 0 stays 0.
        if (isRemoteRecall && chatListData.getChatCount() > 0) {
            chatListData.setChatCount(chatListData.getChatCount() - 1);
        }
        providerChatListRepository().updateOnlyConversation(chatListData);
    }

    /**
     * 聊天记录对应的会话显示内容
     */
    private static String getDetailsMsg(Context context, ChatDetailsData data) {
        switch (data.getMsgType()) {
            case 80:
            case 90:
                //撤回消息
                if (data.getIsMe() == 0) {
                    // An isMe value of 0 takes the fixed self hint; otherwise the recaller's name
                    // is formatted into the friend hint.
                    return context.getString(R.string.text_reclaa_me_hint);
                }
                // No person id means a C2C message, so the friend's display name is used;
                // otherwise the member name within the group is used.
                String name = TextUtils.isEmpty(data.getPersonId()) ? ContactsHelper.getFriendsShowName(data.getFriendId())
                        : GroupHelper.getGroupMemberName(data.getFriendId(), data.getPersonId());
                return context.getString(R.string.text_reclaa_friend_hint, name);
            case 10:
            case 40:
            case 60:
            case 70:
            case 101:
            case 102:
            case 200:
                //文本、系统提示、通话记录、通知摘要都存在msg中
                return data.getMsg() == null ? "" : data.getMsg();
            default:
                // Every other type shows the generic tip for its type value.
                return MsgTypeEnum.getMessageTip(data.getMsgType());
        }
    }

    /**
     * 更新会话
     */
    public static synchronized void updateSession(ChatListData chatListData) {
        // Writes the row as passed, without the time, unread or @-me handling of saveSession.
        providerChatListRepository().updateOnlyConversation(chatListData);
    }

    /**
     * 设置会话置顶状态
     *
     * @param chatType C2C、GROUP或APP
     * @param top      1 置顶，0 取消
     */
    public static synchronized void updateSessionState(String sessionId, String chatType, int top) {
        // One timestamp serves all rows: contacts and groups store it in seconds as a float, the
        // session row in milliseconds; e.g. 5000 ms is stored as 5.0 seconds.
        long now = System.currentTimeMillis();
        if (SessionTypeEnum.C2C.getConversation_type().equals(chatType)) {
            ContactsData contactsData = ContactsHelper.getOneContacts(sessionId);
            if (contactsData != null) {
                contactsData.setStickyChat(top);
                contactsData.setStickyChatTime(now / 1000f);
                providerContactsRepository().updateOnlyContacts(contactsData);
            }
        } else if (SessionTypeEnum.Group.getConversation_type().equals(chatType)) {
            GroupListData groupListData = GroupHelper.getOneGroup(sessionId);
            if (groupListData != null) {
                groupListData.setStickyChat(top);
                groupListData.setStickyChatTime(now / 1000f);
                providerGroupListRepository().updateGroupChat(groupListData);
            }
        }

        // The session row is written for every chat type, so its own flag and pin time match the
        // contact or group row.
        ChatListData chatListData = getSession(sessionId);
        if (chatListData != null) {
            chatListData.setStickyChat(top);
            chatListData.setChatStickyTime(now);
            providerChatListRepository().updateOnlyConversation(chatListData);
        } else if (top == 1) {
            // A chat pinned before any message was exchanged still shows at the top of the list.
            creatChatListData(sessionId, SessionTypeEnum.typeOfValue(chatType), MsgTypeEnum.to_text, 0L, now, 1, 2, 0, "");
        }
    }

    /**
     * 获取会话置顶状态 1 置顶，0 未置顶
     */
    public static synchronized int getSessionTopState(String sessionId, String chatType) {
        // C2C and GROUP read the contact or group row, and a missing row counts as not pinned; any
        // other type reads the session row's own flag.
        if (SessionTypeEnum.C2C.getConversation_type().equals(chatType)) {
            ContactsData contactsData = ContactsHelper.getOneContacts(sessionId);
            return contactsData == null ? 0 : contactsData.getStickyChat();
        } else if (SessionTypeEnum.Group.getConversation_type().equals(chatType)) {
            GroupListData groupListData = GroupHelper.getOneGroup(sessionId);
            return groupListData == null ? 0 : groupListData.getStickyChat();
        }
        ChatListData chatListData = getSession(sessionId);
        return chatListData == null ? 0 : chatListData.getStickyChat();
    }

    /**
     * 删除会话
     */
    public static synchronized void deleteSession(String sessionId) {
        ChatListData chatListData = getSession(sessionId);
        // A missing session is ignored.
        if (chatListData != null) {
            providerChatListRepository().deleteOnlyConversation(chatListData);
        }
    }

    /**
     * 清空会话内容（清空聊天记录后）
     */
    public static synchronized void cleanChatItemMsg(String sessionId) {
        ChatListData chatListData = getSession(sessionId);
        if (chatListData != null) {
            // Text, unread and @-me are reset, but the row, its time and its pin remain, so it
            // stays in the list.
            chatListData.setChatMsg("");
            chatListData.setChatCount(0);
            chatListData.setIsAitMe(0);
            providerChatListRepository().updateOnlyConversation(chatListData);
        }
    }

    /**
     * 清除会话未读数
     */
    public static synchronized void clearUnReadNum(String sessionId) {
        ChatListData chatListData = getSession(sessionId);
        // Skips the database write when the count is already 0.
        if (chatListData != null && chatListData.getChatCount() != 0) {
            chatListData.setChatCount(0);
            providerChatListRepository().updateOnlyConversation(chatListData);
        }
    }

    /**
     * 获取会话未读数，没有会话时为0
     */
    public static synchronized int getUnReadNum(String sessionId) {
        ChatListData chatListData = getSession(sessionId);
        return chatListData == null ? 0 : chatListData.getChatCount();
    }

    /**
     * 未读数显示文字，超过99显示99+
     */
    public static String getUnReadNum(int count) {
        // e.g. 100 shows "99+" and 99 shows "99".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * 聊天列表总未读数（免打扰的会话不计入）
     */
    public static synchronized String getAllunReadNum() {
        int count = 0;
        // Walks the merged list; rows without unread are skipped before any contact or group
        // lookup.
        for (ChatListData data : getAllSessionList()) {
            if (data.getChatCount() <= 0) {
                continue;
            }
            if (SessionTypeEnum.C2C.getConversation_type().equals(data.getChatType())) {
                ContactsData contactsData = ContactsHelper.getOneContacts(data.getChatId());
                // A C2C row without a contact row, or whose messageToNotDisturb is 1, is left out,
                // and GROUP rows likewise with notDisturb; APP and other types always count.
                if (contactsData == null || contactsData.getMessageToNotDisturb() == 1) {
                    continue;
                }
            } else if (SessionTypeEnum.Group.getConversation_type().equals(data.getChatType())) {
                GroupListData groupListData = GroupHelper.getOneGroup(data.getChatId());
                if (groupListData == null || groupListData.getNotDisturb() == 1) {
                    continue;
                }
            }
            count += data.getChatCount();
        }
        // The total is not capped here; getUnReadNum(int) gives the "99+" form when needed.
        return String.valueOf(count);
    }

    /**
     * 通讯录未读数：系统账号10000会话的未读数
     */
    public static synchronized String getConstantsNum() {
        // Returned as text; "0" when the system session row does not exist.
        return String.valueOf(getUnReadNum(SYSTEM_ACCOUNT));
    }
}
