/*
 * View.OnClickListener that holds a bean, a text, a holder and a result listener, and on click
 * passes all of them, plus the clicked view, to _lambda$onBindViewHolder$4$CircleAdapter$1 on the
 * given CircleAdapter$1 instance. Its fields are public and final, so they are fixed at
 * construction.
 */
package com.solrenix.android.module_find.circle.adapter;

import android.view.View;

import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;

/**
 * 将点击事件转交给 CircleAdapter$1 中的处理方法
 */
public final class CircleItemClickListener implements View.OnClickListener {

    public final CircleAdapter$1 outer;
    public final FeedTimelineSlip.DataBean bean;
    public final String text;
    public final CommonViewHolder holder;
    public final CircleAdapter.OnCircleResultListener listener;

    public CircleItemClickListener(CircleAdapter$1 outer, FeedTimelineSlip.DataBean bean, String text, CommonViewHolder
                                   holder, CircleAdapter.OnCircleResultListener listener) {
        this.outer = outer;
        this.bean = bean;
        this.text = text;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are passed in constructor order, followed by the clicked view.
        outer._lambda$onBindViewHolder$4$CircleAdapter$1(bean, text, holder, listener, view);
    }
}
