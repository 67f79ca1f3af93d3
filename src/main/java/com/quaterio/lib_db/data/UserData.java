/*
 * Pairs a user ID with a JSON string, storing both as given; nothing here parses or checks the
 * JSON.
 */
package com.quaterio.lib_db.data;

public class UserData {
    private String userId;
    private String userBeanJson;

    public UserData(String userId, String userBeanJson) {
        this.userId = userId;
        this.userBeanJson = userBeanJson;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserBeanJson() {
        return userBeanJson;
    }

    public void setUserBeanJson(String userBeanJson) {
        this.userBeanJson = userBeanJson;
    }
}
