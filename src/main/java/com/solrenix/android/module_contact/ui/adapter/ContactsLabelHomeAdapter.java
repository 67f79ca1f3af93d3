/*
 * Adapter for the contacts home page that shows one row per label, with its member count and
 * member names. Rows without contacts hide the names line. An empty list shows a "no labels" hint,
 * and a row tap is passed to the given listener with its position and bean.
 */
package com.solrenix.android.module_contact.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_network.bean.contact.ContactsLabelSetBean;
import com.solrenix.android.R;

import java.util.List;

/**
 * @Description 显示通信录首页上的Label标签
 */
public class ContactsLabelHomeAdapter extends CommonHasEmptyAdapter<ContactsLabelSetBean> {

    public ContactsLabelHomeAdapter(List<ContactsLabelSetBean> dataList, OnCommAdapterItemClickListener<ContactsLabelSetBean> listener) {
        super(dataList, new CommonAdapter.OnMoreBindDataListener<ContactsLabelSetBean>() {
            @Override
            public void onBindViewHolder(ContactsLabelSetBean model, CommonViewHolder viewHolder, int viewType, int layoutPosition) {
                TextView tvLabelName = viewHolder.getView(R.id.tvLabelName);
                TextView tvContactsName = viewHolder.getView(R.id.tvContactsName);
                // One formatted string combines the label name and its contact count.
                tvLabelName.setText(viewHolder.itemView.getContext().getString(R.string.text_label_name_and_num, model.getLabel(), model.getContactsNum()));
                // The names line is shown only when the label has at least one contact; with zero
                // contacts it is gone rather than left blank.
                if (model.getContactsNum() > 0) {
                    tvContactsName.setText(model.getContactsSet());
                    tvContactsName.setVisibility(View.VISIBLE);
                } else {
                    tvContactsName.setVisibility(View.GONE);
                }

                // The click handler captures layoutPosition from bind time, so the listener
                // receives the position at which the row was last bound.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) listener.onItemClick(layoutPosition, model, viewHolder.itemView);
                });
            }

            @Override
            public int getItemType(int position) {
                // Every row uses the same single item type and layout.
                return 0;
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_contacts_label_home_list_item;
            }
        });
    }

    @Override
    public void onBindEmptyViewHolder(CommonViewHolder viewHolder, final int position, int viewType) {
        // Fills the empty-state row's hint with the "no labels" text.
        TextView tvEmptyHint = viewHolder.getView(R.id.tvEmptyHint);
        tvEmptyHint.setText(viewHolder.itemView.getContext().getString(R.string.text_not_have_label));
    }
}
