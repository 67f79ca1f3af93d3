/*
 * Single shared facade over the group member DAO. It reads a group's member list or a single
 * member, reads members by an array of ids, and stores or removes member rows. Every method
 * forwards to one DAO call and returns its result as is.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ChatGroupDao;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.GroupByFriendData;

import java.util.List;

public class ChatGroupRepository {

    private static volatile ChatGroupRepository instance;
    private ChatGroupDao dao;

    private ChatGroupRepository(ChatGroupDao dao) {
        this.dao = dao;
    }

    /**
     * The dao passed on the first call is kept; later calls return that instance and ignore their
     * argument.
     */
    public static ChatGroupRepository getInstance(ChatGroupDao dao) {
        if (instance == null) {
            synchronized (ChatGroupRepository.class) {
                if (instance == null) {
                    instance = new ChatGroupRepository(dao);
                }
            }
        }
        return instance;
    }

    //获取群内用户列表
    public List<ChatGroupData> getChatGroupUserList(String userId,String groupId) throws NullPointerException {
        return dao.queryChatGroupUserList(userId, groupId);
    }

    //获取群用户列表正序
    public List<ChatGroupData> queryGroupMemberListInAsc(String userId,String groupId) throws NullPointerException {
        return dao.queryGroupMemberListInAsc(userId, groupId);
    }

    //获取群用户列表正序
    public List<GroupByFriendData> queryGroupMemberListByFriendInAsc(String userId,String groupId) throws NullPointerException {
        return dao.queryGroupMemberListByFriendInAsc(userId, groupId);
    }

    //获取群用户信息
    public ChatGroupData getChatGroupUserInfo(String friendId, String userId, String groupId) throws NullPointerException {
        return dao.queryChatGroupUserInfo(friendId, userId, groupId);
    }

    //获取群内指定用户列表
    public List<ChatGroupData> getGroupUserInIds(String userId,String[] friends) throws NullPointerException {
        // The friends array is handed to the DAO as is, with no empty or null check here.
        return dao.queryGroupUserInIds(userId, friends);
    }

    //存储群用户信息
    public long putChatGroup(ChatGroupData data) {
        return dao.insertChatGroup(data);
    }

    //删除群用户信息
    public int removeUserInChatGroup(ChatGroupData data) {
        return dao.deleteChatGroupOnlyUser(data);
    }

    //存入群成员列表
    public void putGroupMemberList(List<ChatGroupData> data) {
        // Stores the whole list in one DAO call and returns nothing, unlike putChatGroup, which
        // returns the DAO's insert result.
        dao.insertGroupMemberList(data);
    }
}
