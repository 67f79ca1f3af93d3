/*
 * Lists blacklisted contacts under letter headers, shows a hint when the list is empty, and finds
 * the first row for a letter. A row shows its letter header only when the contact is flagged as
 * the first of its letter. A tap on a row goes to the listener with its position and contact.
 */
package com.solrenix.android.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;

import java.util.List;

/**
 * description：用户黑名单Adapter
 */
public class UserBlackListAdapter extends CommonHasEmptyAdapter<ContactsData> {

    /**
     * Text for the empty view; an empty string selects the built-in default message, and
     * setEmptyHint can replace it later.
     */
    private String mEmptyHint;

    public UserBlackListAdapter(List<ContactsData> dataList, String emptyHint, OnCommAdapterItemClickListener<ContactsData> listener) {
        super(dataList, new CommonAdapter.OnMoreBindDataListener<ContactsData>() {
            @Override
            public void onBindViewHolder(ContactsData model, CommonViewHolder viewHolder, int type, int position) {
                TextView tvContactsName = viewHolder.getView(R.id.tvContactsName);
                tvContactsName.setText(model.getUserNickName());
                TextView letter = viewHolder.getView(R.id.letter);
                letter.setText(model.getLetter());
                letter.setVisibility(model.isFirstAppear() ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position, model, viewHolder.itemView);
                    }
                });
            }

            @Override
            public int getItemType(int position) {
                // All rows use one type, 0, and therefore one layout.
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_user_black_list_item;
            }
        });
        this.mEmptyHint = emptyHint;
    }

    public void setEmptyHint(String emptyHint) {
        this.mEmptyHint = emptyHint;
    }

    /**
     * 空数据时显示
     */
    @Override
    public void onBindEmptyViewHolder(CommonViewHolder mEmptyViewHolder, int type, int position) {
        TextView tvEmptyHint = mEmptyViewHolder.getView(R.id.tvEmptyHint);
        // An empty hint falls back to the fixed default blacklist message; any other value is
        // shown as given.
        tvEmptyHint.setText("".equals(mEmptyHint) ? "黑名单列表为空" : mEmptyHint);
    }

    /**
     * 根据ASCII值的key快速检索
     */
    public int getPositionForSection(int section) {
        // Scans rows in order and returns the first index whose letter, upper-cased, starts with
        // the character code section, for example 66 for "B"; it returns -1 when none matches, and
        // every row's letter must be non-empty.
        for (int i = 0; i < getItemCount(); i++) {
            String sortString = getDataList().get(i).getLetter();
            char firstChar = sortString.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
