/*
 * Binds friend contacts into the shared selector row layout: a letter header, an avatar, a display
 * name and a checkbox. Each tap on an enabled row goes to the select callback as a position.
 * Header visibility comes from each contact's own first-appear flag, and the checkbox mirrors the
 * contact's temporary check flag, so callers change those flags and rebind to update the rows.
 * getPositionForSection lets an index bar jump to the first contact under a letter.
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
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;
import com.solrenix.android.utils.UserNameUtil;

import java.util.List;

public class SelectFriendsAdapter extends CommonAdapter<ContactsData> {

    private final List<ContactsData> mList;

    public SelectFriendsAdapter(List<ContactsData> list,
                                OnSelectItemCallback onSelectItemCallback) {
        super(list, new CommonAdapter.OnBindDataListener<ContactsData>() {
            private char currentLetter = '*';

            @Override
            public void onBindViewHolder(ContactsData model, CommonViewHolder viewHolder, int type, int position) {
                TextView tvSortName = viewHolder.getView(R.id.tvContactsLetter);
                CheckBox cbCheck = viewHolder.getView(R.id.check);
                ImageView ivNameHead = viewHolder.getView(R.id.ivUserHead);
                TextView tvName = viewHolder.getView(R.id.tvUserName);
                LinearLayout llContactItemLayout = viewHolder.getView(R.id.llContactItemLayout);
                tvSortName.setText(model.getLetter());
                tvSortName.setVisibility(model.isFirstAppear() ? View.VISIBLE : View.GONE);
                tvName.setText(UserNameUtil.userName(model.getMemoName(), model.getUserNickName()));

                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), model.getUserAvatar(), 4, 38, 38, ivNameHead);
                // Two flags are applied in turn. isEnable alone decides whether the checkbox is
                // enabled. The gray block that follows rewrites the row's enabled state and
                // background, so for the row itself the gray flag's result is the one that stays.
                if (model.isEnable()) {
                    //设置不可点击
                    cbCheck.setEnabled(false);
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.itemView.setClickable(false);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_line));
                } else
                {
                    cbCheck.setEnabled(true);
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setClickable(true);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_white));
                }

                if (model.isGrayEnable()) {
                    //设置不可点击
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.itemView.setClickable(false);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_line));
                } else
                {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setClickable(true);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_white));
                }
                if (model.isCheckTemp()) {
                    cbCheck.setChecked(true);
                } else {
                    cbCheck.setChecked(false);
                }
                // A disabled row view does not deliver clicks, so only rows left enabled above
                // reach the callback, with the position given at bind time.
                viewHolder.itemView.setOnClickListener(v -> {
                    onSelectItemCallback.onSelectItem(position);
                });

            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_selector_item;
            }
        });
        this.mList = list;
    }

    //当前分类滚动到的位置，用于联动分类和列表一起滚动
    public int getPositionForSection(int section) {
        // Scans the rows in order and returns the index of the first one whose upper-cased letter
        // starts with the given character code, or -1 if none does. For section 'B' (66) and
        // letters "a", "b", "b" it returns 1. A row with an empty letter makes charAt(0) throw.
        for (int i = 0; i < getItemCount(); i++) {
            if (getDataList().get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
