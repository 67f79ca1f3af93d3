/*
 * Holds nothing but the id string of one group.
 */
package com.quaterio.lib_network.bean.chat.group;

/**
 * 创建群
 */
public class CreateGroup {
    public String group_id;
}
