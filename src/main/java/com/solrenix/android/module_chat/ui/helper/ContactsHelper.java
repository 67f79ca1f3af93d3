/*
 * Static lookups and one update over the stored contacts of the signed-in account. Each public
 * method is synchronized on the class, so calls through this helper run one at a time. The name,
 * avatar, guard and disturb methods all read through getOneContacts, so they share its per-account
 * scope and its null result for an unknown friend.
 */
package com.solrenix.android.module_chat.ui.helper;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ContactsData;

import java.util.List;

/**
 * Static helpers over the local contacts table. Every lookup is scoped to the signed-in account
 * (DbConstant.getUserId()), and a friend that is not stored gives null, "" or 0.
 */
public class ContactsHelper {

    /**
     * 获取单个好友信息
     */
    public static synchronized ContactsData getOneContacts(String friendId) {
        // The signed-in account's id is part of the key, so a friend stored only under another
        // account gives null here.
        return RepositoryProvider.providerContactsRepository().getOnlyContacts(DbConstant.getUserId(), friendId);
    }

    /**
     * 获取全部好友，按首字母排序（中文、字母、其他）
     */
    public static synchronized List<ContactsData> getAllContactsList() {
        return RepositoryProvider.providerContactsRepository().getContactsListInAsc(DbConstant.getUserId());
    }

    /**
     * 好友显示名称：备注优先，其次昵称
     */
    public static synchronized String getFriendsShowName(String friendId) {
        ContactsData contactsData = getOneContacts(friendId);
        if (contactsData != null) {
            // A memo that is null or "" falls back to the nickname, which is returned as stored
            // and may itself be empty.
            return StringUtils.isEmpty(contactsData.getMemoName()) ? contactsData.getUserNickName() : contactsData.getMemoName();
        }
        return "";
    }

    /**
     * 好友头像
     */
    public static synchronized String getFriendsHeadUrl(String friendId) {
        ContactsData contactsData = getOneContacts(friendId);
        if (contactsData != null) {
            return contactsData.getUserAvatar();
        }
        return "";
    }

    /**
     * 好友护盾标记，未存储的好友为0
     */
    public static synchronized int getFriendsGuard(String friendId) {
        ContactsData contactsData = getOneContacts(friendId);
        if (contactsData != null) {
            return contactsData.getGuard();
        }
        return 0;
    }

    /**
     * 群成员显示名称，优先级(好友备注,群昵称,用户昵称)
     */
    public static synchronized String getGroupShowName(String userId, String nick, String nickname) {
        ContactsData contactsData = getOneContacts(userId);
        // A non-empty friend memo wins: memo "Bob" gives "Bob" whatever the group names are.
        if (contactsData != null && !StringUtils.isEmpty(contactsData.getMemoName())) {
            return contactsData.getMemoName();
        }
        // Without a memo, nick "" and nickname "Robert" give "Robert". When both are empty,
        // nickname is returned as passed, possibly null.
        return StringUtils.isEmpty(nick) ? nickname : nick;
    }

    /**
     * 设置好友消息免打扰 0 关闭， 1 开启
     */
    public static synchronized void setFriendDisturb(String friendId, int isNotDisturb) {
        ContactsData contactsData = getOneContacts(friendId);
        // A friend who is not stored is skipped, so no row is created and the call does nothing.
        if (contactsData != null) {
            contactsData.setMessageToNotDisturb(isNotDisturb);
            // The read, change and write all happen under the class lock, so another call through
            // this helper cannot interleave between them.
            RepositoryProvider.providerContactsRepository().updateOnlyContacts(contactsData);
        }
    }
}
