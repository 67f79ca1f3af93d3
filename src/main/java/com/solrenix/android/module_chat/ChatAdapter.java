package com.solrenix.android.module_chat;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_db.data.GroupListData;
import com.solrenix.android.R;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;
import com.solrenix.android.utils.ColorTextUtils;
import com.solrenix.android.utils.TimeUtil;
import com.solrenix.android.utils.UserNameUtil;

import java.util.Date;
import java.util.List;

/**
 * Rows are recycled, so every branch below sets the visibility of each view it controls. Otherwise
 * the state of a previous row would leak into this one.
 */
public class ChatAdapter extends CommonAdapter<ChatListData> {

    private final List<ChatListData> mList;

    public ChatAdapter(List<ChatListData> list) {
        super(list, new OnMoreBindDataListener<ChatListData>() {
            @Override
            public void onBindViewHolder(ChatListData model, CommonViewHolder holder, int type, int position) {
                //设置item
                setItemData(model, holder);
            }

            @Override
            public int getItemType(int position) {

                // There is only one view type, so getLayoutId always returns the single item
                // layout.
                return 1;
            }

            @Override
            public int getLayoutId(int type) {

                return R.layout.layout_chat_list_item;
            }
        });
        this.mList = list;
    }

    private static void setItemData(ChatListData model, CommonViewHolder holder) {

        ImageView imageHeadView = (ImageView) holder.getView(R.id.head);
        ImageView guardView = (ImageView) holder.getView(R.id.guard);
        TextView nameView = (TextView) holder.getView(R.id.name);
        TextView msgView = (TextView) holder.getView(R.id.msg);
        TextView timeView = (TextView) holder.getView(R.id.time);
        TextView counView = (TextView) holder.getView(R.id.count);
        LinearLayout llView = holder.getView(R.id.ll_view);
        TextView tvNoTip = holder.getView(R.id.tv_noTip);
        ImageView ivTypeImgView = holder.getView(R.id.iv_type);//区分不同类型的图片，例如邻友圈

        ImageView imageNoticeImgView = holder.getView(R.id.iv_notice_img);

        long chatTime = model.getChatTime();
        // A zero chat time leaves the time blank instead of formatting the epoch.
        if (chatTime != 0) {
            timeView.setText(TimeUtil.getTimeStringAutoShort2(new Date(model.getChatTime()), true));
        } else {
            timeView.setText("");
        }
        String draft = SessionHelper.getDraftPutEditext(model.getChatId());

        String msgEdit = model.getChatMsg();

        SpannableStringBuilder build = null;

        // A non-empty draft is shown with a highlighted "[草稿]" prefix. Because showMsgToView
        // prefers the builder, the draft also wins over the unread-count text built below.
        if (!StringUtils.isEmpty(draft)) { //不为空的时候
            msgEdit = "[草稿]" + draft;
            build = ColorTextUtils.setSignalSpanClcik(msgEdit, "[草稿]", R.color.color_fc4646, null);
        }

        //判断类型为单聊还是群聊，公众号？
        if ("C2C".equals(model.getChatType())) {
            ContactsData contactsData = ContactsHelper.getOneContacts(model.getChatId());

            // A missing contact is treated like do-not-disturb. The unread count is then folded
            // into the message text and a mute icon replaces the count badge.
            if (contactsData == null || contactsData.getMessageToNotDisturb() == 1) {
                imageNoticeImgView.setVisibility(View.VISIBLE);
                counView.setVisibility(View.GONE);
                if (model.getChatCount() > 0) {
                    tvNoTip.setVisibility(View.VISIBLE);
                    msgEdit = holder.itemView.getContext().getResources().getString(R.string.chat_list_unread_num, "" + ChatListHelper.getUnReadNum(model.getChatCount()), model.getChatMsg());
                } else {
                    tvNoTip.setVisibility(View.GONE);
                }
            } else {
                tvNoTip.setVisibility(View.GONE);
                imageNoticeImgView.setVisibility(View.GONE);
                if (model.getChatCount() > 0) {
                    counView.setVisibility(View.VISIBLE);
                } else {
                    counView.setVisibility(View.GONE);
                }
            }

            // The guard icon needs an existing contact with guard above zero.
            guardView.setVisibility(contactsData != null && contactsData.getGuard() > 0 ? View.VISIBLE : View.GONE);

            ivTypeImgView.setVisibility(View.GONE);//单聊没有
        } else if ("GROUP".equals(model.getChatType())) {
            guardView.setVisibility(View.GONE);
            GroupListData groupListData = GroupHelper.getOneGroup(model.getChatId());

            // Groups follow the same muted or unmuted rule as single chats, keyed on
            // getNotDisturb.
            if (groupListData == null || groupListData.getNotDisturb() == 1) { //null或者是免打扰,则给定义,都只显示小图标
                counView.setVisibility(View.GONE);
                imageNoticeImgView.setVisibility(View.VISIBLE);
                if (model.getChatCount() > 0) {
                    tvNoTip.setVisibility(View.VISIBLE);
                    msgEdit = holder.itemView.getContext().getResources().getString(R.string.chat_list_unread_num, "" + ChatListHelper.getUnReadNum(model.getChatCount()), model.getChatMsg());
                } else {
                    tvNoTip.setVisibility(View.GONE);
                }
            } else {
                tvNoTip.setVisibility(View.GONE);
                imageNoticeImgView.setVisibility(View.GONE);
                if (model.getChatCount() > 0) {
                    counView.setVisibility(View.VISIBLE);
                } else {
                    counView.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other chat type always uses the plain count badge, with no mute or guard icons.
            guardView.setVisibility(View.GONE);
            tvNoTip.setVisibility(View.GONE);
            imageNoticeImgView.setVisibility(View.GONE);
            if (model.getChatCount() > 0) {
                counView.setVisibility(View.VISIBLE);
            } else {
                counView.setVisibility(View.GONE);
            }
        }
        // Counts above 99 show the "more" text. The text is set even when the badge is hidden.
        counView.setText(model.getChatCount() > 99 ? holder.itemView.getContext().getString(R.string.text_chat_count_more_text) : String.valueOf(model.getChatCount()));
        showMsgToView(msgView, msgEdit, build);

        // A mention alert replaces whatever message text was set above, including a draft.
        if (AitHelper.hasAitChatList(model)) {
            String alertString = AitHelper.getAitAlertString(model.getChatMsg());
            SpannableString spannable = new SpannableString(alertString);
            AitHelper.replaceAitForeground(alertString, spannable);
            msgView.setText(spannable);
        }

        String name = "";
        if (model.getChatType().equals(SessionTypeEnum.C2C.getConversation_type())) {
            String userIcon = ContactsHelper.getFriendsHeadUrl(model.getChatId());
            name = ContactsHelper.getFriendsShowName(model.getChatId());
            name = UserNameUtil.titleSub(name);
            ivTypeImgView.setVisibility(View.GONE);
            //头像
            GlideHelper.loadRoundUrl(holder.itemView.getContext(), userIcon, 4, 46, 46, imageHeadView);
        } else if (model.getChatType().equals(SessionTypeEnum.Group.getConversation_type())) {
            GroupListData groupListData = GroupHelper.getOneGroup(model.getChatId());
            String groupAvatar = groupListData.getGroupAvatar();//头像
            //群名称
            name = GroupHelper.getGroupName(model.getChatId());
            // Only "GRP_NEIGHBOUR" groups show the type icon. An empty type or any other type
            // hides it.
            if (StringUtils.isEmpty(groupListData.getType())) { //为空,则就不显示
                ivTypeImgView.setVisibility(View.GONE);
            } else if ("GRP_NEIGHBOUR".equals(groupListData.getType())) { //如果是邻友圈,则显示
                ivTypeImgView.setVisibility(View.VISIBLE);
            } else { //其他类型的群就不显示
                ivTypeImgView.setVisibility(View.GONE);
            }
            GlideHelper.loadRoundUrl(holder.itemView.getContext(), groupAvatar, 4, 46, 46, imageHeadView);
        } else if (model.getChatType().equals(SessionTypeEnum.App.getConversation_type())) {
            // App conversations take their name and logo from the expand JSON, not from a contact
            // or group record.
            ContentBean bean = GsonUtils.fromJson(model.getExpand(), ContentBean.class);

            ContentBean.AppBean appBean = bean.getApp();
            String category_logo = appBean.getApp_logo();
            //公众号名称
            name = appBean.getApp_name();
            ivTypeImgView.setVisibility(View.GONE);//应用消息没有
            //公众号头像
            GlideHelper.loadRoundUrlNoOss(holder.itemView.getContext(), category_logo, 4, imageHeadView);
        }

        nameView.setText(name);
        if (model.getChatType().equals(SessionTypeEnum.App.getConversation_type())) {
            // App names use a distinct colour. Every other type resets to the default, since the
            // view is reused.
            nameView.setTextColor(Color.parseColor("#6389CC"));
        } else {
            nameView.setTextColor(Color.parseColor("#1A1A1A"));
        }

        int topState = ChatListHelper.getSessionTopState(model.getChatId(), model.getChatType());
        // A pinned session (top state 1) marks the row container as selected.
        if (topState == 1) {
            llView.setSelected(true);
        } else {
            llView.setSelected(false);
        }
    }

    //对消息处理
    private static void showMsgToView(TextView msgView, String msgEdit, SpannableStringBuilder builder) {
        // A non-null builder holds the styled draft text and takes precedence over the plain
        // string.
        if (null == builder) {
            msgView.setText(msgEdit);
        } else {
            msgView.setText(builder);
        }
    }
}
