/*
 * Declares the conversation-list operations over ChatListData: lookups by user, by user and
 * integer channel, by group and user, or by type alone, plus single insert, update and delete, and
 * a bulk insert of a list.
 */
package com.quaterio.lib_db.dao;

import com.quaterio.lib_db.data.ChatListData;

import java.util.List;

public interface ChatListDao {

    /**
     * 获取全部会话消息
     */
    List<ChatListData> getAllConversation(String user_id) throws NullPointerException;

    List<ChatListData> getAppConversation(String user_id, int list_channel) throws NullPointerException;

    /**
     * 指定id，获取消息会话窗口数据
     */
    ChatListData getOnlyConversation(String group_id, String id_user) throws NullPointerException;

    /**
     * 插入一个会话消息
     */
    long insertOnlyConversation(ChatListData data);

    long[] insertMuchConversation(List<ChatListData> data);

    /**
     * 更新一个会话消息
     */
    int updateOnlyConversation(ChatListData data);

    /**
     * 删除单条会话消息
     */
    int deleteOnlyConversation(ChatListData data);


    List<ChatListData> getAllSessionList(int type) throws NullPointerException;
}
