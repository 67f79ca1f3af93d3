/*
 * Read-only Serializable record for one join request or invitation in a group. It has no setters
 * or constructor, so its fields are filled from outside this class. The int fields keep codes as
 * received, and their meanings are not defined here.
 */
package com.quaterio.lib_network.bean.chat.group;

import java.io.Serializable;

/**
 * 入群申请/邀请列表项，status 见 NewGroupActivity
 */
public class ApplicationToGroupList implements Serializable {
    private String id;
    private String group_id;
    private String group_type;
    private String name;
    private String avatar;
    private String nickname;
    private String apply_msg;
    private String message;
    private int status;
    private int is_owner_invited;
    private int join_option;

    public String getId() {
        return id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getApply_msg() {
        return apply_msg;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_owner_invited() {
        return is_owner_invited;
    }

    public int getJoin_option() {
        return join_option;
    }
}
