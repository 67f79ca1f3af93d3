/*
 * Extends the generic list adapter so that an empty or null data list shows a single placeholder
 * row instead of nothing. When the list is empty, the adapter reports one item with view type -1.
 * It inflates getEmptyLayoutId() for that row and hands binding to the subclass through
 * onBindEmptyViewHolder. Otherwise creation and binding go to the multi-type listener as in the
 * parent.
 */
package com.quaterio.lib_base.base.adapter;

import android.view.ViewGroup;

import com.quaterio.lib_base.R;

import java.util.List;

/**
 * desc ：带空View的适配器
 */
public abstract class CommonHasEmptyAdapter<T> extends CommonAdapter<T> {

    /**
     * Kept here because the parent's listener fields are private, and the data bind needs the
     * listener directly.
     */
    private OnMoreBindDataListener<T> onMoreBindDataListener;

    public CommonHasEmptyAdapter(List<T> list, OnMoreBindDataListener<T> onBindDataListener) {
        super(list, onBindDataListener);
        this.onMoreBindDataListener = onBindDataListener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // -1 is kept for the placeholder row, which is why real item types must not be negative.
        if (viewType == -1)
            return CommonViewHolder.getViewHolder(container, getEmptyLayoutId());
        return super.onCreateViewHolder(container, viewType);
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (!dataIsEmpty()) {
            onMoreBindDataListener.onBindViewHolder(getDataList().get(position), holder, getItemViewType(position), position);
        } else {
            // Position is always 0 here, since getItemCount reports exactly one row when the data
            // is empty.
            onBindEmptyViewHolder(holder, position, getItemViewType(position));
        }
    }

    public abstract void onBindEmptyViewHolder(CommonViewHolder holder, int position, int viewType);

    @Override
    public int getItemViewType(int position) {
        if (dataIsEmpty()) {
            return -1;
        } else {
            int itemViewType = super.getItemViewType(position);
            // A negative type from the listener could collide with the placeholder's -1, so it is
            // rejected at once.
            if (itemViewType < 0) {
                throw new IllegalArgumentException("data view item layout type must: type >= 0");
            }
            return itemViewType;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder. For example, 0 items gives a count
        // of 1, and 3 items gives 3.
        return dataIsEmpty() ? 1 : getDataList().size();
    }

    private boolean dataIsEmpty() {
        return getDataList() == null || getDataList().size() == 0;
    }

    /**
     * Subclasses can override this to supply their own placeholder layout.
     */
    public int getEmptyLayoutId() {
        return R.layout.layout_empty_data_view;
    }
}
