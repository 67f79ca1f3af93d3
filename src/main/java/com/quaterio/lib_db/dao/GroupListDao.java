/*
 * Declares the Room operations on tb_group_list: single and batch inserts that replace conflicting
 * rows, a delete and an aborting update matched by the entity's primary key, and a bulk delete and
 * lookups scoped by user_id.
 */
package com.quaterio.lib_db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quaterio.lib_db.data.GroupListData;

import java.util.List;

public interface GroupListDao {
    /**
     * 新增群聊列表信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNewGroupChat(GroupListData data);

    /**
     * 新增群聊多列表数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertNewGroupChatList(List<GroupListData> data);

    /**
     * 删除群聊列表信息
     */
    @Delete
    int deleteOnlyGroupChat(GroupListData data);

    /**
     * 删除群聊多列表数据
     */
    @Delete
    int deleteGroupChatList(List<GroupListData> data);

    /**
     * 更新群聊列表信息
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateGroupChat(GroupListData data);


    /**
     * 清空多群聊数据
     */
    @Query("DELETE FROM tb_group_list WHERE user_id=:userId")
    int deleteGroupChatList(String userId);

    /**
     * 查询多个群聊信息
     */
    @Query("SELECT * FROM tb_group_list WHERE user_id=:userId")
    List<GroupListData> queryGroupChatList(String userId)throws NullPointerException;

    /**
     * 查询某一个群聊信息
     */
    @Query("SELECT * FROM tb_group_list WHERE user_id=:user_id AND group_id=:group_id")
    GroupListData queryGroupChat(String user_id, String group_id)throws NullPointerException;
}
