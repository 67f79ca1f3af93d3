/*
 * Holds a chat session ID together with its draft text as a plain mutable pair; the constructor
 * and setters store whatever they are given, null included, with no checks.
 */
package com.quaterio.lib_db.data;

public class ChatConfigData {
    private String sessionId;
    private String draft;

    public ChatConfigData(String sessionId, String draft) {
        this.sessionId = sessionId;
        this.draft = draft;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
