/*
 * Turns chat changes into EventManager posts. Each method posts either a bare code or a
 * MessageEvent carrying a code with its data, such as a message, a session id or a message id with
 * a uuid.
 */
package com.solrenix.android.module_chat.ui.helper;

import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.solrenix.android.entity.AppConstant;

public class RefreshEventHelper {

    //刷新消息
    public static void refreshChat(ChatDetailsData detailsData) {
        // The add event goes first, then the list refresh code. refreshClearChat follows the same
        // order with the clear code.
        EventManager.post(new MessageEvent(AppConstant.WEBSOCKET_ADD_MSG, detailsData));
        EventManager.post(AppConstant.WEBSOCKET_REFRESH_MSG);
    }

    //清空消息
    public static void refreshClearChat() {
        EventManager.post(AppConstant.TYPE_CLEAR_SINGLE);
        EventManager.post(AppConstant.WEBSOCKET_REFRESH_MSG);
    }

    //刷新聊天消息列表
    public static void refreshChatList(){
        EventManager.post(AppConstant.WEBSOCKET_REFRESH_MSG);
    }

    //刷新某一条聊天消息列表
    public static void refreshOneChatList(String session){
        EventManager.post(new MessageEvent(AppConstant.TYPE_REFRESH_ONE_SESSION, session));
    }

    //刷新聊天标题
    public static void refreshTitleEvent() {
        // Posts a raw number rather than an AppConstant value.
        EventManager.post(80003);
    }

    public static void refreshOneMessage(int msg_id, String uuid) {
        // msg_id and uuid travel in the event, so a listener can find the single message to
        // update.
        EventManager.post(new MessageEvent(AppConstant.CHAT_REFRESH_STATE, msg_id, uuid));
    }

    public static void refreshMessage(String content, int messageType) {
        EventManager.post(new MessageEvent(AppConstant.CHAT_REFRESH_ITEM, messageType, content));
    }

    public static void refreshAllChat() {
        EventManager.post(new MessageEvent(AppConstant.TYPE_REFRES_ALL_CHAT));
    }


}
