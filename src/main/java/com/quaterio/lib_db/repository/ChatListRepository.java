/*
 * Facade over the conversation list DAO for reading all conversations, one conversation or
 * app-type conversations, and for inserting, updating or deleting them. A shared instance normally
 * comes from getInstance. Because the constructor is public, separately built instances can exist
 * alongside it, each with its own DAO.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ChatListDao;
import com.quaterio.lib_db.data.ChatListData;

import java.util.List;

public class ChatListRepository {

    private static volatile ChatListRepository instance;
    private ChatListDao chatListDao;

    /**
     * This constructor is public, unlike most repositories here, and objects created with it are
     * not the one getInstance returns.
     */
    public ChatListRepository(ChatListDao chatListDao) {
        this.chatListDao = chatListDao;
    }

    //获取所有的会话
    public List<ChatListData> getAllConversation(String userId) throws NullPointerException{
        return chatListDao.getAllConversation(userId);
    }
    //获取单个的会话
    public ChatListData getOnlyConversation(String userId,String sessionId) throws NullPointerException{
        return chatListDao.getOnlyConversation(userId, sessionId);
    }
    //存入一个会话
    public long addNewConversation(ChatListData newConversation) {
        return chatListDao.insertOnlyConversation(newConversation);
    }
    //存入多个会话
    public long[] addNewMuchConversation(List<ChatListData> newConversationList) {
        // Hands the list to the DAO in one call and returns the DAO's long array of results.
        return chatListDao.insertMuchConversation(newConversationList);
    }
    //更新单个会话
    public int updateOnlyConversation(ChatListData conversation) {
        return chatListDao.updateOnlyConversation(conversation);
    }
    //删除单个会话
    public int deleteOnlyConversation(ChatListData conversation) {
        return chatListDao.deleteOnlyConversation(conversation);
    }
    //获取单个状态的会话
    public List<ChatListData> getStickyStateChatList(int state) throws NullPointerException{
        return chatListDao.getAllSessionList(state);
    }

    //获取应用库里的最后一条消息
    public List<ChatListData> getAppConversation(String userId,int appType) throws NullPointerException{
        return chatListDao.getAppConversation(userId, appType);
    }


    /**
     * Creates the instance lazily with double-checked locking. Only the first call's DAO is used,
     * and volatile makes other threads see the fully constructed object.
     */
    public static ChatListRepository getInstance(ChatListDao chatListDao) {
        if (instance == null) {
            synchronized (ChatListRepository.class) {
                if (instance == null) {
                    instance = new ChatListRepository(chatListDao);
                }
            }
        }
        return instance;
    }
}
