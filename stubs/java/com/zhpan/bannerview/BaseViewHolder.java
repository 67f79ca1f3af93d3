// Stand-in for BannerViewPager's BaseViewHolder: holds one page view and binds its data.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseViewHolder<T> {

    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bindData(T data, int position, int pageSize);

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }
}
