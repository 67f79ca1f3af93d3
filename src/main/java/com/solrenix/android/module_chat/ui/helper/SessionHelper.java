/*
 * Stores chat messages in the local database and sends the outgoing ones. To send, a sendMessage
 * overload builds a socket request, writes the message row and the session-list row with send
 * state 1, and refreshes the chat. It then either posts the request as JSON under event 90000 or
 * passes it to a callback. An incoming socket message is turned into a ChatDetailsData row by its
 * conversation type, then added to the session list and the chat view, with an optional
 * notification. The other methods read or change single rows by chat id for the current user, and
 * handle drafts, recalls, red-packet state and opening chat screens. Many methods are static
 * synchronized, so they take the class lock one at a time.
 */
package com.solrenix.android.module_chat.ui.helper;

import static com.quaterio.lib_db.RepositoryProvider.providerChatConfigRepository;
import static com.quaterio.lib_db.RepositoryProvider.providerChatDetailsRepository;
import static com.quaterio.lib_db.RepositoryProvider.providerGroupListRepository;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.socket.bean.MessageReqBean;
import com.quaterio.lib_base.socket.bean.MessageRspBean;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatConfigData;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.GroupListData;
import com.quaterio.lib_media.communicate.bean.MediaMessageModel;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionHelper {
    private static final String TAG = "SessionHelper==";

    private static String headUrl;

    /**
     * Read on every call, so an account signed in later in the same process is seen at once.
     */
    public static String getUserId() {
        return SPUtils.getInstance().getString("sp_user_id");
    }

    /**
     * Cached after the first non-empty read. onDestory clears it, so the next call reloads the
     * avatar.
     */
    public static String getUserHeadUrl() {
        if (StringUtils.isEmpty(headUrl)) {
            // If the user's avatar is itself empty, nothing sticks in the cache, and every call
            // goes back to AppConstant.getUser().
            headUrl = AppConstant.getUser().avatar;
            return headUrl;
        }
        return headUrl;


    }

    public static String getUserName() {
        // Unlike the avatar, the nickname is never cached, so a changed nickname is used as
        // from_name on the very next send.
        return AppConstant.getUser().nickname;
    }


    /**
     * Returns 0 when the sender is the current user and 1 otherwise, for both C2C and Group.
     * System always gets 1, the direction of the system message types; any other session type
     * gets 2. senderId must not be null for C2C and Group.
     */
    private static int getIsMeDir(SessionTypeEnum sessionType, String senderId) {
        if (sessionType == SessionTypeEnum.C2C) {
            return senderId.equals(getUserId()) ? 0 : 1;
        } else if (sessionType == SessionTypeEnum.Group) {
            //接收消息的时候需要判定，发送消息是不是自己
            return senderId.equals(getUserId()) ? 0 : 1;
        } else if (sessionType == SessionTypeEnum.System) {
            return 1;
        }

        return 2;
    }

    /**
     * Chooses the one string kept in a row's msg column: the text for text and call types, the
     * image or voice URL, the notice abstract, or the undef tip. Any other type gives "".
     * getImage(), getVoice() and getNotice() are used without a null check, so the content must
     * hold the sub-object that matches msgType. The insert methods that call this catch the
     * exception and return null.
     */
    private static String getContentMsg(MsgTypeEnum msgType, ContentBean contentBean) {
        String msg = "";
        switch (msgType) {
            case undef:
                msg = msgType.getSendMessageTip();
                break;
            case from_text:
            case to_text:
                msg = contentBean.getText();
                break;
            case to_image:
            case from_image:
                msg = contentBean.getImage().getUrl();
                break;
            case to_voice:
            case from_voice:
                msg = contentBean.getVoice().getUrl();
                break;
            case to_audio_call:
            case to_video_call:
            case from_audio_call:
            case from_video_call:
                msg = contentBean.getText();
                break;
            case system_notice:
                msg = contentBean.getNotice().getAbstractX();
                break;

        }

        return msg;
    }

    //获取图片的高宽
    public static void setContentWH(MsgTypeEnum msgType, ChatDetailsData chatDetailsData, ContentBean contentBean) {
        // Only image types carry a size. For any other type the row's width and height are left as
        // they were.
        switch (msgType) {
            case to_image:
            case from_image:
                //图片的宽高
                chatDetailsData.setWidth(contentBean.getImage().getWidth());
                chatDetailsData.setHeight(contentBean.getImage().getHeight());
                break;
        }

    }

    //根据ChatDetailsData获取发送消息的contentBean
    public static ContentBean getContentBean(MsgTypeEnum msgType, ChatDetailsData chatDetailsData) {
        ContentBean contentBean = new ContentBean();
        //按消息类型的枚举序号区分
        switch (msgType.ordinal()) {
            case 1:
                //文本消息
                contentBean.setText(chatDetailsData.getMsg());
                break;
            case 3:
                //图片消息
                contentBean.setImage(new ContentBean.ImageBean(chatDetailsData.getMsg(), chatDetailsData.getWidth(), chatDetailsData.getHeight()));
                break;

            case 17:
                ContentBean.AppBean appBean = new ContentBean.AppBean();
                appBean.setApp_id(chatDetailsData.getApp_id());
                appBean.setApp_logo(chatDetailsData.getApp_logo());
                appBean.setApp_name(chatDetailsData.getApp_name());
                appBean.setApp_url(chatDetailsData.getApp_url());
                contentBean.setApp(appBean);
                break;

            case 5:
                // The voice is rebuilt from msg, which holds the voice URL, and mediaTime, which
                // insertOneChatMsgInDb fills from the voice's time length.
                contentBean.setVoice(new ContentBean.VoiceBean(chatDetailsData.getMsg(), chatDetailsData.getMediaTime()));
                break;
            case 7:
            case 26:
            case 28:
                //只有转发消息才需要转化
                contentBean = GsonUtils.getInstance().getGson().fromJson(chatDetailsData.getExpand(), ContentBean.class);
                break;

        }

        return contentBean;
    }


    /**
     * 启动单聊或群聊界面
     *
     * @param context
     * @param chatDetailsData
     */
    public static void startSession(Context context, ChatDetailsData chatDetailsData) {

        // An empty personId sends the row to the single chat screen with friendId as the peer. Any
        // other value opens the group screen with friendId as the group id.
        if (TextUtils.isEmpty(chatDetailsData.getPersonId())) {
            SingleChatActivity.start(context, chatDetailsData.getFriendId(), "", chatDetailsData);
        } else {
            GroupChatActivity.start(context, chatDetailsData.getFriendId(), chatDetailsData);

        }

    }

    /**
     * 启动单聊界面
     *
     * @param context
     * @param sessionId
     */
    public static void startC2CSession(Context context, String sessionId) {
        SingleChatActivity.start(context, sessionId, "", null);
    }

    /**
     * 启动客服界面
     */
    public static void startCustomerSession(Context context, String sessionId, String name) {
        SingleChatActivity.start(context, sessionId, name, null);
    }

    public static void startGroupSession(Context context, String sessionId) {
        GroupChatActivity.start(context, sessionId, null);
    }

    /**
     * 保存草稿
     *
     * @param sessionId
     * @param draft
     */
    public static void saveDraft(String sessionId, String draft, SessionTypeEnum sessionType) {

        //检查会话列表里边是否有该会话,没有的话，添加进去
        if (ChatListHelper.getSession(sessionId) == null) {
            // The placeholder session gets an empty to_text content, so a draft always has a
            // session-list entry. The list is refreshed only when such an entry was just added.
            ChatListHelper.addOneChatList(sessionId, MsgTypeEnum.to_text, sessionType, "", new ContentBean());
            RefreshEventHelper.refreshChatList();
        }


        // The draft is written whether or not the session already existed.
        providerChatConfigRepository().insertSessionDraft(sessionId, draft);
    }

    public static String getDraftPutEditext(String currentSessionId) {
        // A null or empty session id returns "" without querying the repository.
        if (!StringUtils.isEmpty(currentSessionId)) {
            return providerChatConfigRepository().getSessionDraft(currentSessionId);

        }

        return "";
    }

    public static boolean deleteDraft(String sessionId) {
        // Returns true only when a draft row existed and was deleted. A second call for the same
        // session returns false.
        ChatConfigData chatConfigData = providerChatConfigRepository().getSessionDraftData(sessionId);
        if (chatConfigData != null) {
            providerChatConfigRepository().deleteSessionDraft(chatConfigData);
            return true;
        }

        return false;
    }

    public static List<ChatDetailsData> getLocalMsgList(String sessionId) {
        return getLocalMsgList(0, sessionId);
    }

    public static List<ChatDetailsData> getLocalMsgList(long startTime, String sessionId) {
        // Both overloads pass the current user id along with the session id. The no-time overload
        // uses 0 as the start time.
        List<ChatDetailsData> chatDetailsData = providerChatDetailsRepository().getAllMessageInFriendTimeDesc(startTime, getUserId(), sessionId);

        return chatDetailsData;
    }


    public synchronized static List<String> getChatMessageImageList(String sessionId) {
        return providerChatDetailsRepository().getSessionChatImageList(getUserId(), sessionId);

    }


    public synchronized static void deleteOneChatMsg(String sessionId, String chatId) {

        // The row is found by chat id under the current user. An unknown id does nothing.
        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getOnlyMessage(getUserId(), chatId);

        if (chatDetailsData != null) {

            providerChatDetailsRepository().removeMessageInFriend(chatDetailsData);
        }


    }

    public synchronized static ChatDetailsData getOneChatMsg(String chatId) {
        return providerChatDetailsRepository().getOnlyMessage(getUserId(), chatId);


    }

    /**
     * 设置是否开启免打扰
     *
     * @param sessionId
     * @param isNotDisturb
     */
    public synchronized static void setGroupIsDisturb(String sessionId, int isNotDisturb) {
        GroupListData groupListData = providerGroupListRepository().getGroupChat(getUserId(), sessionId);
        // No group row is created here. If this user has no stored row for the group, the setting
        // is not saved anywhere.
        if (groupListData != null) {
            groupListData.setNotDisturb(isNotDisturb);

            providerGroupListRepository().updateGroupChat(groupListData);
        }


    }

    /**
     * 清空好友记录
     *
     * @param toUserId
     */
    public synchronized static void deleteChatDetails(String toUserId) {

        List<ChatDetailsData> chatDetailsDataList = providerChatDetailsRepository().getAllMessageInFriend(toUserId, getUserId());


        // The remove call is skipped when the query gives null or an empty list.
        if (chatDetailsDataList != null && chatDetailsDataList.size() > 0) {
            providerChatDetailsRepository().removeAllMessageInFriend(chatDetailsDataList);
        }
    }

    /**
     * 存储数据进数据库
     *
     * @param chatId
     * @param to_user_id
     * @param beanMsg
     * @param msgType
     * @return
     */
    public synchronized static ChatDetailsData insertExpandInDb(String chatId, String from_user_id, String to_user_id, ContentBean beanMsg, MsgTypeEnum msgType) {
        try {

            //消息时间按服务器时间偏差校正
            long curTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
            // The direction is fixed at 1 and the send state at 2, and msg is left empty. The
            // content lives only in expand, as the ContentBean JSON written on the next line.
            ChatDetailsData chatDetailsData = new ChatDetailsData(chatId, getUserId(), 1, from_user_id, to_user_id, msgType.getValue(), "", curTime, 2);
            chatDetailsData.setExpand(GsonUtils.getInstance().getGson().toJson(beanMsg));
            //保存消息信息
            providerChatDetailsRepository().putMessageInDb(chatDetailsData);
            L.e(TAG, "插入消息到聊天记录表==" + GsonUtils.getInstance().getGson().toJson(beanMsg) + "==sessionId=="+from_user_id);
            return chatDetailsData;


        } catch (Exception e) {
            // Any exception, including one from the repository, ends in the null return below, so
            // callers must handle null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 存储数据进数据库
     *
     * @param chatId
     * @param from_user_id
     * @param msg
     * @param msgType
     */
    public synchronized static ChatDetailsData insertC2CTextInDb(String chatId, String from_user_id,String msg,  MsgTypeEnum msgType) {
        try {

            //消息时间按服务器时间偏差校正
            long curTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);
            // Plain text goes straight into msg, with an empty to-id and no expand JSON. The
            // direction is fixed at 1 and the send state at 2.
            ChatDetailsData chatDetailsData = new ChatDetailsData(chatId, getUserId(), 1, from_user_id,"", msgType.getValue(), msg, curTime, 2);
            //保存消息信息
            providerChatDetailsRepository().putMessageInDb(chatDetailsData);
            L.e(TAG, "插入消息到聊天记录表==" + chatId+ "==sessionId==" + from_user_id+"==time=="+curTime);
            return chatDetailsData;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 存储数据进数据库
     * <p>
     * 返回数据库对被
     *
     * @param beanMsg
     * @param msgType
     * @param msgDir
     */
    public synchronized static ChatDetailsData insertOneChatMsgStrInDb(String chatId, String from_user_id, String from_user_id1, SessionTypeEnum sessionType, MsgTypeEnum msgType, String beanMsg, String msgDir, long time, int sendState) {


        //插入聊天记录
        int isMeDir = getIsMeDir(sessionType, from_user_id1);

        //是否是本人发送的
        ChatDetailsData chatDetailsData = new ChatDetailsData(chatId, getUserId(), isMeDir, from_user_id, msgDir, msgType.getValue(), beanMsg, time, sendState);

        //保存消息信息
        providerChatDetailsRepository().putMessageInDb(chatDetailsData);

        // from_user_id1 only decides the direction, while from_user_id is stored as the session
        // column. There is no try block here, so a null from_user_id1 for C2C or Group, or a
        // repository failure, reaches the caller instead of returning null.
        L.e(TAG, "插入消息到聊天记录表==" + chatId + "==sessionId==" + from_user_id+"==time=="+time);
        return chatDetailsData;
    }

    /**
     * 存储数据进数据库
     * <p>
     * 返回数据库对被
     *
     * @param contentBean
     * @param msgType
     * @param msgDir
     */
    public synchronized static ChatDetailsData insertOneChatMsgInDb(String chatId, String from_user_id, String from_user_id1, SessionTypeEnum sessionType, MsgTypeEnum msgType, ContentBean contentBean, String msgDir, long time, int sendState) {
        try {

            // Example: sendMessage with to_text passes the user's own id as from_user_id1.
            // getIsMeDir then gives 0, msg becomes the text, and the else branch below stores the
            // whole bean in expand.
            String msg = getContentMsg(msgType, contentBean);


            //插入聊天记录
            int isMeDir = getIsMeDir(sessionType, from_user_id1);

            //是否是本人发送的
            ChatDetailsData chatDetailsData = new ChatDetailsData(chatId, getUserId(), isMeDir, from_user_id, msgDir, msgType.getValue(), msg, time, sendState);

            // Notices, to_voice and to_app are copied into their own columns. Every other type,
            // images included, falls to the else branch and keeps its full content as JSON.
            if (msgType == MsgTypeEnum.system_notice) {
                //通知消息
                chatDetailsData.setNotify_type(contentBean.getNotice().getType());
                chatDetailsData.setNotify_abstract(contentBean.getNotice().getAbstractX());
                chatDetailsData.setNotify_url(contentBean.getNotice().getDetail_url());
            } else if (msgType == MsgTypeEnum.to_voice) {
                //语音消息时长存储
                chatDetailsData.setMediaTime(contentBean.getVoice().getTimeLength());
            } else if (msgType == MsgTypeEnum.to_app) {
                //小程序消息
                chatDetailsData.setApp_id(contentBean.getApp().getApp_id());
                chatDetailsData.setApp_logo(contentBean.getApp().getApp_logo());
                chatDetailsData.setApp_name(contentBean.getApp().getApp_name());
                chatDetailsData.setApp_url(contentBean.getApp().getApp_url());
                chatDetailsData.setApp_introduction(contentBean.getApp().getIntroduction());
            } else {
                // An image reaches this branch, so its expand holds the JSON. setContentWH below
                // also copies its width and height into the columns.
                chatDetailsData.setExpand(GsonUtils.getInstance().getGson().toJson(contentBean));
            }

            //如果是图片类型，还需要存储图片宽高
            setContentWH(msgType, chatDetailsData, contentBean);

            //保存消息信息
            providerChatDetailsRepository().putMessageInDb(chatDetailsData);

            L.e(TAG, "插入消息到聊天记录表==" + chatId + "==sessionId==" + from_user_id+"==time=="+time);
            return chatDetailsData;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 存储数据进数据库
     * <p>
     * 返回数据库对被
     *
     * @param messageRspBean
     */
    public synchronized static ChatDetailsData insertOneChatMsgInDb(SessionTypeEnum sessionType, MessageRspBean messageRspBean) {

        // Incoming variant. The direction comes from the sender id, and System sessions always get
        // direction 1.
        try {

            //是否是本人发送的

            int isMeDir = getIsMeDir(sessionType, messageRspBean.getFrom());

            // The direction must be known first, because the same wire message_type maps to a
            // from_ or to_ enum depending on it.
            MsgTypeEnum msgType = MsgTypeEnum.getValueByItemType(messageRspBean.getPayload().getMessage_type(), isMeDir);

            String msg = getContentMsg(msgType, messageRspBean.getPayload().getContent());


            String from_user_id;
            String msgDir;
            // A C2C row is keyed by the sender. Group and System rows are keyed by the to-id, with
            // the sender kept in msgDir. Example: user A writing to group G is stored with
            // from_user_id G and msgDir A.
            if (sessionType == SessionTypeEnum.C2C) {
                from_user_id = messageRspBean.getFrom();

                msgDir = "";
            } else {
                from_user_id = messageRspBean.getTo();
                msgDir = messageRspBean.getFrom();

            }

            ContentBean contentBean = messageRspBean.getPayload().getContent();

            // The type column takes the raw wire message_type, not msgType.getValue(). The time is
            // the payload's send_time, not the local corrected clock, and the send state is 2.
            ChatDetailsData chatDetailsData = new ChatDetailsData(messageRspBean.getId(), getUserId(), isMeDir, from_user_id, msgDir, messageRspBean.getPayload().getMessage_type(), msg, messageRspBean.getPayload().getSend_time(), 2);

            // Only group rows keep the sender's name and avatar, since one group session holds
            // many senders.
            if (sessionType == SessionTypeEnum.Group) {
                //群聊消息
                chatDetailsData.setName(messageRspBean.getFrom_name());
                chatDetailsData.setAvatar(messageRspBean.getFrom_avatar());

            }

            if (msgType == MsgTypeEnum.system_notice) {
                //通知消息
                chatDetailsData.setNotify_type(contentBean.getNotice().getType());
                chatDetailsData.setNotify_abstract(contentBean.getNotice().getAbstractX());
                chatDetailsData.setNotify_url(contentBean.getNotice().getDetail_url());
            } else if (msgType == MsgTypeEnum.from_voice || msgType == MsgTypeEnum.to_voice) {
                //语音消息时长存储
                chatDetailsData.setMediaTime(contentBean.getVoice().getTimeLength());
            } else if (msgType == MsgTypeEnum.from_text) {
                //文本消息

                //判断是否是被别人@消息
                boolean isContainsAitMe = AitHelper.isAitMessage(contentBean);
                // isAitMe is set only for from_text messages that AitHelper matches. No other
                // branch sets it.
                if (isContainsAitMe) {
                    chatDetailsData.setIsAitMe(1);
                }


            } else if (msgType == MsgTypeEnum.from_app) {
                //小程序消息
                chatDetailsData.setApp_id(contentBean.getApp().getApp_id());
                chatDetailsData.setApp_logo(contentBean.getApp().getApp_logo());
                chatDetailsData.setApp_name(contentBean.getApp().getApp_name());
                chatDetailsData.setApp_url(contentBean.getApp().getApp_url());
                chatDetailsData.setApp_introduction(contentBean.getApp().getIntroduction());
            } else if (msgType == MsgTypeEnum.from_file) {
                // The file bean is changed in place, so the status 0 goes into the JSON that is
                // stored in expand below.
                ContentBean.FileBean fileBean = messageRspBean.getPayload().getContent().getFileBean();
                //接收到的文件消息，默认未下载
                fileBean.setStatus(0);

                L.e("文件的MD5====" + fileBean.getMd5());

                chatDetailsData.setExpand(GsonUtils.getInstance().getGson().toJson(messageRspBean.getPayload().getContent()));

            } else {
                chatDetailsData.setExpand(GsonUtils.getInstance().getGson().toJson(messageRspBean.getPayload().getContent()));
            }

            //如果是图片类型，还需要存储图片宽高
            setContentWH(msgType, chatDetailsData, contentBean);


            //保存消息信息
            providerChatDetailsRepository().putMessageInDb(chatDetailsData);

            L.e(TAG, "插入消息到聊天记录表==" + msg + "==sessionId==" + from_user_id+"==msgType=="+messageRspBean.getPayload().getMessage_type());
            return chatDetailsData;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //插入音视频消息到消息记录
    public static void insertMediaMsgInDb(MediaMessageModel messageRspBean) {
        try {
            String msg = "";
            // The callState value, together with who acted and cancelOrCloseType, picks the text
            // stored as msg. States 0, 4 and any unlisted value store "".
            switch (messageRspBean.getCallState()) {
                case 0:
                    //状态初始化
                    L.i("MediaCommunicateState.IDLE");
                    msg = "";
                    break;
                case 1:
                    //主动拨打电话
                    L.i("MediaCommunicateState.CALL");

                    // On an outgoing call, isSelf picks the cancelled text. Otherwise
                    // cancelOrCloseType "1" picks the rejected text and "2" the busy text, and any
                    // other value stores "".
                    if (messageRspBean.isSelf()) {
                        //本人通话
                        msg = "已取消";
                    } else if ("1".equals(messageRspBean.getCancelOrCloseType())) {

                        msg = "对方已拒绝";
                    } else if ("2".equals(messageRspBean.getCancelOrCloseType())) {

                        msg = "对方忙线中";
                    } else {
                        msg = "";
                    }
                    break;
                case 2:
                    //来电
                    L.i("MediaCommunicateState.RECEIVER");
                    // On an incoming call the same three-way choice applies, with the wording
                    // reversed for the callee's side.
                    if (messageRspBean.isSelf()) {
                        //本人通话
                        msg = "已拒绝";
                    } else if ("1".equals(messageRspBean.getCancelOrCloseType())) {
                        msg = "对方已取消";
                    } else if ("2".equals(messageRspBean.getCancelOrCloseType())) {
                        msg = "忙线未接听";
                    } else {
                        msg = "";
                    }
                    break;
                case 3:
                    //接受通话或建立通话
                    L.i("MediaCommunicateState.TALKING");
                    // Only an established call stores a duration, formatted from getTimestamp().
                    // The same timestamp is also stored as mediaTime below.
                    msg = messageRspBean.isAudioModel() ? "语音通话 " + TimeUtils.getInstance().formatDuring(messageRspBean.getTimestamp()) : "视频通话 " + TimeUtils.getInstance().formatDuring(messageRspBean.getTimestamp());
                    break;
                case 4:
                    //挂断
                    L.i("MediaCommunicateState.HANGUP");
                    msg = "";
                    break;
                default:
                    msg = "";
            }

            //消息时间按服务器时间偏差校正
            long curTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);

            //插入聊天记录
            String chatId = UUID.randomUUID().toString();
            // Each call record gets a fresh random chat id, so repeated calls with the same peer
            // never collide.
            String from_user_id = messageRspBean.getSessionId();

            //60 语音通话，70 视频通话
            int msgType = messageRspBean.isAudioModel() ? 60 : 70;
            //是否是本人发送的
            int isMeDir = messageRspBean.isMeCall() ? getIsMeDir(SessionTypeEnum.C2C, getUserId()) : getIsMeDir(SessionTypeEnum.C2C, messageRspBean.getSessionId());
            ChatDetailsData chatDetailsData = new ChatDetailsData(chatId, getUserId(), isMeDir, from_user_id, "", msgType, msg, curTime, 2);

            chatDetailsData.setMediaTime(messageRspBean.getTimestamp() + "");

            //保存消息信息
            providerChatDetailsRepository().putMessageInDb(chatDetailsData);


            //更新消息
            ChatListHelper.insertOneSessionMsgInDb(from_user_id, from_user_id, SessionTypeEnum.valueOf(messageRspBean.getSessionType()), MsgTypeEnum.getValueByItemType(msgType, isMeDir), msg, "", curTime, 2);


            L.e(TAG, "插入消息到聊天记录表==" + msgType + "==sessionId==" + from_user_id+"==time=="+messageRspBean.getTimestamp());


            RefreshEventHelper.refreshChat(chatDetailsData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新发送图片的消息地址
     *
     * @param chatId
     * @param url
     */
    public synchronized static void updataOneMsgImageInDb(String chatId, String url) {

        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getOnlyMessage(getUserId(), chatId);

        if (chatDetailsData != null) {
            // For image rows, msg holds the URL that getContentMsg and getContentBean read.
            // Replacing it points the stored message at the uploaded address.
            chatDetailsData.setMsg(url);
            providerChatDetailsRepository().updateOnlyMessage(chatDetailsData);
            L.e(TAG, "更新单条聊天记录图片==" + "msgId==" + chatId + "==url==" + url);
        }


    }


    public synchronized static void updataExpandInDb(String msgId, ContentBean contentBean) {
        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getOnlyMessage(getUserId(), msgId);

        if (chatDetailsData != null) {
            // The whole expand JSON is replaced, not merged, so the caller must pass the complete
            // content.
            chatDetailsData.setExpand(GsonUtils.getInstance().getGson().toJson(contentBean));
            providerChatDetailsRepository().updateOnlyMessage(chatDetailsData);
            L.e(TAG, "更新单条聊天记录==" + "contentBean==" + GsonUtils.getInstance().getGson().toJson(contentBean));
        }


    }

    public static synchronized void updateRecallMsg(ChatDetailsData data) {
        if (data == null) {
            return;
        }
        // Both checks read the type before it is rewritten below, which is why these events are
        // posted first.
        if (data.getMsgType() == 30) {
            //语音消息撤回，关闭语音播放
            EventManager.post(new MessageEvent(80015, data.getChatId()));
        }
        if (data.getMsgType() == 20) {
            //图片消息撤回，通知关闭图片
            EventManager.post(new MessageEvent(80016, data.getMsg()));
        }
        // Types 10 and 80 become 80, and every other type becomes 90. Example: a recalled image
        // (20) becomes 90, and text (10) becomes 80. Because 80 maps to 80 and 90 to 90, a second
        // recall gives the same type.
        data.setMsgType(data.getMsgType() == 10 || data.getMsgType() == 80 ? 80 : 90);

        if (AitHelper.isAitMessage(data)) {
            //如果是@消息，则取消@标记
            data.setIsAitMe(0);

        }

        providerChatDetailsRepository().updateOnlyMessage(data);
        // The refresh carries the new type, so the view can redraw the message as recalled.
        RefreshEventHelper.refreshMessage(data.getChatId(), data.getMsgType());

    }


    /**
     * 更新状态
     *
     * @param msgId
     * @param msgState 消息状态
     */
    public synchronized static void updataOneMsgStateInDb(String msgId, int msgState) {

        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getOnlyMessage(getUserId(), msgId);

        if (chatDetailsData != null) {

            // sendMessage writes new rows with state 1. This is where that state is later replaced
            // by the given value.
            chatDetailsData.setDetailsState(msgState);
            providerChatDetailsRepository().updateOnlyMessage(chatDetailsData);
            L.e(TAG, "更新单条聊天记录发送状态==" + "msgId==" + msgId + "==sendState==" + msgState);
        }

    }


    /**
     * 更新语音消息的点击状态
     *
     * @param msgId
     */
    public synchronized static void updataOneMsgVoiceStateInDb(String msgId) {
        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getOnlyMessage(getUserId(), msgId);
        if (chatDetailsData != null) {

            // redMark 1 records that the voice message has been played, and it is never reset
            // here.
            chatDetailsData.setRedMark(1);
            providerChatDetailsRepository().updateOnlyMessage(chatDetailsData);
        }

    }

    /**
     * 更新@所有人列表
     *
     * @param bean
     */
    public synchronized static ContentBean setAitAllList(ContentBean bean, SessionTypeEnum sessionType, String sessionId) {
        //判断是群聊会话
        if (AitHelper.isContainsAllMsg(bean.getText()) && sessionType == SessionTypeEnum.Group) {
            //包含@所有人的信息
            L.e("是群主" + sessionId);
            // Only the group owner's "@all" text gets an ait list of ["-1"]. For anyone else, or
            // for a C2C session, the bean comes back unchanged. The bean passed in is changed in
            // place and returned. The owner check uses DbConstant.getUserId(), not getUserId().
            if (GroupHelper.isGroupOwner(DbConstant.getUserId(), sessionId)) {
                //是群主
                L.e("是群主");
                List<String> aitList = new ArrayList<>();
                //-1表示@所有人
                aitList.add("-1");
                bean.setAitList(aitList);
            }
        }

        return bean;
    }


    /**
     * 发送消息
     *
     * @param to_user_id
     * @param sessionType
     * @param msgType
     * @param extraData   转发消息专用
     */
    public synchronized static void sendMessage(String to_user_id, SessionTypeEnum sessionType, MsgTypeEnum msgType, ChatDetailsData extraData) {

        // Rebuilds the content from a stored row, for forwarding, then applies the @all rule
        // before the shared send path.
        sendMessage(to_user_id, sessionType, msgType, setAitAllList(getContentBean(msgType, extraData), sessionType, to_user_id));
    }


    /**
     * 发送消息
     *
     * @param to_user_id
     * @param sessionType
     * @param msgType
     * @param content
     */
    public synchronized static void sendMessage(String to_user_id, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
        ContentBean contentBean = new ContentBean();
        contentBean.setText(content);
        // Wraps plain text in a ContentBean so that text sends also go through the @all check.
        sendMessage(to_user_id, sessionType, msgType, setAitAllList(contentBean, sessionType, to_user_id));
    }


    /**
     * 发送消息
     *
     * @param to_user_id
     * @param sessionType
     * @param msgType
     * @param contentBean
     */
    public synchronized static void sendMessage(String to_user_id, SessionTypeEnum sessionType, MsgTypeEnum msgType, ContentBean contentBean) {


        // The same UUID is used as the socket message id and the row's chat id. State, image and
        // expand updates keyed by msgId therefore reach this row.
        final String chatId = UUID.randomUUID().toString();
        //消息时间按服务器时间偏差校正
        final long curTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);

        //封装对象
        MessageReqBean messageReqBean = new MessageReqBean();
        messageReqBean.setType("3");
        messageReqBean.setId(chatId);
        messageReqBean.setConversation_type(sessionType.getConversation_type());
        messageReqBean.setDeviceNumber(DeviceUtils.getUniqueDeviceId());
        messageReqBean.setFrom(getUserId());
        messageReqBean.setTo(to_user_id);
        // The avatar comes from the cache, so a changed avatar is used only after onDestory clears
        // it.
        messageReqBean.setFrom_avatar(getUserHeadUrl());
        messageReqBean.setFrom_name(getUserName());
        MessageReqBean.PayloadBean payloadBean = new MessageReqBean.PayloadBean();

        payloadBean.setMessage_type(msgType.getValue());
        payloadBean.setContent(contentBean);
        payloadBean.setSend_time(curTime);
        messageReqBean.setPayload(payloadBean);


        // Only C2C and Group are handled. For any other session type nothing is stored, and
        // refreshChat receives null.
        ChatDetailsData chatDetailsData = null;

        //插入聊天记录
        //是否是本人发送的
        switch (sessionType) {
            case C2C:
                // Passing the user's own id as from_user_id1 makes the row's direction 0. The send
                // state 1 is later replaced through updataOneMsgStateInDb.
                chatDetailsData = insertOneChatMsgInDb(chatId, to_user_id, getUserId(), sessionType, msgType, contentBean, "", curTime, 1);
                //插入会话列表
                ChatListHelper.insertOneSessionInDb(to_user_id, to_user_id, sessionType, msgType, contentBean, "", curTime, 1, 0);

                break;
            case Group:
                // Group rows also keep the user's own id as msgDir, matching how incoming group
                // rows keep the sender there.
                chatDetailsData = insertOneChatMsgInDb(chatId, to_user_id, getUserId(), sessionType, msgType, contentBean, getUserId(), curTime, 1);
                //插入会话列表
                ChatListHelper.insertOneSessionInDb(to_user_id, to_user_id, sessionType, msgType, contentBean, getUserId(), curTime, 1, 0);
                break;
        }


        // The rows are written and the chat refreshed before the request is posted, so the message
        // shows in the chat before any reply to the send.
        RefreshEventHelper.refreshChat(chatDetailsData);

        //发送消息
        String socketJsonStr = GsonUtils.getInstance().getGson().toJson(messageReqBean);
        // Event 90000 carries the serialized request for the socket layer. sendEventMessage posts
        // the same event.
        EventManager.post(new MessageEvent(90000, socketJsonStr));

    }

    //同步数据库与发送合并
    public synchronized static void sendMessage(String to_user_id, SessionTypeEnum sessionType, MsgTypeEnum msgType, ContentBean contentBean, SendMessageCallBack sendMessageCallBack) {


        // This overload does not apply setAitAllList, so the caller must prepare the content.
        final String chatId = UUID.randomUUID().toString();
        //消息时间按服务器时间偏差校正
        final long curTime = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0);

        //封装对象
        MessageReqBean messageReqBean = new MessageReqBean();
        messageReqBean.setType("3");
        messageReqBean.setId(chatId);
        messageReqBean.setConversation_type(sessionType.getConversation_type());
        messageReqBean.setDeviceNumber(DeviceUtils.getUniqueDeviceId());
        messageReqBean.setFrom(getUserId());
        messageReqBean.setTo(to_user_id);
        messageReqBean.setFrom_avatar(getUserHeadUrl());
        messageReqBean.setFrom_name(getUserName());
        MessageReqBean.PayloadBean payloadBean = new MessageReqBean.PayloadBean();

        payloadBean.setMessage_type(msgType.getValue());
        payloadBean.setContent(contentBean);
        payloadBean.setSend_time(curTime);
        messageReqBean.setPayload(payloadBean);


        //同步存入数据库
        ChatDetailsData chatDetailsData = null;

        //插入聊天记录
        //是否是本人发送的
        switch (sessionType) {
            case C2C:
                chatDetailsData = insertOneChatMsgInDb(chatId, to_user_id, getUserId(), sessionType, msgType, contentBean, "", curTime, 1);
                //插入会话列表
                ChatListHelper.insertOneSessionInDb(to_user_id, to_user_id, sessionType, msgType, contentBean, "", curTime, 1, 0);

                break;
            case Group:
                chatDetailsData = insertOneChatMsgInDb(chatId, to_user_id, getUserId(), sessionType, msgType, contentBean, getUserId(), curTime, 1);
                //插入会话列表
                ChatListHelper.insertOneSessionInDb(to_user_id, to_user_id, sessionType, msgType, contentBean, getUserId(), curTime, 1, 0);
                break;
        }


        //刷新chat界面信息
        RefreshEventHelper.refreshChat(chatDetailsData);
        // This overload never posts event 90000 itself. The request goes to the callback, which
        // can send it with sendEventMessage. With a null callback nothing is sent, though the rows
        // are stored.
        if (sendMessageCallBack != null) {
            sendMessageCallBack.addDbSuccess(messageReqBean);
        }

    }


    /**
     * 接收消息
     *
     * @param context
     * @param messageRspBean
     * @param isAppVisible
     */
    public synchronized static void receiveMessage(Context context, MessageRspBean messageRspBean, boolean isAppVisible) {

        ChatDetailsData chatDetailsData = null;

        //是否是本人发送的
        int isMeDir = getIsMeDir(SessionTypeEnum.typeOfValue(messageRspBean.getConversation_type()), messageRspBean.getFrom());
        // The insert returns null whenever it throws, and then the session-list update is skipped.
        // Conversation types other than the three cases store nothing.
        switch (SessionTypeEnum.typeOfValue(messageRspBean.getConversation_type())) {

            case C2C:
                chatDetailsData = insertOneChatMsgInDb(SessionTypeEnum.C2C, messageRspBean);

                //插入消息列表（单聊）
                if (chatDetailsData != null) {
                    // The single-chat session is keyed by the sender's id, while group and system
                    // sessions are keyed by the to-id.
                    ChatListHelper.insertOneSessionInDb(messageRspBean.getFrom(), SessionTypeEnum.C2C, MsgTypeEnum.getValueByItemType(messageRspBean.getPayload().getMessage_type(), isMeDir), messageRspBean.getFrom_name(), messageRspBean.getPayload().getContent(), "", messageRspBean.getPayload().getSend_time(), 2, 1);
                } else {
                    L.e("消息重复了");
                }
                break;
            case Group:
                chatDetailsData = insertOneChatMsgInDb(SessionTypeEnum.Group, messageRspBean);

                //插入会话列表
                if (chatDetailsData != null) {
                    //群聊消息
                    ChatListHelper.insertOneSessionInDb(messageRspBean.getTo(), SessionTypeEnum.Group, MsgTypeEnum.getValueByItemType(messageRspBean.getPayload().getMessage_type(), isMeDir), messageRspBean.getFrom_name(), messageRspBean.getPayload().getContent(), messageRspBean.getFrom(), messageRspBean.getPayload().getSend_time(), 2, 1);
                } else {
                    L.e("消息重复了");
                }
                break;
            case System:
                chatDetailsData = insertOneChatMsgInDb(SessionTypeEnum.System, messageRspBean);

                //插入会话列表
                if (chatDetailsData != null) {
                    //系统消息
                    ChatListHelper.insertOneSessionInDb(messageRspBean.getTo(), SessionTypeEnum.System, MsgTypeEnum.getValueByItemType(messageRspBean.getPayload().getMessage_type(), isMeDir), messageRspBean.getFrom_name(), messageRspBean.getPayload().getContent(), messageRspBean.getFrom(), messageRspBean.getPayload().getSend_time(), 2, 1);

                } else {
                    L.e("消息重复了");
                }
                break;
        }

        // Only a stored row triggers a chat refresh.
        if (chatDetailsData != null) {
            RefreshEventHelper.refreshChat(chatDetailsData);
        }


        //发送通知
        if (isAppVisible) {
            // The notification is sent only when isAppVisible is true.
            NotificationHelper.getInstance().sendNotification(context, chatDetailsData);
        }


    }


    public static void init() {

    }

    public static void onDestory() {
        // Only the avatar cache is cleared.
        headUrl = null;

    }

    public static List<ChatDetailsData> getAllMessageAfterTime(boolean asc, long startTime, String sessionId) {
        // Passes the asc flag, start time and current user id straight to the repository, which
        // decides the order and the time boundary.
        return providerChatDetailsRepository().getAllMessageAfterTime(asc, startTime, getUserId(), sessionId);
    }

    public static ContentBean getImageInfoFromMessage(String chatId) {
        ChatDetailsData chatDetailsData = providerChatDetailsRepository().getImageInfoFromMessage(chatId, getUserId());
        if (chatDetailsData != null) {
            ContentBean contentBean = new ContentBean();
            // The first ImageBean argument here is the chat id, with the width and height read
            // from the row. Returns null when no row matches.
            contentBean.setImage(new ContentBean.ImageBean(chatId, chatDetailsData.getWidth(), chatDetailsData.getHeight()));
            return contentBean;
        }
        return null;
    }

    public static ContentBean getExpandInfoFromMessage(String chatId) {
        ChatDetailsData chatDetailsData = providerChatDetailsRepository().queryExpandMessage(chatId, getUserId());
        if (chatDetailsData != null) {
            // Parses the row's expand JSON back into a ContentBean. Returns null when no row
            // matches.
            ContentBean contentBean = GsonUtils.getInstance().getGson().fromJson(chatDetailsData.getExpand(), ContentBean.class);
            return contentBean;
        }
        return null;
    }

    /**
     * 获取当前消息列表中是否有关于自己的@消息
     *
     * @param sessionId
     * @return
     */
    public static boolean getUnreadMessageIsAitMe(String sessionId, int msgRead) {
        List<ChatDetailsData> chatDetailsDataList = providerChatDetailsRepository().getAitMeMessageList(getUserId(), sessionId, msgRead);

        // True when the query gives at least one row, and false for null or an empty list.
        return chatDetailsDataList != null && chatDetailsDataList.size() > 0;
    }

    /**
     * 获取最新的一条未读消息
     *
     * @param sessionId
     * @param msgRead
     * @return
     */
    public static ChatDetailsData getTopUnreadMessage(String sessionId, int msgRead) {
        // Passes the current user id, session id and msgRead flag straight to the repository
        // query.
        return providerChatDetailsRepository().getTopUnreadMessage(getUserId(), sessionId, msgRead);
    }


    public static void updateMessage(ChatDetailsData data, int msgType) {
        // The expand must hold a red-packet bean. The msgType argument becomes its red-packet
        // type, and the JSON is written back to the same row.
        ContentBean contentBean = GsonUtils.getInstance().getGson().fromJson(data.getExpand(), ContentBean.class);
        contentBean.getRedPacketBean().setRedPacketType(msgType);
        data.setExpand(GsonUtils.getInstance().getGson().toJson(contentBean));
        providerChatDetailsRepository().updateOnlyMessage(data);
    }

    /**
     * 根据消息id找到唯一的一条红包信息
     * @param detailsData
     * @return
     */
    public static  int findMessage(ChatDetailsData detailsData){
        // Looks the row up again by the given row's chat id, so the result reflects what is
        // stored, not the object passed in. Returns 0 when no row exists.
        ChatDetailsData data = providerChatDetailsRepository().getOnlyMessage(getUserId(),detailsData.getChatId());
        if (data != null) {
            ContentBean contentBean = GsonUtils.getInstance().getGson().fromJson(data.getExpand(), ContentBean.class);
            return contentBean.getRedPacketBean().getRedPacketType();
        }
        return 0;
    }

    /**
     * 发送消息事件
     * @param messageReqBean
     */
    public static void sendEventMessage(MessageReqBean messageReqBean){
        // Meant to pair with the callback sendMessage overload. It posts the same event 90000 that
        // the other send overloads post directly.
        String socketJsonStr = GsonUtils.getInstance().getGson().toJson(messageReqBean);
        EventManager.post(new MessageEvent(90000, socketJsonStr));

    }


}
