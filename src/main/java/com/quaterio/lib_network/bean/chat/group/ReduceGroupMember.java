/*
 * Carries one group id and the user ids to remove, whose list starts out empty.
 */
package com.quaterio.lib_network.bean.chat.group;

import java.util.ArrayList;

/**
 * 移除群成员
 */
public class ReduceGroupMember {
    public String group_id;
    public ArrayList<String> be_reduced_uids = new ArrayList<>();   // 移除成员的集合
}
