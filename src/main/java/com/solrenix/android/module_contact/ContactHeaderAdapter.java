/*
 * Binds the fixed function rows shown above the contact list. Each row gets its title string and
 * icon from a ContactHeaderBean, and the first two rows also get an unread-count badge and a click
 * target. Everything besides title and icon is keyed on the row's position, not on the bean, so
 * the order of the list passed in decides which row shows which count and opens which screen.
 */
package com.solrenix.android.module_contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.constant.ChatConstants;
import com.solrenix.android.R;
import com.solrenix.android.module_contact.bean.ContactHeaderBean;
import com.solrenix.android.module_contact.ui.ContactsLabelActivity;
import com.solrenix.android.module_contact.ui.NewFriendActivity;

import java.util.List;

public class ContactHeaderAdapter extends CommonAdapter<ContactHeaderBean> {
    public ContactHeaderAdapter(List<ContactHeaderBean> data) {
        super(data, new OnBindDataListener<ContactHeaderBean>() {
            @Override
            public void onBindViewHolder(ContactHeaderBean model, CommonViewHolder viewHolder, int type, int position) {
                Context context = viewHolder.itemView.getContext();
                viewHolder.setText(R.id.tvTitle, context.getString(model.text));
                viewHolder.setImageResource(R.id.ivImg, model.image);

                TextView tvGroupMsgCount = viewHolder.getView(R.id.tvGroupMsgCount);

                // Position 0 shows the friend-application count and position 1 the
                // group-application count. A badge is hidden when its count is 0 or less. Every
                // later row always hides the badge, which also clears a badge left over on a
                // recycled view.
                if (position == 0) {
                    tvGroupMsgCount.setText(String.valueOf(ChatConstants.getFriendApplyCount()));
                    tvGroupMsgCount.setVisibility(ChatConstants.getFriendApplyCount() > 0 ? View.VISIBLE : View.GONE);
                } else if (position == 1) {
                    tvGroupMsgCount.setText(String.valueOf(ChatConstants.getGroupApplyCount()));
                    tvGroupMsgCount.setVisibility(ChatConstants.getGroupApplyCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    tvGroupMsgCount.setVisibility(View.GONE);
                }

                // The listener captures the position at bind time, and rows after the first two
                // get a listener that does nothing.
                viewHolder.itemView.setOnClickListener(view -> {
                    if (position == 0) {
                        context.startActivity(new Intent(context, NewFriendActivity.class));
                    } else if (position == 1) {
                        context.startActivity(new Intent(context, ContactsLabelActivity.class));
                    }
                });

            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_contacts_function_item;
            }
        });
    }

}
