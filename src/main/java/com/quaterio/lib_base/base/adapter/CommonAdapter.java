/*
 * A generic RecyclerView adapter whose layout choice, row binding and optional partial refresh all
 * come from one listener passed to the constructor. The listener's interface decides which
 * features are on: the plain interface gives one view type, 0; the "More" interfaces add
 * per-position view types; the "View" interfaces add payload-based partial updates. The framework
 * calls getItemViewType, then onCreateViewHolder with that type to inflate a layout, then one of
 * the onBindViewHolder overloads to fill it. All of these read the shared list and the listener
 * fields that the chosen constructor sets.
 */
package com.quaterio.lib_base.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * desc ：列表适配器
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Backing data, held by reference and not copied; it may be null, which getItemCount treats as
     * an empty list.
     */
    private List<T> mList;
    /**
     * Set by every constructor, so onCreateViewHolder and the full bind can call it without a null
     * check.
     */
    private CommonAdapter.OnBindDataListener<T> onBindDataListener;
    /**
     * Non-null only when the listener supplies per-position item types; otherwise every row
     * reports view type 0.
     */
    private OnMoreBindDataListener<T> onMoreBindDataListener;
    /**
     * Non-null only when built with an OnBindViewDataListener; it enables payload-based partial
     * refresh.
     */
    private OnBindViewDataListener<T> onBindViewDataListener;
    /**
     * Non-null only when built with an OnMoreBindViewDataListener, which gives both multiple types
     * and partial refresh.
     */
    private OnMoreBindViewDataListener<T> onMoreBindViewDataListener;

    public CommonAdapter(List<T> list, CommonAdapter.OnBindDataListener<T> onBindDataListener) {
        mList = list;
        this.onBindDataListener = onBindDataListener;
    }

    /**
     * The same listener object fills both the base and the multi-type field, so one implementation
     * serves layout, binding and type lookup.
     */
    public CommonAdapter(List<T> list, OnMoreBindDataListener<T> onBindDataListener) {
        mList = list;
        this.onBindDataListener = onBindDataListener;
        this.onMoreBindDataListener = onBindDataListener;
    }

    public CommonAdapter(List<T> list, OnBindViewDataListener<T> onBindDataListener) {
        mList = list;
        this.onBindDataListener = onBindDataListener;
        this.onBindViewDataListener = onBindDataListener;
    }

    /**
     * One listener is stored in three fields, turning on multi-type lookup and partial refresh at
     * once.
     */
    public CommonAdapter(List<T> list, OnMoreBindViewDataListener<T> onBindDataListener) {
        mList = list;
        this.onBindDataListener = onBindDataListener;
        this.onMoreBindDataListener = onBindDataListener;
        this.onMoreBindViewDataListener = onBindDataListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (onMoreBindDataListener != null) {
            return onMoreBindDataListener.getItemType(position);
        }
        return 0;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // The viewType passed in is whatever getItemViewType returned, so a multi-type listener
        // must give a layout for each type it can report.
        return CommonViewHolder.getViewHolder(container, onBindDataListener.getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Passes the recomputed view type along so a multi-type listener can branch its binding by
        // type.
        onBindDataListener.onBindViewHolder(mList.get(position), holder, getItemViewType(position), position);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        // With no data the payload path is skipped, and the base adapter falls back to the
        // two-argument full bind.
        if (mList == null || mList.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        T o = mList.get(position);
        // A null element gets neither a full nor a partial bind, so that row keeps whatever a
        // recycled holder last showed.
        if (o == null) return;
        if (payloads.isEmpty()) { // payloads 为空时，整个 item 都会改变，这时候就需要重新绑定数据
            super.onBindViewHolder(holder, position, payloads);
        } else if (onBindViewDataListener != null) {
            onBindViewDataListener.updateView(o, holder, position, payloads);
        } else if (onMoreBindViewDataListener != null) {
            onMoreBindViewDataListener.updateView(o, holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public List<T> getDataList() {
        return mList;
    }

    /**
     * Only the reference changes; the caller still has to notify the adapter before the list
     * redraws.
     */
    public void setList(List<T> list) {
        mList = list;
    }

    /**
     * desc ：数据绑定接口
     */
    public interface OnBindDataListener<T> {

        /**
         * 获取item布局layoutId
         *
         * @param viewType viewType。单一item布局则为 0，多类型item布局为 getItemType 的返回值
         */
        int getLayoutId(int viewType);

        /**
         * 绑定数据回调
         *
         * @param model      泛型数据Bean
         * @param holder     CommonViewHolder
         * @param type       不同的ViewType，多条目的时候，多个Item的时候，type为ItemType
         * @param position   列表数据位置
         */
        void onBindViewHolder(T model, CommonViewHolder holder, int type, int position);
    }


    /**
     * desc ：多Item数据绑定接口
     */
    public interface OnMoreBindDataListener<T> extends OnBindDataListener<T> {

        /**
         * 返回同一布局不同的类型（多个Item）
         *
         * @param position 列表数据位置
         * @return 不同的类型
         */
        int getItemType(int position);
    }


    /**
     * desc ：刷新View数据绑定接口
     */
    public interface OnBindViewDataListener<T> extends OnBindDataListener<T> {

        /**
         * 刷新View数据绑定
         *
         * @param model      泛型数据Bean
         * @param holder     CommonViewHolder
         * @param position   列表数据位置
         * @param payloads   局部刷新数据
         */
        void updateView(T model, CommonViewHolder holder, int position, List<Object> payloads);
    }

    /**
     * desc ：多Item刷新View数据绑定接口
     */
    public interface OnMoreBindViewDataListener<T> extends OnMoreBindDataListener<T> {

        /**
         * 刷新View数据绑定
         *
         * @param model      泛型数据Bean
         * @param holder     CommonViewHolder
         * @param position   列表数据位置
         * @param payloads   局部刷新数据
         */
        void updateView(T model, CommonViewHolder holder, int position, List<Object> payloads);
    }
}
