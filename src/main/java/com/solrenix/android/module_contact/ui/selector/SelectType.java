/*
 * Kinds of list a selector can run; SelectOption starts at FRIEND.
 */
package com.solrenix.android.module_contact.ui.selector;

public enum SelectType {

    FRIEND,
    TEAM,
    TEAM_MEMBER,
    TEAM_MEMBER_DELETE,
    /** 最近聊天 */
    LATELY_CHAT
}
