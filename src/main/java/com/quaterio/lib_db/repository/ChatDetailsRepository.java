/*
 * Thin facade over the chat message DAO, held as one shared instance. Each method forwards to a
 * single DAO query, insert, update or delete and returns its result unchanged. Two methods add
 * logic of their own: they choose between DAO methods by a start time or by a flag. Some methods
 * pass their arguments to the DAO in a different order than they receive them.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ChatDetailsDao;
import com.quaterio.lib_db.data.ChatDetailsData;

import java.util.List;

public class ChatDetailsRepository {

    private static volatile ChatDetailsRepository instance;
    private ChatDetailsDao dao;

    private ChatDetailsRepository(ChatDetailsDao dao) {
        this.dao = dao;
    }

    /**
     * Uses the same double-checked singleton as the other repositories: the dao given on the first
     * call is kept for the life of the process, and later arguments are ignored.
     */
    public static ChatDetailsRepository getInstance(ChatDetailsDao dao) {
        if (instance == null) {
            synchronized (ChatDetailsRepository.class) {
                if (instance == null) {
                    instance = new ChatDetailsRepository(dao);
                }
            }
        }
        return instance;
    }

    //获取与某人对话的最后一条消息
    public ChatDetailsData getLastOnlyMessage(String userId,String friendId) throws NullPointerException{
        return dao.queryMessageToLast(userId, friendId);
    }

    //根据关键字搜索会话里的消息
    public List<ChatDetailsData> getMessageBySearchKey(String userId, String friendId, String searchKey) throws NullPointerException {
        return dao.queryMessageAllBySearchKey(userId, friendId, searchKey);
    }

    //获取一段对话中的所有消息
    public List<ChatDetailsData> getAllMessageInFriend(String userId,String friendId) throws NullPointerException{
        return dao.queryMessageAllInFriend(userId, friendId);
    }

    //获取一段对话中的所有消息时间倒序
    public List<ChatDetailsData> getAllMessageInFriendTimeDesc(long startTime, String userId, String friendId) throws NullPointerException{
        // A start time of zero or below means no time bound. For example, 0 or -5 calls the
        // overload without a time, while 1000 passes the time through to the query.
        if (startTime <= 0) {
            return dao.queryMessageAllInFriendTimeDesc( userId, friendId);
        } else {
            return dao.queryMessageAllInFriendTimeDesc(startTime, userId, friendId);
        }
    }

    //获取单条消息
    public ChatDetailsData getOnlyMessage(String from,String to) throws NullPointerException {
        return dao.queryOnlyMessage(from, to);
    }

    //存入单条消息
    public long putMessageInDb(ChatDetailsData data) {
        return dao.insertNewMessage(data);
    }

    //更新单条消息
    public int updateOnlyMessage(ChatDetailsData data) {
        return dao.updateMessageState(data);
    }

    //删除一段对话中的所有消息
    public int removeAllMessageInFriend(List<ChatDetailsData> list) {
        // The whole list goes to the DAO in one call, and the returned count is whatever the DAO
        // reports for that list.
        return dao.deleteMessageAllInFriend(list);
    }

    //删除单条消息
    public int removeMessageInFriend(ChatDetailsData data) {
        return dao.deleteMessageInFriend(data);
    }

    //获取某个时间段的所有消息  involve = true 包含该消息 否则不包含该消息
    public List<ChatDetailsData> getAllMessageAfterTime(boolean involve, long startTime, String userId, String friendId) throws NullPointerException{
        // The flag only selects the DAO method: true calls queryMessageAllInFriendTime and false
        // calls queryMessageAllInFriendTimeInvolve, and both receive the same time and ids.
        if (involve) {
            return dao.queryMessageAllInFriendTime(startTime, userId, friendId);
        } else {
            return dao.queryMessageAllInFriendTimeInvolve(startTime, userId, friendId);
        }
    }

    //获取会话中所有图片消息
    public List<String> getSessionChatImageList(String userId, String friendId) throws NullPointerException{
        return dao.queryMessageAllImage(userId, friendId);
    }

    //查看当前消息图片的基本信息
    public ChatDetailsData getImageInfoFromMessage(String md5, String userId) throws NullPointerException{
        // The arguments are reordered here, because the DAO takes userId first and then md5.
        return dao.queryImageInfo(userId, md5);
    }
    //获取@好友消息列表
    public List<ChatDetailsData> getAitMeMessageList(String sessionId,String userId,int type) throws NullPointerException {
        return dao.queryAitMeList(sessionId, userId, type);
    }
    //获取指定好友的首条未读消息 handle：获取开始标识
    public ChatDetailsData getTopUnreadMessage(String sessionId, String userId, int handle) throws NullPointerException {
        return dao.getTopUnreadMessage(sessionId, userId, handle);
    }

    public ChatDetailsData queryExpandMessage(String id,String userId) throws NullPointerException {
        // The arguments are also reordered here: the DAO receives userId before the message id.
        return dao.queryExpandMessage(userId, id);
    }
}
