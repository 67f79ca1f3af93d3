/*
 * Carries one group id and the invited user ids, whose list starts out empty.
 */
package com.quaterio.lib_network.bean.chat.group;

import java.util.ArrayList;

/**
 * 添加群成员
 */
public class AddGroupMember {
    public String group_id;
    public ArrayList<String> be_invited_uids = new ArrayList<>();   // 邀请成员的集合
}
