// Stand-in for BannerViewPager's BaseBannerAdapter: makes page views from a layout and binds them.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);

    public int getViewType(int position) {
        return 0;
    }
}
