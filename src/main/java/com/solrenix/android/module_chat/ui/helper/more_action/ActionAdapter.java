/*
 * Adapter for the chat's more-actions panel that shows every BaseAction in the list with the same
 * item layout. The icon is set as the image view's background, and the title string is resolved
 * through the item view's context. Tapping an item goes through FastClickListener and calls the
 * action's own onClick, so each action decides what happens.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.content.Context;
import android.view.View;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.FastClickListener;
import com.solrenix.android.R;

import java.util.List;

/**
 * 功能列表的对应适配器
 */

public class ActionAdapter extends CommonAdapter<BaseAction> {

    public ActionAdapter(List<BaseAction> data) {
        super(data,new OnBindDataListener<BaseAction>() {
            @Override
            public void onBindViewHolder(BaseAction model, CommonViewHolder viewHolder, int position, int itemType) {
                Context context = viewHolder.itemView.getContext();
                viewHolder.setBackgroundResource(R.id.imageView, model.getIconResId());
                viewHolder.setText(R.id.textView, context.getString(model.getTitleId()));

                // A new listener is set on each bind, so a recycled view replaces the listener of
                // its previous model.
                viewHolder.itemView.setOnClickListener(new FastClickListener() {
                    @Override
                    protected void onFastClick(View view) {
                        model.onClick();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_action_item;
            }
        });
    }
}
