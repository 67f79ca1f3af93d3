/*
 * Binds a list of contacts into one friend-row layout for a picker. Every row before the last
 * shows an avatar, or a default image when the avatar is null, plus a remove button. The last row
 * is either an add-new-friend entry, when its friend id is "-1", or an ordinary friend row. Row
 * clicks and remove clicks go to the supplied listener, and they are only wired when that listener
 * is non-null.
 */
package com.solrenix.android.module_find.packet_active.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;

import java.util.List;

/**
 * @desc : 选择朋友
 */
public class SelectSendFriendAdapter extends CommonAdapter<ContactsData> {

    public SelectSendFriendAdapter(List<ContactsData> mList, OnItemChildViewClickListener listener) {
        super(mList, new OnBindDataListener<ContactsData>() {
            @Override
            public void onBindViewHolder(ContactsData data, CommonViewHolder viewHolder, int type, int position) {
                ImageView ivHeader = (ImageView) viewHolder.getView(R.id.ivUserHeader);
                Group groupHeaders = (Group) viewHolder.getView(R.id.groupHeaders);
                // The size is read from the constructor's list on every bind. For example, with
                // three items, positions 0 and 1 take this branch and position 2 takes the
                // last-row branch.
                if (position < (mList.size() - 1)) {
                    // A null avatar falls back to the default drawable. Otherwise the image is
                    // loaded rounded with the same arguments the last-row branch uses.
                    CheckHelper.checkObjIsNotNull(data.getUserAvatar(), new CheckHelper.OnCheckHelperListener<String>() {
                        @Override
                        public void onNotNull(String userAvatar) {
                            GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), userAvatar, 4, 48, 48, ivHeader);
                        }

                        @Override
                        public void onIsNull() {
                            ivHeader.setImageResource(R.drawable.img_head_default);
                        }
                    });
                    groupHeaders.setVisibility(View.VISIBLE);
                    // Rows are recycled, so the whole-row click is cleared here. Otherwise a
                    // holder that last showed the add-new-friend entry would keep firing that
                    // callback.
                    viewHolder.itemView.setOnClickListener(null);
                    if (listener != null) {
                        // The position and data are captured at bind time and handed back
                        // unchanged when remove is tapped.
                        viewHolder.getView(R.id.ivRemove).setOnClickListener(view -> listener.onAdapterRemoveViewClick(viewHolder.itemView, position, viewHolder, data));
                    }
                } else {
                    // A friend id of "-1" marks the trailing add-new-friend entry.
                    if ("-1".equals(data.getFriendId())) {
                        // Hides the avatar and remove group, so only the rest of the layout shows
                        // for the add entry.
                        groupHeaders.setVisibility(View.GONE);
                        if (listener != null) {
                            viewHolder.itemView.setOnClickListener(view -> listener.onAdapterAddNewFriendClick());
                        }
                    } else {
                        // The last row as a real friend: the avatar string goes straight to the
                        // loader with no null fallback.
                        GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), data.getUserAvatar(), 4, 48, 48, ivHeader);
                        groupHeaders.setVisibility(View.VISIBLE);
                        viewHolder.itemView.setOnClickListener(null);
                        if (listener != null) {
                            viewHolder.getView(R.id.ivRemove).setOnClickListener(view -> listener.onAdapterRemoveViewClick(viewHolder.itemView, position, viewHolder, data));
                        }
                    }
                }
            }

            @Override
            public int getLayoutId(int type) {
                // The same layout serves every row, whatever the type.
                return R.layout.layout_red_packet_active_friend_list_item;
            }
        });
    }

    /**
     * Callbacks for the two row actions. Neither is called when the adapter was given a null
     * listener.
     */
    public interface OnItemChildViewClickListener {
        /**
         * 添加新朋友
         */
        void onAdapterAddNewFriendClick();

        /**
         * 移除已添加的朋友
         */
        void onAdapterRemoveViewClick(View view, int position, CommonViewHolder viewHolder, ContactsData data);
    }
}
