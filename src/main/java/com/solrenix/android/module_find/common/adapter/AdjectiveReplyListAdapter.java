/*
 * Turns a list of AdjectiveReplyBean items into rows that each hold one text view, styled by the
 * item's reply type. Type 0 shows a formatted name-and-content line with no click handling. Any
 * other value shows a reply label, and a click on it is passed to the listener with the row
 * position. Both kinds use one layout, so only colour, text and click behaviour differ between
 * them.
 */
package com.solrenix.android.module_find.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.solrenix.android.R;
import com.solrenix.android.module_find.common.bean.AdjectiveReplyBean;

import java.util.List;

public class AdjectiveReplyListAdapter extends CommonAdapter<AdjectiveReplyBean> {

    public AdjectiveReplyListAdapter(List<AdjectiveReplyBean> mList, OnAdjectiveReplyAdapterListener listener) {
        super(mList, new OnMoreBindDataListener<AdjectiveReplyBean>() {

            @Override
            public int getItemType(int position) {
                // Any non-zero getHasReplyType value becomes type 1, so values such as 2 and 5
                // both render as the reply-label row.
                return mList.get(position).getHasReplyType() == 0 ? 0 : 1;
            }

            @Override
            public void onBindViewHolder(AdjectiveReplyBean mBean, CommonViewHolder mHolder, int type, int position) {
                TextView tvRootView = mHolder.getView(R.id.tvRootView);
                Context mContext = mHolder.itemView.getContext();
                switch (type) {
                    case 0:
                        // The click listener is cleared below because the same holder can be bound
                        // again; a row once bound as type 1 would otherwise keep its reply click.
                        tvRootView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                        tvRootView.setText(mContext.getResources().getString(R.string.text_who_reply_who_content, mBean.getName(), mBean.getContent()));
                        //谁回复了谁
                        tvRootView.setOnClickListener(null);
                        break;
                    case 1:
                        tvRootView.setTextColor(ContextCompat.getColor(mContext, R.color.color_user_details_text));
                        tvRootView.setText(mContext.getResources().getString(R.string.text_reply));
                        // The lambda captures the position given at bind time. With a null
                        // listener the click is simply ignored.
                        tvRootView.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onReplyViewClick(v, position);
                            }
                        });
                        break;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.layout_adjective_reply_text_item;
            }
        });


    }

    /**
     * Callback for reply-label clicks, receiving the clicked view and its row position.
     */
    public interface OnAdjectiveReplyAdapterListener {
        void onReplyViewClick(View v, int position);
    }
}
