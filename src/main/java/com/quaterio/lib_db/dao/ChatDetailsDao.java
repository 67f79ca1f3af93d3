package com.quaterio.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quaterio.lib_db.data.ChatDetailsData;

import java.util.List;

/**
 * Message queries filter by session and, except the image ones, by chat_type. Rows come ordered by
 * chat_time, and rows with equal times have no fixed order. The DESC LIMIT 200 and LIMIT 100
 * queries cap the result size. The <= and >= bounds include the boundary time, so a page started
 * from the last returned time repeats that message. The image md5 list filters on file_type, not
 * chat_type. The keyword search matches only rows with is_ding = 1, and a % or _ inside the key
 * acts as a wildcard. queryAitMeList returns rows where is_select_me is nonzero or is_select_all
 * is 1. On a key conflict, insertNewMessage replaces the old row and returns the row id of the new
 * one.
 */
@Dao
public interface ChatDetailsDao {

    /**
     * 插入一条好友消息 返回行id
     *
     * @param aChatData
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNewMessage(final ChatDetailsData aChatData);


    /**
     * 更新一条好友消息的状态
     *
     * @param aChatDetailsData
     * @return
     */
    @Update
    int updateMessageState(final ChatDetailsData aChatDetailsData);

    /**
     * 查询好友所有朋友消息(全部)
     *
     * @param aSessionID
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType ORDER BY chat_time ASC")
    List<ChatDetailsData> queryMessageAllInFriend(final String aSessionID, String aSmsType) throws NullPointerException;


    /**
     * 查询好友相关消息的最后一条数据
     *
     * @param aSessionID 会话id
     * @return 消息
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID  AND chat_type=:aSmsType ORDER BY chat_time DESC LIMIT 1")
    ChatDetailsData queryOnlyMessage(final String aSessionID, final String aSmsType) throws NullPointerException;

    /**
     * 获取所有图片的Md5
     *
     * @param aSessionID
     * @param aSmsType
     * @return
     */
    @Query("SELECT chat_md5 FROM tb_chat_details WHERE chat_session_id=:aSessionID  AND file_type=:aSmsType ORDER BY chat_time DESC")
    List<String> queryMessageAllImage(final String aSessionID, final String aSmsType) throws NullPointerException;

    /**
     * 根据图片的md5，获取消息实体
     *
     * @param aSessionID
     * @param aMd5
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_md5 = :aMd5 AND chat_session_id=:aSessionID")
    ChatDetailsData queryImageInfo(final String aSessionID, final String aMd5) throws NullPointerException;

    /**
     * 查询好友最近的朋友消息
     *
     * @param aSessionID
     * @param aSmsType
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType ORDER BY chat_time DESC LIMIT 200")
    List<ChatDetailsData> queryMessageAllInFriendTimeDesc(final String aSessionID, String aSmsType) throws NullPointerException;


    /**
     * 根据时间查询好友所有朋友消息（分页）
     *
     * @param aTimeMillis 开始时间
     * @param aSessionID
     * @param aSmsType
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType  AND chat_time<=:aTimeMillis ORDER BY chat_time DESC LIMIT 100")
    List<ChatDetailsData> queryMessageAllInFriendTimeDesc(final long aTimeMillis, final String aSessionID, final String aSmsType) throws NullPointerException;

    /**
     * 根据时间查询好友所有朋友消息（包含开始）
     *
     * @param aTimeMillis 开始时间
     * @param aSessionID
     * @param aSmsType
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType  AND chat_time>=:aTimeMillis ORDER BY chat_time ASC LIMIT 100")
    List<ChatDetailsData> queryMessageAllInFriendTimeInvolve(final long aTimeMillis, final String aSessionID, final String aSmsType) throws NullPointerException;

    /**
     * 根据时间查询好友所有朋友消息
     *
     * @param aTimeMillis 开始时间
     * @param aSessionID
     * @param aSmsType
     * @return
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType  AND chat_time<:aTimeMillis ORDER BY chat_time ASC")
    List<ChatDetailsData> queryMessageAllInFriendTime(final long aTimeMillis, final String aSessionID, final String aSmsType) throws NullPointerException;


    /**
     * 查询好友聊天 最后一条消息记录
     *
     * @param aSessionID 会话id,
     * @param aSmsType   消息类型
     */
    @Query("SELECT * FROM tb_chat_details where chat_session_id =:aSessionID AND chat_type=:aSmsType ORDER BY chat_time DESC LIMIT 1")
    ChatDetailsData queryMessageToLast(final String aSessionID, final String aSmsType) throws NullPointerException;

    /**
     * 根据关键字,查询好友聊天记录消息
     *
     * @param aSessionID 会话id
     * @param aSmsType   消息类型
     * @param aSearchKey 关键字
     * @return 聊天消息对象列表
     */
    @Query("select * from tb_chat_details where chat_session_id=:aSessionID and chat_type=:aSmsType and is_ding =1 and content like '%" + "' || :aSearchKey ||'%' ORDER BY  chat_time ASC ")
    List<ChatDetailsData> queryMessageAllBySearchKey(final String aSessionID, final String aSmsType, final String aSearchKey) throws NullPointerException;


    /**
     * 消息表中到顶条未读消息信息
     *
     * @param aSessionID 会话id,
     * @param aSmsType   消息类型
     * @param aRead      是否已读
     * @return 到顶条未读消息信息
     */
    @Query("SELECT * FROM tb_chat_details WHERE chat_session_id=:aSessionID AND chat_type=:aSmsType AND read_status=:aRead  ORDER BY chat_time ASC LIMIT 1")
    ChatDetailsData getTopUnreadMessage(final String aSessionID, final String aSmsType, final int aRead) throws NullPointerException;

    /**
     * 查询消息， 根据mUuId
     *
     * @param aSessionID 会话id
     * @param mUuId      消息id
     * @return 单条聊天记录消息
     */

    @Query("Select * FROM tb_chat_details WHERE msg_id = :mUuId AND chat_session_id = :aSessionID")
    ChatDetailsData queryExpandMessage(final String aSessionID, final String mUuId) throws NullPointerException;


    /**
     * 查询@我或@所有人的消息列表
     *
     * @param aSessionID 会话id
     */

    @Query("select * from tb_chat_details where chat_session_id =:aSessionID and chat_type =:aSmsType and (is_select_me !=0 or is_select_all =1) order by chat_time desc")
    List<ChatDetailsData> queryAitMeList(final String aSessionID, final String aSmsType, int aSelectAll) throws NullPointerException;

    /**
     * Matches the passed entity by primary key. Returns the rows removed, or 0 when nothing
     * matched.
     */
    @Delete
    int deleteMessageInFriend(ChatDetailsData aChatDetailsData);

    /**
     * Removes every listed row in one call and returns the total removed. An empty list removes
     * nothing and returns 0.
     */
    @Delete
    int deleteMessageAllInFriend(List<ChatDetailsData> aChatDetailsDataList);
}
