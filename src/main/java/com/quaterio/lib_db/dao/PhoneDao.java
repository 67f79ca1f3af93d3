/*
 * Declares Room access to tb_link_phone: a replacing insert that returns the row id, and a lookup
 * of all rows stored for one user_id.
 */
package com.quaterio.lib_db.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaterio.lib_db.data.PhoneData;

import java.util.List;

public interface PhoneDao {
    /**
     * 插入一条联系人
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNewContactPerson(PhoneData phoneData);

    /**
     * 查询联系人列表
     */
    @Query("SELECT * FROM tb_link_phone WHERE user_id=:userId")
    List<PhoneData> queryContactPersonList(String userId) throws NullPointerException;

}
