/*
 * Lists conversations in the shared selector row layout. Each row's name and avatar are looked up
 * from its chat id, through the contact helper for one-to-one chats and the group helper for group
 * chats. Only the first row shows a header, a fixed recent-chats string, and each checkbox follows
 * its conversation's temporary check flag. Taps report the row position to the select callback,
 * and the two getHeadUrl methods offer the same avatar lookup by list index or by id and
 * conversation type.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ChatListData;
import com.solrenix.android.R;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;

import java.util.List;

public class SelectSessionAdapter extends CommonAdapter<ChatListData> {

    private final List<ChatListData> mList;

    public SelectSessionAdapter(List<ChatListData> list, OnSelectItemCallback onSelectItemCallback) {
        super(list, new CommonAdapter.OnBindDataListener<ChatListData>() {


            @Override
            public void onBindViewHolder(ChatListData model, CommonViewHolder viewHolder, int type, int position) {

                TextView tvSortName = viewHolder.getView(R.id.tvContactsLetter);
                CheckBox cbCheck = viewHolder.getView(R.id.check);
                ImageView ivNameHead = viewHolder.getView(R.id.ivUserHead);
                TextView tvName = viewHolder.getView(R.id.tvUserName);
                LinearLayout llContactItemLayout = viewHolder.getView(R.id.llContactItemLayout);
                String showName = "";
                String url = "";
                // A chat type that is neither one-to-one nor group leaves the name and avatar URL
                // as empty strings. A null chat type makes equals throw.
                if (model.getChatType().equals(SessionTypeEnum.C2C.getConversation_type())) {
                    url = ContactsHelper.getFriendsHeadUrl(model.getChatId());
                    showName = ContactsHelper.getFriendsShowName(model.getChatId());
                } else if (model.getChatType().equals(SessionTypeEnum.Group.getConversation_type())) {
                    url = GroupHelper.getGroupHeadUrl(model.getChatId());
                    showName = GroupHelper.getGroupName(model.getChatId());
                }
                tvName.setText(showName);
                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), url, 4, 38, 38, ivNameHead);
                // Row 0 always carries the recent-chats header, whatever its data, and every other
                // row hides it.
                if (position == 0) {
                    tvSortName.setText(viewHolder.itemView.getContext().getText(R.string.chat_select_lately));
                    tvSortName.setVisibility(View.VISIBLE);
                } else {
                    tvSortName.setVisibility(View.GONE);
                }


                if (model.isCheckTemp()) {
                    cbCheck.setChecked(true);
                } else {
                    cbCheck.setChecked(false);
                }
                viewHolder.itemView.setOnClickListener(onClick -> {
                    onSelectItemCallback.onSelectItem(position);
                }); }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_selector_item;
            }
        });
        this.mList = list;
    }

    /**
     * Reads from the list given to the constructor, so an index outside it throws. A chat type
     * matching neither case gives an empty string.
     */
    public String getHeadUrl(int i) {
        String headUrl = "";
        ChatListData chatlistBean = mList.get(i);

        if (chatlistBean.getChatType().equals(SessionTypeEnum.C2C.getConversation_type())) {
            headUrl = ContactsHelper.getFriendsHeadUrl(chatlistBean.getChatId());
        } else if (chatlistBean.getChatType().equals(SessionTypeEnum.Group.getConversation_type())) {
            headUrl = GroupHelper.getGroupHeadUrl(chatlistBean.getChatId());
        }
        return headUrl;
    }

    /**
     * Works the same way without the list. A one-to-one type returns the friend's avatar URL for
     * the id, a group type returns the group's, and any other type returns an empty string.
     */
    public String getHeadUrl(String id,String conversationType) {
        String headUrl = "";
        if (conversationType.equals(SessionTypeEnum.C2C.getConversation_type())) {
            headUrl = ContactsHelper.getFriendsHeadUrl(id);
        } else if (conversationType.equals(SessionTypeEnum.Group.getConversation_type())) {
            headUrl = GroupHelper.getGroupHeadUrl(id);
        }
        return headUrl;
    }


}
