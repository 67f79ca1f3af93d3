/*
 * Builds a SelectOption for each kind of pick the chat screens need (friends, group members, a
 * recent session to receive a given message's content, or members for group audio or video) and
 * passes it to SelectorActivity.startActivityForResult, which opens the picker. Each method fills
 * only the fields its case needs and leaves the rest at SelectOption's defaults. Most methods put
 * the one contact returned by ContactsHelper.getOneContacts("10000") into itemFilter. The
 * group-member methods instead put ChatGroupData entries holding only a user id into itemFilter or
 * itemDisableFilter.
 */
package com.solrenix.android.module_chat.ui.helper;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.module_contact.ui.selector.SelectOption;
import com.solrenix.android.module_contact.ui.selector.SelectType;
import com.solrenix.android.module_contact.ui.selector.SelectorActivity;

import java.util.ArrayList;
import java.util.List;
import com.solrenix.android.entity.AppConstant;

public class SelectorHelper {
    /** 选择部分好友 */
    public static void selectFriends(Context context, List<ContactsData> alreadySelectedAccounts) {
        // Delegates with an empty tip and -1, so the limit branch in the overload below is skipped
        // and maxSelectNum, title, content and the selected-items area all keep SelectOption's
        // defaults.
        selectFriends(context, alreadySelectedAccounts, "", -1);
    }

    /** 选择好友，可限制最大选择数 */
    public static void selectFriends(Context context, List<ContactsData> alreadySelectedAccounts, String maxSelectedTip, int maxSelectNum) {
        SelectOption option = new SelectOption();
        // A fresh single-entry list is built on every call, so no filter list is shared between
        // picker launches.
        List<ContactsData> list = new ArrayList<>();
        list.add(ContactsHelper.getOneContacts("10000"));
        option.itemFilter = list;
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        // Only a positive maxSelectNum turns on the limit, and then the tip, title, content and
        // selected-items area are set together. For example, selectFriends(ctx, list, tip, 5) sets
        // maxSelectNum to 5, while the short overload's -1 sets none of these fields.
        if (maxSelectNum > 0) {
            option.content = context.getResources().getString(R.string.chat_select_lately_session);
            option.maxSelectNum = maxSelectNum;
            option.maxSelectedTip = maxSelectedTip;
            option.title = context.getResources().getString(R.string.chat_select_lately_session);
            option.showContactSelectArea = true;
        }
        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择群成员 */
    public static void selectGroupMember(Context context, String groupId, List<ChatGroupData> groupMemberList) {
        SelectOption option = new SelectOption();
        option.title = context.getString(R.string.text_title_select_ait);
        option.type = SelectType.TEAM_MEMBER;
        option.showCheckBox = false;
        option.groupId = groupId;
        option.groupMemberList = groupMemberList;
        option.multiple = false;
        option.requestCode = AppConstant.CODE_SELECTOR_RESULT_AIT;
        // showALL is set only when GroupHelper.isGroupOwner reports the current user as owner of
        // this group; for everyone else it keeps SelectOption's default.
        if (GroupHelper.isGroupOwner(DbConstant.getUserId(), groupId))
            option.showALL = true;

        List<ChatGroupData> list = new ArrayList<>();
        // The current user goes into itemFilter as a ChatGroupData holding only the user id, with
        // the other nine arguments as empty strings.
        list.add(new ChatGroupData(DbConstant.getUserId(), "", "", "", "", "", "", "", "", ""));
        option.itemFilter = list;
        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择聊天记录会话 */
    public static void selectSession(Context context, ChatDetailsData data) {
        L.d("==>" + data.getMsgType());
        SelectOption option = new SelectOption();
        option.title = context.getResources().getString(R.string.chat_select_lately_session);
        option.type = SelectType.LATELY_CHAT;
        // Branches on the stored message type. 10 copies the raw text into content, 300 rebuilds
        // an AppBean from the row's app fields, and 20 passes the image URL and size. 50,
        // from_file's value and to_emoji's value parse the expand JSON into a ContentBean. Any
        // other type leaves every content field unset, and the picker opens with only title, type
        // and filter.
        if (data.getMsgType() == 10) {
            //文本
            option.content = data.getMsg();

        } else if (data.getMsgType() == 300) {
            //应用消息
            ContentBean.AppBean appBean = new ContentBean.AppBean();
            appBean.setApp_id(data.getApp_id());
            appBean.setApp_logo(data.getApp_logo());
            appBean.setApp_name(data.getApp_name());
            appBean.setApp_url(data.getApp_url());
            ContentBean bean = new ContentBean();
            bean.setApp(appBean);

            option.contentBean = bean;
            option.msgTypeEnum = MsgTypeEnum.to_app;
        } else if (data.getMsgType() == 20) {
            // 图片
            option.imageUrlSrc = data.getMsg();
            option.imageWidth = data.getWidth();
            option.imageHeigth = data.getHeight();
        } else if (data.getMsgType() == 50) {
            // 视频
            ContentBean contentBean = GsonUtils.fromJson(data.getExpand(), ContentBean.class);
            option.contentBean = contentBean;
            option.msgTypeEnum = MsgTypeEnum.to_video;
        } else if (data.getMsgType() == MsgTypeEnum.from_file.getValue()) {
            // 文件
            ContentBean contentBean = GsonUtils.fromJson(data.getExpand(), ContentBean.class);
            option.contentBean = contentBean;
            option.msgTypeEnum = MsgTypeEnum.to_file;
        } else if (data.getMsgType() == MsgTypeEnum.to_emoji.getValue()) {
            // 表情
            ContentBean contentBean = GsonUtils.fromJson(data.getExpand(), ContentBean.class);
            option.contentBean = contentBean;
            option.msgTypeEnum = MsgTypeEnum.to_emoji;
        }

        // The single-contact itemFilter is applied after the type switch, so it is set for every
        // message type, including types no branch matched.
        List<ContactsData> list = new ArrayList<>();
        list.add(ContactsHelper.getOneContacts("10000"));
        option.itemFilter = list;
        option.showContactSelectArea = true;

        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择聊天图片记录会话 */
    public static void selectSession(Context context, String imageUrl) {
        // Image-only variant that needs just a URL; imageWidth and imageHeigth are not set here,
        // unlike the message-row overload's image branch.
        SelectOption option = new SelectOption();
        option.title = context.getResources().getString(R.string.chat_select_lately_session);
        option.type = SelectType.LATELY_CHAT;
        //图片
        option.imageUrlSrc = imageUrl;
        option.showContactSelectArea = true;

        List<ContactsData> list = new ArrayList<>();
        list.add(ContactsHelper.getOneContacts("10000"));
        option.itemFilter = list;
        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择聊天会话 */
    public static void selectSession(Context context, ContentBean contentBean) {
        // Passes the bean through and leaves msgTypeEnum unset, whereas selectFroends tags the
        // same kind of input as to_app.
        SelectOption option = new SelectOption();
        option.title = context.getResources().getString(R.string.chat_select_lately_session);
        option.type = SelectType.LATELY_CHAT;
        //其他消息
        option.contentBean = contentBean;
        option.showContactSelectArea = true;

        List<ContactsData> list = new ArrayList<>();
        list.add(ContactsHelper.getOneContacts("10000"));
        option.itemFilter = list;
        SelectorActivity.startActivityForResult(context, option);
    }

    /**
     * Friend picker with a title and filters supplied by the caller; type, itemFilter and any
     * limit come from SelectOption's defaults.
     */
    public static void selectFriends(Context context, String title,
                                     List<ContactsData> alreadySelectedAccounts,
                                     List<ContactsData> itemDisableFilter,
                                     List<ContactsData> itemPutGrayFilter) {
        SelectOption option = new SelectOption();
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        option.itemDisableFilter = itemDisableFilter;
        option.itemPutGrayFilter = itemPutGrayFilter;
        option.title = title;
        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择好友发送
     * contentBean 用于 应用消息，文件消息，视频消息
     */
    public static void selectFroends(Context context, ContentBean contentBean) {
        // Same setup as the ContentBean overload of selectSession, except that msgTypeEnum is
        // fixed to to_app whatever the bean holds.
        SelectOption option = new SelectOption();
        option.contentBean = contentBean;
        option.title = context.getResources().getString(R.string.chat_select_lately_session);
        option.type = SelectType.LATELY_CHAT;
        option.showContactSelectArea = true;
        option.msgTypeEnum = MsgTypeEnum.to_app;

        List<ContactsData> list = new ArrayList<>();
        list.add(ContactsHelper.getOneContacts("10000"));
        option.itemFilter = list;

        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择群聊讨论成员 */
    public static void selectGroupCommunicate(Context context, String groupId, int requestCode) {
        SelectOption option = new SelectOption();
        option.title = context.getString(R.string.text_title_select_member);
        option.type = SelectType.TEAM_MEMBER;
        option.groupId = groupId;
        //用来标记请求标识
        option.requestCode = requestCode;
        //讨论界面，需要有已选组件
        option.showContactSelectArea = true;
        //设置群聊界面选择的最大数
        option.maxSelectNum = 8;
        // The tip below fills chat_select_lately_max_hint with 9 and a word chosen by requestCode:
        // 3 gives 语音 and any other value gives 视频.
        option.content = "群音视频通讯成员选择";
        //超过最大选择数时的提示
        option.maxSelectedTip = context.getString(R.string.chat_select_lately_max_hint, 9, (requestCode == 3 ? "语音" : "视频"));
        //自己不可选择
        List<ChatGroupData> list = new ArrayList<>();
        // Only the current user is disabled here, as an id-only ChatGroupData. The list overload
        // below instead disables each user in the list it is given.
        list.add(new ChatGroupData(DbConstant.getUserId(), "", "", "", "", "", "", "", "", ""));
        option.itemDisableFilter = list;

        SelectorActivity.startActivityForResult(context, option);
    }

    /** 选择群聊讨论成员 */
    public static void selectGroupCommunicate(Context context, List<CommunicateGroupUserBean> list, String groupId, int requestCode) {
        // Each CommunicateGroupUserBean becomes an id-only ChatGroupData for itemDisableFilter, so
        // the current user is disabled only if that list includes them. A null list throws
        // NullPointerException in this loop.
        List<ChatGroupData> chatGroupDataList = new ArrayList<>();
        for (CommunicateGroupUserBean data : list) {
            chatGroupDataList.add(new ChatGroupData(data.getUserId(), "", "", "", "", "", "", "", "", ""));
        }

        SelectOption option = new SelectOption();
        option.title = context.getString(R.string.text_title_select_member);
        option.type = SelectType.TEAM_MEMBER;
        option.groupId = groupId;
        //用来标记请求标识
        option.requestCode = requestCode;
        //讨论界面，需要有已选组件
        option.showContactSelectArea = true;
        //设置群聊界面选择的最大数
        option.maxSelectNum = 8;
        option.content = "群音视频通讯成员选择";
        //超过最大选择数时的提示
        option.maxSelectedTip = context.getString(R.string.chat_select_lately_max_hint, 9, (requestCode == 3 ? "语音" : "视频"));

        option.itemDisableFilter = chatGroupDataList;

        SelectorActivity.startActivityForResult(context, option);
    }
}
