/*
 * Shared single-instance facade over the expression file DAO. It looks files up by name, md5, file
 * type, suffix and scene type, and it inserts files or deletes them by name. Most methods forward
 * directly; the existence check and the delete turn the DAO's integer result into a boolean.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ChatExpressionFileDao;
import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.util.List;

public class ChatExpressionFileRepository {

    private static volatile ChatExpressionFileRepository instance;
    private ChatExpressionFileDao dao;

    private ChatExpressionFileRepository(ChatExpressionFileDao dao) {
        this.dao = dao;
    }

    /**
     * Keeps the dao from the first call only. The volatile field makes the lock-free first check
     * see a fully built instance.
     */
    public static ChatExpressionFileRepository getInstance(ChatExpressionFileDao dao) {
        if (instance == null) {
            synchronized (ChatExpressionFileRepository.class) {
                if (instance == null) {
                    instance = new ChatExpressionFileRepository(dao);
                }
            }
        }
        return instance;
    }

    public boolean isHasExpressionFile(String name) {
        // A count of 1 or more means the file is present. Any exception from the query is printed
        // and reported as false, so a failed lookup looks the same as a missing file.
        try {
            return dao.hasExpressionFileInName(name)>=1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ChatExpressionFileData getExpressionFileInName(String name) {
        return dao.queryExpressionFileInName(name);
    }
    public ChatExpressionFileData getExpressionIndexFileInMd5(String md5) {
        return dao.queryExpressionIndexFileInMd5(md5);
    }
    public ChatExpressionFileData getExpressionIndexFileInMd5(String md5,int indexId) {
        return dao.queryExpressionIndexFileInMd5(md5,indexId);
    }
    public List<ChatExpressionFileData> getExpressionFilesInType(int fileType) {
        return dao.queryExpressionFilesInType(fileType);
    }
    public List<ChatExpressionFileData> getExpressionFilesInSuffix(String suffix) {
        return dao.queryExpressionFilesInSuffix(suffix);
    }
    public List<ChatExpressionFileData> getExpressionFiles(int fileType,int sceneType) {
        return dao.queryExpressionFilesInFileTypeAndSceneType(fileType, sceneType);
    }
    public List<ChatExpressionFileData> getExpressionFilesInSceneType(int sceneType) {
        return dao.queryExpressionFilesInSceneType(sceneType);
    }

    public void putExpressionFile(ChatExpressionFileData data) {
        dao.insertExpressionFile(data);
    }

    public boolean removeExpressionFileInName(String fileName) {
        // Returns true when at least one row was deleted, so a count of 0 gives false. Unlike the
        // existence check, this method does not catch exceptions.
        return dao.deleteExpressionFileInName(fileName) >= 1;
    }
}
