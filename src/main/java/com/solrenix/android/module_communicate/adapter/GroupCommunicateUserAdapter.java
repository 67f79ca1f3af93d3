/*
 * Adapts a list of items through CommonAdapter's bind listener, with a constructor flag that
 * decides whether created view holders may be recycled.
 */
package com.solrenix.android.module_communicate.adapter;

import android.view.ViewGroup;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;

import java.util.List;

public class GroupCommunicateUserAdapter<T> extends CommonAdapter<T> {
    /**
     * 是否可以复用view
     */
    private boolean isReuse;

    public GroupCommunicateUserAdapter(boolean isReuse, List<T> mDatas, OnBindViewDataListener<T> bindViewDataListener) {
        super(mDatas, bindViewDataListener);
        this.isReuse = isReuse;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        //重新设置是否支持复用
        viewHolder.setIsRecyclable(isReuse);
        return viewHolder;
    }
}
