package com.quaterio.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.util.List;

/**
 * Sticker table access, looked up by sticker_file_md5, file name, stickerfile_type and
 * stickerfile_scene. Inserts replace the row on a key conflict. Single-row queries return null
 * when nothing matches, and return just one row if several share the md5 or name.
 * hasExpressionFileInName reports that count, so a value above 1 means duplicates. The suffix
 * search matches the text anywhere in the name, not only at the end. deleteExpressionFileInName
 * removes every row with that name and returns how many.
 */
@Dao
public interface ChatExpressionFileDao {

    /**
     * 插入表情实体
     *
     * @param aIndexEntity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertExpressionFile(final ChatExpressionFileData aIndexEntity);

    /**
     * 根据md5查询表情实体
     *
     * @param aMd5
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where sticker_file_md5=:aMd5")
    ChatExpressionFileData queryExpressionIndexFileInMd5(final String aMd5);

    /**
     * 根据md5&文件类型,查询表情实体
     *
     * @param aMd5   文件md5
     * @param aIndex 文件类型
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where sticker_file_md5=:aMd5 and stickerfile_type =:aIndex")
    ChatExpressionFileData queryExpressionIndexFileInMd5(final String aMd5, final int aIndex);

    /**
     * 根据文件名中包含的后缀,查询表情列表
     *
     * @param aSuffix 属性后缀
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where sticker_file_name LIKE '%'|| :aSuffix ||'%'")
    List<ChatExpressionFileData> queryExpressionFilesInSuffix(final String aSuffix);


    /**
     * 根据场景 获取 表情列表
     *
     * @param aSceneIndex 场景下标
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where stickerfile_scene =:aSceneIndex")
    List<ChatExpressionFileData> queryExpressionFilesInSceneType(final int aSceneIndex);

    /**
     * 通过操作类型获取 表情列表
     *
     * @param aType 类型标识 对应 ChatOperateIndex
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where stickerfile_type =:aType")
    List<ChatExpressionFileData> queryExpressionFilesInType(final int aType);


    /**
     * 根据名字查询表情 并返回
     *
     * @param aName
     * @return 表情实体, 无则为null
     */
    @Query("SELECT * FROM tb_sticker_config where sticker_file_name =:aName")
    ChatExpressionFileData queryExpressionFileInName(final String aName);

    /**
     * 有无此名字的表情 根据
     *
     * @param aName
     * @return 0 无 1 有, 大于1 多有
     */
    @Query("SELECT count(*) FROM tb_sticker_config where sticker_file_name =:aName")
    int hasExpressionFileInName(final String aName);


    /**
     * 通过操作类型和场景类型获取 表情列表
     *
     * @param aType  类型标识 对应 ChatOperateIndex
     * @param aScene 场景
     * @return
     */
    @Query("SELECT * FROM tb_sticker_config where stickerfile_type =:aType AND stickerfile_scene =:aScene")
    List<ChatExpressionFileData> queryExpressionFilesInFileTypeAndSceneType(final int aType, int aScene);

    /**
     * 根据名字删除表情
     *
     * @param aName
     * @return 删除的条数
     */
    @Query("DELETE FROM tb_sticker_config where sticker_file_name =:aName")
    int deleteExpressionFileInName(final String aName);
}
