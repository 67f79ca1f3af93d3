/*
 * Single shared facade over the group list DAO. It reads one user's groups or a single group, adds
 * one group or many, updates a group, and deletes by user id, by row or by list. Each method makes
 * a single DAO call and returns its result unchanged.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.GroupListDao;
import com.quaterio.lib_db.data.GroupListData;

import java.util.List;

public class GroupListRepository {

    private static volatile GroupListRepository instance;
    /**
     * The field is final, so the DAO chosen at construction cannot be swapped later.
     */
    private final GroupListDao dao;

    private GroupListRepository(GroupListDao dao) {
        this.dao = dao;
    }

    /**
     * Only the first call's dao is kept, and the volatile instance field lets the lock be skipped
     * once it is set.
     */
    public static GroupListRepository getInstance(GroupListDao dao) {
        if (instance == null) {
            synchronized (GroupListRepository.class) {
                if (instance == null) {
                    instance = new GroupListRepository(dao);
                }
            }
        }
        return instance;
    }

    /**
     * 通过用户ID获取群聊列表
     *
     * @param userId 用户ID
     */
    public List<GroupListData> getGroupChatList(String userId) throws NullPointerException {
        return dao.queryGroupChatList(userId);
    }

    /**
     * 通过群ID获取某个群聊
     *
     * @param userId  用户ID
     * @param groupId 群id
     */
    public GroupListData getGroupChat(String userId, String groupId) throws NullPointerException {
        return dao.queryGroupChat(userId, groupId);
    }

    /**
     * 存入Groupdata
     */
    public long addNewGroupChat(GroupListData data) {
        return dao.insertNewGroupChat(data);
    }

    /**
     * 存入Groupdata
     *
     * @return 存入group后的行ID数组
     */
    public long[] addNewGroupChatList(List<GroupListData> data) {
        return dao.insertNewGroupChatList(data);
    }

    /**
     * 更新群聊信息
     */
    public int updateGroupChat(GroupListData data) {
        return dao.updateGroupChat(data);
    }

    /**
     * 删除指定用户的群聊对话
     *
     * @param data 用户ID
     */
    public int removeAllGroupChatList(String data) {
        // Per the doc above, data is a user id. It uses the String overload of
        // deleteGroupChatList, whereas removeGroupChatList uses the List overload.
        return dao.deleteGroupChatList(data);
    }

    /**
     * 删除指定群聊信息
     */
    public int removeOnlyGroupChat(GroupListData data) {
        return dao.deleteOnlyGroupChat(data);
    }

    /**
     * 删除指定用户指定群List集合
     */
    public int removeGroupChatList(List<GroupListData> datas) {
        return dao.deleteGroupChatList(datas);
    }

}
