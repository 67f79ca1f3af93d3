/*
 * Wraps a draft DAO behind a lazily created, process-wide singleton. Callers read, save and delete
 * per-session draft rows through it, and each call goes straight to the DAO with no caching in
 * between.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ChatConfigDao;
import com.quaterio.lib_db.data.ChatConfigData;

public class ChatConfigRepository {

    private static volatile ChatConfigRepository instance;
    private ChatConfigDao dao;

    private ChatConfigRepository(ChatConfigDao dao) {
        this.dao = dao;
    }

    /**
     * Uses double-checked locking: the volatile field lets the unlocked first check skip the lock
     * once the instance is set. Only the first call's dao is kept, and later calls ignore their
     * argument.
     */
    public static ChatConfigRepository getInstance(ChatConfigDao dao) {
        if (instance == null) {
            synchronized (ChatConfigRepository.class) {
                if (instance == null) {
                    instance = new ChatConfigRepository(dao);
                }
            }
        }
        return instance;
    }

    //获取会话草稿内容
    public String getSessionDraft(String sessionId) throws NullPointerException{
        ChatConfigData sessionDraft = dao.querySessionDraft(sessionId);
        if (sessionDraft != null) {
            return sessionDraft.getDraft();
        }
        // When no draft row is stored, this returns an empty string rather than null.
        return "";
    }
    public ChatConfigData getSessionDraftData(String sessionId) throws NullPointerException{
        return dao.querySessionDraft(sessionId);
    }
    //插入会话草稿内容
    public void insertSessionDraft(String sessionId,String content) {
        dao.insertSessionDraft(new ChatConfigData(sessionId, content));
    }

    public void deleteSessionDraft(ChatConfigData data) {
        dao.deleteSessionDraft(data);
    }

}
