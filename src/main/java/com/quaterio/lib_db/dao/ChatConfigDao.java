/*
 * Room data access interface for per-session drafts in tb_chat_config. It stores a draft, deletes
 * it, and looks it up by session id. The lookup yields at most one entity.
 */
package com.quaterio.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaterio.lib_db.data.ChatConfigData;

/**
 * Room generates the implementation of this interface.
 */
@Dao
public interface ChatConfigDao {


    /**
     * 插入会话草稿
     *
     * @param aConfigData 会话配置
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSessionDraft(ChatConfigData aConfigData);

    /**
     * 删除会话草稿
     *
     * @param aConfigData 会话配置
     */
    @Delete
    void deleteSessionDraft(ChatConfigData aConfigData);

    /**
     * 查询会话草稿
     *
     * @param aChatSessionID 会话id
     * @return 会话配置
     */
    @Query("SELECT * FROM tb_chat_config WHERE chat_session_id=:aChatSessionID")
    ChatConfigData querySessionDraft(String aChatSessionID) throws NullPointerException;

}
