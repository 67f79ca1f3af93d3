/*
 * Shows a list of contact labels as plain TextView rows and passes taps to an optional listener.
 * Row 0 is drawn in a fixed white-text add style. Every other row uses state-aware color and
 * background resources, so its selected flag, taken from the label's checked state, decides how it
 * looks. All rows show the label text, and each tap reports the bound position, the label and the
 * row view.
 */
package com.solrenix.android.module_contact.ui.adapter;

import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.solrenix.android.R;

import java.util.List;

/**
 * <pre>
 *     @file        : 设置标签列表适配器
 * </pre>
 */
public class SettingContactsLabelAdapter extends CommonAdapter<ContactsLabelBean> {

    public SettingContactsLabelAdapter(List<ContactsLabelBean> mList,
                                       OnCommAdapterItemClickListener<ContactsLabelBean> listener) {
        super(mList, new CommonAdapter.OnBindDataListener<ContactsLabelBean>() {

            @Override
            public void onBindViewHolder(ContactsLabelBean model, CommonViewHolder viewHolder, int type, int position) {
                TextView itemView = (TextView) viewHolder.itemView;
                // Position alone decides the style here, not the data. Whatever label sits at
                // index 0 gets the add style, and this code never sets its selected state.
                if (position == 0) {
                    itemView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_white));
                    itemView.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_label_add_item_style));
                } else {
                    itemView.setTextColor(viewHolder.itemView.getContext().getResources().getColorStateList(R.color.select_label_item_text_color));
                    itemView.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.select_label_item_bg_style));
                    itemView.setSelected(model.isHasCheck());
                }
                itemView.setText(model.getLabel());
                // With a null listener, tapping a row does nothing.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position, model, viewHolder.itemView);
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_setting_contacts_label_item;
            }
        });
    }

}
