/*
 * Declares the group-member store: inserting member records one at a time or in bulk, looking
 * members up by group id and owner as a full list, a single user, an ascending list, a
 * friend-joined list or a batch of user ids, and removing a member. Several lookups declare
 * NullPointerException.
 */
package com.quaterio.lib_db.dao;

import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.GroupByFriendData;

import java.util.List;

/**
 * 群组数据库
 */
public interface ChatGroupDao {

    /**
     * 新增一个群组
     */
    long insertChatGroup(ChatGroupData chatGroupData);

    /**
     * 对一个群组的用户信息批量入库
     */
    long[] insertGroupMemberList(List<ChatGroupData> groupMemberList);

    /**
     * 查询单挑群组列表用户信息
     */
    List<ChatGroupData> queryChatGroupUserList(String groupId, String groupOwner) throws NullPointerException;


    /**
     * 查询群组中指定用户的信息
     */
    ChatGroupData queryChatGroupUserInfo(String groupId,String userId, String groupOwner) throws NullPointerException;

    /**
     * 查询单挑列表用户排序
     */
    List<ChatGroupData> queryGroupMemberListInAsc(String groupId,String groupOwner) throws NullPointerException;

    /**
     * 查询单挑列表好友用户排序
     */
    List<GroupByFriendData> queryGroupMemberListByFriendInAsc(String groupId,String groupOwner) throws NullPointerException;

    /**
     * 批量查询用户信息
     * @param groupId 群组id
     * @param userIds 用户id列表
     */
    List<ChatGroupData> queryGroupUserInIds(String groupId,String[] userIds);

    /**
     * Removes the member described by the given ChatGroupData and returns an int whose meaning the
     * implementation defines.
     */
    int deleteChatGroupOnlyUser(ChatGroupData members);


}
