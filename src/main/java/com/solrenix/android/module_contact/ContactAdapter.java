/*
 * Binds contact rows for the contacts list and maps a side-bar letter to the first row that starts
 * that letter. The constructor gives CommonAdapter an anonymous binder that fills each row from a
 * ContactsData and routes taps. getPositionForSection scans the same backing list, so both rely on
 * the caller having sorted it and set the first-appear flags.
 */
package com.solrenix.android.module_contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;

import java.util.List;

public class ContactAdapter extends CommonAdapter<ContactsData> {

    public ContactAdapter(List<ContactsData> list) {
        super(list, new OnBindDataListener<ContactsData>() {
            @Override
            public void onBindViewHolder(ContactsData model, CommonViewHolder viewHolder, int position, int type) {
                TextView letterView = viewHolder.getView(R.id.letter);
                TextView nameView = viewHolder.getView(R.id.name);
                ImageView headView = viewHolder.getView(R.id.head);
                ImageView guardView = viewHolder.getView(R.id.guard);
                View lineView = viewHolder.getView(R.id.line_view);

                letterView.setText(model.getLetter());
                // The letter header shows only on rows flagged isFirstAppear, so a run of contacts
                // under "B" shows a single "B" header, on its first row.
                letterView.setVisibility(model.isFirstAppear() ? View.VISIBLE : View.GONE);
                // A non-empty memo name takes precedence; otherwise the nickname is shown.
                nameView.setText(StringUtils.isEmpty(model.getMemoName()) ?
                        model.getUserNickName() : model.getMemoName());
                //头像
                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(),
                        model.getUserAvatar(), 4, 38, 38, headView);

                // The guard icon appears for any guard value above zero and is hidden for zero or
                // negative values.
                guardView.setVisibility(model.getGuard() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener((v) -> {
                    // The friend id "10000" opens a chat session directly, while every other id
                    // opens the user details screen; equals is called on the id, so it must not be
                    // null.
                    if (model.getFriendId().equals("10000")) {
                        SessionHelper.startC2CSession(v.getContext(), model.getFriendId());
                    } else {
                        UserDetailsActivity.startActivity(v.getContext(), model.getFriendId());
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_contacts_item;
            }
        });
    }


    /**
     * Returns the index among contact rows, not counting list headers, of the first row whose
     * upper-cased letter equals section, or -1 when none matches or the list is empty. Example:
     * letters [A, b, C] with section 'B' returns 1. Every letter must have at least one character,
     * because charAt(0) is read.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortKey = getDataList().get(i).getLetter();
            // 字母区不区分大小写
            char firstChar = sortKey.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
