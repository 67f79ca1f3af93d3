/*
 * Read-only Serializable search hit carrying just a group's id, name and avatar; its fields are
 * filled from outside, since it has no setters.
 */
package com.quaterio.lib_network.bean.chat.group;

import java.io.Serializable;

/**
 * 群搜索结果
 */
public class SearchGroup implements Serializable {
    private String group_id;
    private String name;
    private String avatar;

    public String getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
