/*
 * Turns group system notices, each carrying a group id, into local chat state. For create and join
 * notices it first fetches the group detail over HTTP, then in the success callback stores the
 * group and its members. It builds a tip listing nicknames separated by the key, with the last
 * separator removed, and writes that tip both as a system chat message and as the session list
 * entry. It then posts refresh events. Quit, member-removal, owner-transfer and dissolve notices
 * work only from members already stored locally, with no request. A failed request leaves the
 * local state unchanged. One lazily created instance is shared through getInstance.
 */
package com.solrenix.android.module_chat.ui.group;

import android.content.Context;

import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.utils.UserNameUtil;

import java.util.List;

public class ChatGroupManager {

  /**
   * Single shared instance, created on the first getInstance call and reused after that.
   */
  private static ChatGroupManager manage;
  /**
   * Separator appended after every nickname; replaceLast strips the one left at the end of the
   * list.
   */
  private  String key="、";

  public static ChatGroupManager getInstance() {
    ChatGroupManager mgr = manage;
    if (null == mgr) {
      mgr = new ChatGroupManager();
      manage = mgr;
    }
    return mgr;
  }

  /**
   * 建群完成通知
   */
  public void createGroup(Context context, SystemBean<WsBean.createGroupNotice> noticeSystemBean) {
    String groupId = noticeSystemBean.payload.group_id;
    HttpManager.getInstance().
      groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
        @Override
        public void onSuccess(BaseData<GroupDetail> data, int code) {
          // Only a callback code of 0 is handled; onFail is empty, so a failed request writes
          // nothing to the database.
          if (code == 0) {
            String groupId=noticeSystemBean.payload.group_id;
            //保存群信息入DB
            GroupHelper.addNewGroupToDb(data.payload);
            // Members are stored under the group id taken from the notice, not under any id in the
            // response.
            GroupHelper.saveGroupMember(data.payload.member, groupId);
            StringBuilder stringBuilder = new StringBuilder();
            for (GroupDetail.MemberBean memberBean : data.payload.member) {
              // Example: members A and B give "A、B、", which replaceLast turns into "A、B" before it
              // is formatted into the tip.
              stringBuilder.append(memberBean.nickname + key);
            }
            String tip = context.getResources().getString(R.string.group_person_add, replaceLast(stringBuilder.toString(), key, ""));
            // One timestamp is shared by the chat message and the session entry, so both records
            // carry the same time.
            long nowTime = System.currentTimeMillis();

            // The notice id becomes the message id; the returned record is what refreshChat later
            // pushes to the open chat.
            ChatDetailsData chatDetailsData = SessionHelper.insertOneChatMsgStrInDb(
              noticeSystemBean.getId(),
              groupId,
              groupId,
              SessionTypeEnum.Group, MsgTypeEnum.system, tip, "", nowTime, 2);
            ChatListHelper.insertOneSessionMsgInDb(groupId, groupId, SessionTypeEnum.Group, MsgTypeEnum.system, tip, "", nowTime, 2);
            RefreshEventHelper.refreshChat(chatDetailsData);
          }
        }

        @Override
        public void onFail(HttpError error) {

        }
      });
  }

  /**
   * 替换  String中父字符串的最后一个字符串
   */
  private String replaceLast(String string, String from, String to) {
    // The pattern matches the separator only where no later separator follows, so replaceFirst
    // hits the last one. "(?s)" lets "." cross line breaks. For example, "A、B、" becomes "A、B", and
    // a string with no separator comes back unchanged. The separator is read as regex, so it must
    // hold no regex metacharacters; "、" has none.
    return string.replaceFirst("(?s)" + from + "(?!.*?" + from + ")", to);
  }

  /**
   * 更新群详情
   */
  public void updateGroupNotice(String groupId) {
    HttpManager.getInstance().
      groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
        @Override
        public void onSuccess(BaseData<GroupDetail> data, int code) {
          // Unlike the other callbacks, this one checks the status code in the response body, not
          // the code argument.
          if (data.code == 0) {
            GroupHelper.updataGroupDetails(groupId, data.payload);
          }
        }

        @Override
        public void onFail(HttpError error) {

        }
      });
  }

  /**
   * 加入群的通知（join_type 3：附近，2：扫码，其余：普通加入）
   */
  public void joinGroupDetail(Context context, SystemBean<WsBean.joinGroupNotice> joinGroupNotice) {
    String groupId = joinGroupNotice.payload.group_id;
    HttpManager.getInstance().
      groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
        @Override
        public void onSuccess(BaseData<GroupDetail> data, int code) {
          if (code == 0) {
            //保存群信息入DB
            String groupId=joinGroupNotice.payload.group_id;
            // The group and its members are saved before the loop below, because that loop reads
            // the new members' nicknames back from the database.
            GroupHelper.addNewGroupToDb(data.payload);
            GroupHelper.saveGroupMember(data.payload.member,groupId);
            StringBuilder stringBuilder = new StringBuilder();
            // Only the users named in the notice are listed, not the whole member list; a user not
            // found in the database is skipped. If none is found, the tip is still written, with
            // an empty name list.
            for (String  uid:joinGroupNotice.payload.user_id) {
              ChatGroupData chatGroupData= GroupHelper.getGroupMember(uid,groupId);
              if (null!=chatGroupData)
              stringBuilder.append(chatGroupData.getChildUserNickName() + key);
            }
            String tip;
            if (joinGroupNotice.payload.join_type==3){
                tip= context.getResources().getString(R.string.group_person_add_nearby,replaceLast(stringBuilder.toString(), key, ""));
            }else if (joinGroupNotice.payload.join_type==2){
               tip= context.getResources().getString(R.string.group_person_add_scan,replaceLast(stringBuilder.toString(), key, ""));
            }else {
               tip= context.getResources().getString(R.string.group_person_add,replaceLast(stringBuilder.toString(), key, ""));
            }
            long nowTime=System.currentTimeMillis();

           ChatDetailsData chatDetailsData=  SessionHelper.insertOneChatMsgStrInDb(
              joinGroupNotice.getId(),
              groupId,
              groupId,
              SessionTypeEnum.Group,MsgTypeEnum.system,tip,"",nowTime,2);
            ChatListHelper.insertOneSessionMsgInDb(groupId,groupId,SessionTypeEnum.Group,MsgTypeEnum.system,tip,"",nowTime,2);
            RefreshEventHelper.refreshChat(chatDetailsData);
            // Unlike createGroup, this also posts a title refresh, so the shown member count can
            // update.
            RefreshEventHelper.refreshTitleEvent();
          }
        }

        @Override
        public void onFail(HttpError error) {

        }
      });

  }

  //退群通知
  public void quitGroup(Context context, SystemBean<WsBean.quitGroupNotice> quitGroupNotice) {
    // The quitter's nickname comes from the local member table, so a quitter not stored locally
    // produces no tip.
    ChatGroupData chatGroupData = GroupHelper.getGroupMember(quitGroupNotice.payload.quit_uid, quitGroupNotice.payload.group_id);
    // The owner check compares against the user id from DbConstant; only the owner's device writes
    // the tip and updates the member count.
    boolean isGroupOwner = GroupHelper.isGroupOwner(DbConstant.getUserId(), quitGroupNotice.payload.group_id);
    //只有群主显示退群提示
    if (null != chatGroupData && isGroupOwner) {
      long nowTime = System.currentTimeMillis();

      String nickName = context.getString(R.string.quit_group, chatGroupData.getChildUserNickName());

      ChatDetailsData chatDetailsData = SessionHelper.insertOneChatMsgStrInDb(quitGroupNotice.getId(),
        quitGroupNotice.payload.group_id,
        quitGroupNotice.payload.group_id,
        SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
      ChatListHelper.insertOneSessionMsgInDb(quitGroupNotice.payload.group_id, quitGroupNotice.payload.group_id, SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
      // The second argument here is 1, for one quitter; reduceGroup passes the number of removed
      // ids instead.
      GroupHelper.setGroupMemberNum(quitGroupNotice.payload.group_id, 1);
      RefreshEventHelper.refreshChat(chatDetailsData);
      RefreshEventHelper.refreshTitleEvent();
    }
    //退群的是自己时清除本地会话
    quitMyGroup(quitGroupNotice.payload.quit_uid, quitGroupNotice.payload.group_id);
  }


  /**
   * 自己退群时清除本地会话
   */
  public void quitMyGroup(String userId, String groupId) {
    // userId must be non-null, or equals throws; the match is against AppConstant's user, not
    // DbConstant's id.
    if (userId.equals(AppConstant.getUser().user_id)) {
      SessionHelper.deleteChatDetails(groupId);
      //最近列表删除该群
      ChatListHelper.deleteSession(groupId);
      RefreshEventHelper.refreshClearChat();
      EventManager.post(AppConstant.TYPE_EXIT_GROUP, groupId);
    }
  }

  /**
   * Same cleanup as quitMyGroup, but with no check on who left; the caller decides the current
   * user is leaving.
   */
  public void quitNearbyGroup(String groupId) {
    SessionHelper.deleteChatDetails(groupId);
    //最近列表删除该群
    ChatListHelper.deleteSession(groupId);
    RefreshEventHelper.refreshClearChat();
    EventManager.post(AppConstant.TYPE_EXIT_GROUP, groupId);
  }


  /**
   * 群成员删除通知
   */
  public void reduceGroup(Context context, SystemBean<WsBean.reduceGroupNotice> reduceGroupNotice) {
    StringBuilder stringBuilder = new StringBuilder();
    String groupId = reduceGroupNotice.payload.group_id;
    //被移除的是自己时直接删除会话
    for (String userId : reduceGroupNotice.payload.reduce_uid) {
      if (userId.equals(AppConstant.getUser().user_id)) {
        SessionHelper.deleteChatDetails(groupId);
        //最近列表删除该群
        ChatListHelper.deleteSession(groupId);
        EventManager.post(AppConstant.TYPE_EXIT_GROUP, groupId);
        RefreshEventHelper.refreshClearChat();
        return;
      }
    }
    // A second pass collects the nicknames of removed users found locally; ids with no stored
    // member add nothing.
    for (String uid : reduceGroupNotice.payload.reduce_uid) {
      ChatGroupData chatGroupData = GroupHelper.getGroupMember(uid, groupId);
      if (null != chatGroupData)
      stringBuilder.append(chatGroupData.getChildUserNickName() + key);
    }
    String nickName = context.getResources().getString(R.string.reduce_group, replaceLast(stringBuilder.toString(), key, ""));
    long nowTime = System.currentTimeMillis();
    ChatDetailsData chatDetailsData = SessionHelper.insertOneChatMsgStrInDb(reduceGroupNotice.getId(),
      groupId,
      groupId,
      SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
    ChatListHelper.insertOneSessionMsgInDb(groupId, groupId, SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
    // The count is the number of ids in the notice, including any not found locally.
    GroupHelper.setGroupMemberNum(groupId, reduceGroupNotice.payload.reduce_uid.size());
    RefreshEventHelper.refreshChat(chatDetailsData);
    RefreshEventHelper.refreshTitleEvent();
  }

  //群主转让
  public void ownerNotice(Context context, SystemBean<WsBean.groupOwnerNotice> groupOwnerNotice) {
    // If the new owner is not stored locally, nothing is written and no refresh is posted.
    ChatGroupData chatGroupData = GroupHelper.getGroupMember(groupOwnerNotice.payload.new_owner_uid, groupOwnerNotice.payload.group_id);
    if (null != chatGroupData) {
      long nowTime = System.currentTimeMillis();
      // The shown name is chosen by UserNameUtil.userName from the member's two name fields.
      String nickName = context.getString(R.string.owner_notice, UserNameUtil.userName(chatGroupData.getChildUserNick(), chatGroupData.getChildUserNickName()));
      ChatDetailsData chatDetailsData = SessionHelper.insertOneChatMsgStrInDb(groupOwnerNotice.getId(),
        groupOwnerNotice.payload.group_id,
        groupOwnerNotice.payload.group_id,
        SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
      ChatListHelper.insertOneSessionMsgInDb(groupOwnerNotice.payload.group_id, groupOwnerNotice.payload.group_id, SessionTypeEnum.Group, MsgTypeEnum.system, nickName, "", nowTime, 2);
      RefreshEventHelper.refreshChat(chatDetailsData);
    }
  }

  /**
   * 群解散的通知
   */
  public void dissolveGroupNotice(Context context, SystemBean<WsBean.dissolveGroupNotice> dissolveGroupNotice) {
      // No request is made; the tip is stored, the group state is set to 1 and refreshes are
      // posted, but the chat and session are kept, unlike when the user quits.
      long nowTime=System.currentTimeMillis();
    String groupId=dissolveGroupNotice.payload.group_id;
    String tipStr=context.getResources().getString(R.string.disband_group);
    ChatDetailsData chatDetailsData=   SessionHelper.insertOneChatMsgStrInDb(dissolveGroupNotice.getId(),
      groupId,
      groupId,
      SessionTypeEnum.Group,MsgTypeEnum.system,tipStr,"",nowTime,2);
    ChatListHelper.insertOneSessionMsgInDb(groupId,groupId,SessionTypeEnum.Group,MsgTypeEnum.system,tipStr,"",nowTime,2);
    GroupHelper.updateGroupState(groupId,1);
    RefreshEventHelper.refreshChat(chatDetailsData);
    RefreshEventHelper.refreshTitleEvent();
  }


  /**
   * Fetches the group detail and saves its members. It reports the saved list through the listener
   * when the request succeeds, or reports failure when it fails. A null listener is allowed and is
   * simply not called.
   */
  private void getGroupMember(String groupId, SetGroupMemberListener setGroupMemberListener) {
    HttpManager.getInstance().
      groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
        @Override
        public void onSuccess(BaseData<GroupDetail> data, int code) {
          // The list returned by saveGroupMember is what the listener receives; the code argument
          // is not checked here.
          List<ChatGroupData>  chatGroupDataList=  GroupHelper.saveGroupMember(data.payload.member, groupId);
          if (null!=setGroupMemberListener){
            setGroupMemberListener.getGroupMemberSuccess(chatGroupDataList);
          }
        }

        @Override
        public void onFail(HttpError error) {
            if (null!=setGroupMemberListener){
              setGroupMemberListener.getGroupMemberFail();
            }
        }
      });

  }


  /**
   * Callback for getGroupMember: success receives the member records just saved, and failure is
   * called with no details when the HTTP request fails.
   */
  public interface SetGroupMemberListener {
      void getGroupMemberSuccess(List<ChatGroupData> chatGroupDataList);
      void getGroupMemberFail();
  }


}
