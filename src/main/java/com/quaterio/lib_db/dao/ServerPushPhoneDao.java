/*
 * Declares Room access to tb_push_phone rows scoped by user_id and phone_num. It offers replacing
 * inserts, a delete by the entity's primary key, per-user lookups, and an update that changes only
 * push_state.
 */
package com.quaterio.lib_db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaterio.lib_db.data.ServerPushPhoneData;

import java.util.List;

/**
 * The sorted lookup returns only rows whose push_state is 1, ordered by user_namePinyin ascending.
 * queryServerContactPerson returns null when no row matches. The push_state update returns the
 * count of matched rows, which is 0 when user_id or phone_num is null.
 */
public interface ServerPushPhoneDao {
    /**
     * 插入一条联系人
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertServerContactPerson(ServerPushPhoneData data);

    /**
     * 插入多条联系人
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertServerContactPersonList(List<ServerPushPhoneData> data);

    /**
     * 删除一条后台联系人
     */
    @Delete
    int deleteContactPerson(ServerPushPhoneData data);

    /**
     * 来自后台的联系人列表
     */
    @Query("SELECT * FROM tb_push_phone WHERE user_id=:userId")
    List<ServerPushPhoneData> queryServerContactPersonList(String userId) throws NullPointerException;

    /**
     * 来自后台的联系人列表升序查询
     */
    @Query("SELECT * FROM tb_push_phone WHERE user_id=:userId AND push_state=1 order by user_namePinyin asc")
    List<ServerPushPhoneData> queryServerContactPersonListToAsc(String userId) throws NullPointerException;

    /**
     * 查询后台联系人信息
     */
    @Query("SELECT * FROM tb_push_phone WHERE user_id=:user_id AND phone_num=:phone_num")
    ServerPushPhoneData queryServerContactPerson(String user_id,String phone_num) throws NullPointerException;

    /**
     * 更新后台联系人信息（仅后台联系人）
     */
    @Query("UPDATE tb_push_phone SET push_state=:push_state WHERE user_id=:user_id AND phone_num=:phone_num")
    int updateServerContactOnlyPerson(int push_state,String user_id,String phone_num);


}
