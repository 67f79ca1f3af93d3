package com.quaterio.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quaterio.lib_db.data.UserData;

/**
 * This is the DAO for tab_user. Lookups return null when no row matches. The insert replaces a row
 * that clashes on a key instead of failing.
 */
@Dao
public interface UserDao {

    /**
     * 添加用户
     * @param user 用户信息实体
     * @return <0插入错误  >0 插入成功
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlyUser(UserData user);

    /**
     * 更新用户信息
     * @param user 用户信息实体
     * @return 更新的行数
     */
    @Update
    int updateUserInfo(UserData user);

    /**
     * 通过用户ID查询用户信息
     * @param userId 用户Id
     * @return 用户信息实体
     * @throws NullPointerException
     */
    @Query("SELECT * FROM tab_user WHERE tab_user.u_id = :userId")
    UserData getUserInfo(String userId) throws NullPointerException;


    /**
     * 查询当前用户信息
     * @return 用户信息实体
     * @throws NullPointerException
     */
    @Query("SELECT * FROM tab_user LIMIT 1")
    UserData getCurrentUserInfo() throws NullPointerException;

}
