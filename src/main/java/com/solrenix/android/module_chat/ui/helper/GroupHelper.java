/*
 * Keeps a local database cache of chat groups and their members for the signed-in account. Every
 * read and write is scoped by the user id that getUserId reads from SPUtils, so rows of different
 * accounts on one device stay apart. Network beans (GetGroupChatList.ListBean, GroupDetail,
 * GroupDetail.MemberBean) are mapped into GroupListData or ChatGroupData rows and passed to the
 * repositories. Updates fetch the stored row, change fields and write it back, and they skip
 * groups that are not cached. Each public method is static synchronized on the class, so these
 * calls run one at a time.
 */
package com.solrenix.android.module_chat.ui.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.utils.FirstLetterUtil;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupByFriendData;
import com.quaterio.lib_db.data.GroupListData;
import com.quaterio.lib_network.bean.chat.group.GetGroupChatList;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupHelper {

    private static final String TAG = "GroupHelper==";

    /**
     * Reads the account id from SPUtils under "sp_user_id" on every call, so an account signed in
     * later in the same process is seen at once.
     */
    public static String getUserId() {
        return SPUtils.getInstance().getString("sp_user_id");
    }

    /**
     * 存储群成员SQLite至关重要,涉及的东西比较多
     * 添加一条群成员信息【注意是添加群成员信息】
     */
    public static synchronized List<ChatGroupData> saveGroupMember(List<GroupDetail.MemberBean> list, String group_id) {
        List<ChatGroupData> list1 = new ArrayList<>();
        for (GroupDetail.MemberBean memberBean : list) {
            // Members with an empty user_id are skipped, so the returned list can be shorter than
            // the input. An empty input still reaches putGroupMemberList, with an empty list.
            if (!TextUtils.isEmpty(memberBean.user_id)) {
                // The shown name prefers the group nick. For example, nick "Ace" and nickname
                // "Alice" give "Ace", and the first letter is taken from "Ace". An empty nick
                // falls back to nickname.
                String nickname = TextUtils.isEmpty(memberBean.nick) ? memberBean.nickname : memberBean.nick;
                String firstLetter = FirstLetterUtil.getFirstLetter((nickname).trim());
                ChatGroupData chatGroupData = new ChatGroupData(memberBean.user_id, getUserId(),
                        group_id, memberBean.role, memberBean.join_time, memberBean.nickname,
                        memberBean.nickname, memberBean.avatar, memberBean.nick, firstLetter);
                chatGroupData.setGuard(memberBean.is_dream_guard);
                list1.add(chatGroupData);
            }
        }
        // All rows are written in one call after the loop, and the same list is returned to the
        // caller.
        RepositoryProvider.providerChatGroupRepository().putGroupMemberList(list1);
        return list1;
    }

    /**
     * 获得一个群组的所有成员信息
     */
    public static synchronized List<ChatGroupData> getGroupMemberList(String group_id) {
        // Only rows stored under the current account are returned.
        return RepositoryProvider.providerChatGroupRepository().getChatGroupUserList(getUserId(), group_id);
    }

    /**
     * Returns the same member rows as getGroupMemberList, but the order comes from the
     * repository's ascending query.
     */
    public static synchronized List<ChatGroupData> queryGroupMemberListInAsc(String group_id) {
        return RepositoryProvider.providerChatGroupRepository().
                queryGroupMemberListInAsc(getUserId(), group_id);
    }

    /**
     * Returns GroupByFriendData rows rather than ChatGroupData, from the repository's ascending
     * member-by-friend query for the current account.
     */
    public static synchronized List<GroupByFriendData> queryGroupMemberListByFriendInAsc(String group_id) {
        return RepositoryProvider.providerChatGroupRepository().
                queryGroupMemberListByFriendInAsc(getUserId(), group_id);
    }

    /**
     * Builds the stored row from a list entry, stamps it with the current user id as owner, and
     * hands it to addNewGroupChat. convertBean builds the same row without storing it.
     */
    public static synchronized void addNewGroupToDb(GetGroupChatList.ListBean bean) {
        GroupListData groupListData = new GroupListData(bean.group_id, getUserId(), bean.name,
                bean.avatar, bean.not_disturb, bean.member_num, bean.is_top,
                bean.top_at, bean.stick_warn,bean.type);
        RepositoryProvider.providerGroupListRepository().addNewGroupChat(groupListData);
    }

    /**
     * Applies the same mapping to a full GroupDetail response, so a group can be stored without a
     * list entry.
     */
    public static synchronized void addNewGroupToDb(GroupDetail bean) {
        GroupListData groupListData = new GroupListData(bean.group_id, getUserId(), bean.name,
                bean.avatar, bean.not_disturb, bean.member_num, bean.is_top,
                bean.top_at, bean.stick_warn,bean.type);
        RepositoryProvider.providerGroupListRepository().addNewGroupChat(groupListData);
    }

    /**
     * Returns null when the current account has no stored row for group_id. Most callers below
     * check for that.
     */
    public static synchronized GroupListData getOneGroup(String group_id) {
        return RepositoryProvider.providerGroupListRepository().getGroupChat(getUserId(), group_id);
    }

    /**
     * 删除群
     */
    public static synchronized void deleteGroup(String group_id) {

        // The row is looked up first, so removeOnlyGroupChat only receives a stored row. An
        // unknown id does nothing.
        GroupListData oneGroup = getOneGroup(group_id);
        if (oneGroup != null) {
            RepositoryProvider.providerGroupListRepository().removeOnlyGroupChat(oneGroup);
        }
    }

    /**
     * 更新群详情
     */
    public static synchronized void updataGroupDetails(String group_id, GroupDetail bean) {
        // Only an existing row is updated, so details for a group that is not cached are dropped,
        // not inserted. The local state field is left untouched.
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository().getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            originGroupSessionInfo.setGroupName(bean.name);
            originGroupSessionInfo.setNotDisturb(bean.not_disturb);
            originGroupSessionInfo.setGroupAvatar(bean.avatar);
            originGroupSessionInfo.setMemberNum(bean.member_num);
            originGroupSessionInfo.setStick_warn(bean.stick_warn);
            originGroupSessionInfo.setStickyChat(bean.is_top);
            originGroupSessionInfo.setStickyChatTime(bean.top_at);
            originGroupSessionInfo.setType(bean.type);
            RepositoryProvider.providerGroupListRepository().updateGroupChat(originGroupSessionInfo);
        }
    }

    /**
     * Looks up one member row by owner, member and group. Returns null when that member is not
     * cached.
     */
    public static synchronized ChatGroupData getGroupMember(String child_user_id, String group_id) {
        return RepositoryProvider.providerChatGroupRepository().getChatGroupUserInfo
                (getUserId(), child_user_id, group_id);
    }

    public static synchronized void deleteGroupMember(String group_id, String childId) {
        // Nothing is removed when the member is not cached.
        ChatGroupData bean = getGroupMember(childId, group_id);
        if (bean != null) {
            RepositoryProvider.providerChatGroupRepository().removeUserInChatGroup(bean);
        }
    }

    /**
     * Removes the given row directly, without checking that it is stored.
     */
    public static synchronized void deleteGroupMember(ChatGroupData bean) {
        RepositoryProvider.providerChatGroupRepository().removeUserInChatGroup(bean);
    }

    //获取群成员的头像
    public static synchronized String getGroupMemberHeadUrl(String group_id, String child_user_id) {
        // Returns an empty string rather than null when the member is not cached.
        ChatGroupData chatGroupData = getGroupMember(child_user_id, group_id);
        if (chatGroupData != null) {
            return chatGroupData.getChildUserAvatar();
        }
        return "";
    }

    //获取群成员名称,优先级(备注,群名称,用户昵称）
    public static synchronized String getGroupMemberName(String group_id, String child_user_id) {
        // Example: a member whose contact memo is "Bob" shows "Bob". With an empty memo the group
        // nick wins, then the nickname. A cached member with no contact row skips the memo step.
        ChatGroupData chatGroupData = getGroupMember(child_user_id, group_id);
        if (chatGroupData != null) {
            ContactsData oneContacts = ContactsHelper.getOneContacts(child_user_id);
            if (oneContacts != null) {
                return !StringUtils.isEmpty(oneContacts.getMemoName()) ? oneContacts.getMemoName() :
                        (StringUtils.isEmpty(chatGroupData.getChildUserNick()) ? chatGroupData.getChildUserNickName() :
                                chatGroupData.getChildUserNick());
            } else {
                return StringUtils.isEmpty(chatGroupData.getChildUserNick()) ? chatGroupData.getChildUserNickName() :
                        chatGroupData.getChildUserNick();
            }
        } else {
            // For someone who is not a cached member, the name falls back to the contact's memo,
            // then its nickname, and to "" when there is no contact row either.
            ContactsData oneContacts = ContactsHelper.getOneContacts(child_user_id);
            if (oneContacts != null) {
                return StringUtils.isEmpty(oneContacts.getMemoName()) ? oneContacts.getUserNickName() :
                        oneContacts.getMemoName();
            } else {
                return "";
            }
        }
    }

    /**
     * Works like getGroupMemberName but ignores contact memos: the group nick, else the nickname,
     * else "".
     */
    public static synchronized String getMemberName(String group_id, String child_user_id) {
        ChatGroupData chatGroupData = getGroupMember(child_user_id, group_id);
        if (chatGroupData != null) {
            return StringUtils.isEmpty(chatGroupData.getChildUserNick())
                    ? chatGroupData.getChildUserNickName() : chatGroupData.getChildUserNick();
        } else {
            return "";
        }
    }

    /**
     * Returns the guard value that saveGroupMember stores through setGuard, or 0 when the member
     * is not cached.
     */
    public static synchronized int getGroupMemberGuard(String group_id, String child_user_id) {
        ChatGroupData chatGroupData = getGroupMember(child_user_id, group_id);
        if (chatGroupData != null) {
            return chatGroupData.getGuard();
        }
        return 0;
    }

    //获取群名称
    public static synchronized String getGroupName(String group_id) {
        GroupListData groupListData = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (groupListData != null) {
            // Example: a group named "Team" with memberNum 5 gives titleSub("Team") followed by
            // "(5)".
            return UserNameUtil.titleSub(groupListData.getGroupName()) + "(" + groupListData.getMemberNum() + ")";
        }
        return "";
    }

    public static synchronized String getGroupHeadUrl(String group_id) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            return originGroupSessionInfo.getGroupAvatar();
        }
        return "";
    }

    /**
     * The stored count is lowered by groupMemberCount only when the stored count is larger. 10 and
     * 3 give 7, but 10 and 10, or 10 and 12, leave 10, so the count never reaches zero or below.
     */
    public static synchronized void setGroupMemberNum(String group_id, int groupMemberCount) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            originGroupSessionInfo.setMemberNum(originGroupSessionInfo.getMemberNum() > groupMemberCount ?
                    originGroupSessionInfo.getMemberNum() - groupMemberCount :
                    originGroupSessionInfo.getMemberNum());
            RepositoryProvider.providerGroupListRepository().updateGroupChat(originGroupSessionInfo);
        }
    }

    /**
     * Any non-zero stored state reads as true. A group that is not cached reads as false.
     */
    public static synchronized boolean getGroupState(String group_id) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            return originGroupSessionInfo.getState() != 0;
        }
        return false;
    }

    /**
     * The state is written only to an existing row. updataGroupDetails never sets this field, so
     * it survives detail refreshes.
     */
    public static synchronized void updateGroupState(String group_id, int state) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            originGroupSessionInfo.setState(state);
            RepositoryProvider.providerGroupListRepository().updateGroupChat(originGroupSessionInfo);
        }
    }

    /**
     * Builds the same row as addNewGroupToDb(ListBean) but returns it without saving.
     */
    public static synchronized GroupListData convertBean(GetGroupChatList.ListBean bean) {
        return new GroupListData(bean.group_id, getUserId(), bean.name,
                bean.avatar, bean.not_disturb, bean.member_num, bean.is_top, bean.top_at,
                bean.stick_warn,bean.type);
    }

    /**
     * Only an existing row is changed.
     */
    public static synchronized void setGroupTipState(String group_id, String stick_warn) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            originGroupSessionInfo.setStick_warn(stick_warn);
            RepositoryProvider.providerGroupListRepository().updateGroupChat(originGroupSessionInfo);
        }
    }

    /**
     * Returns "" when the group is not cached.
     */
    public static synchronized String getGroupTipState(String group_id) {
        GroupListData originGroupSessionInfo = RepositoryProvider.providerGroupListRepository()
                .getGroupChat(getUserId(), group_id);
        if (originGroupSessionInfo != null) {
            return originGroupSessionInfo.getStick_warn();
        }
        return "";
    }

    /**
     * 判断是否为群主
     * GRP_MBR_ROLE_OWNER
     */
    public static synchronized boolean isGroupOwner(String userId, String group_id) {

        // Ownership is read from the cached member row. Only the exact role string below counts,
        // and a member that is not cached is never the owner.
        ChatGroupData groupMember = getGroupMember(userId, group_id);
        if (groupMember == null) {
            return false;
        }else{
            if("GRP_MBR_ROLE_OWNER".equals(groupMember.getGroupRole())){
                return true;
            }else{
                return false;
            }
        }
    }

}
