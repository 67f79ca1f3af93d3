/*
 * A ViewHolder that inflates an item layout and looks up child views by id, caching each result in
 * a SparseArray so repeated binds skip findViewById. The adapters create holders only through
 * getViewHolder. Binding code then calls the setter helpers, most of which return the holder so
 * calls can be chained. Every helper goes through getView, so the cached lookup is the one path to
 * child views.
 */
package com.quaterio.lib_base.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.helper.GlideHelper;

/**
 * desc ：通用的ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private View mContentView;

    /**
     * The constructor is private, so getViewHolder is the only way the adapters can create a
     * holder.
     */
    private CommonViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
        this.mContentView = itemView;
    }

    static CommonViewHolder getViewHolder(ViewGroup container, int layoutId) {
        // Inflates with attachToRoot false, so the parent's layout params apply while RecyclerView
        // itself attaches the view.
        return new CommonViewHolder(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // If a lookup finds nothing, a null is cached, and a later call for that id searches
        // again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mContentView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    /**
     * 设置文字
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        // Returning the holder lets calls chain, for example holder.setText(a, s).setTextColor(a,
        // c).
        return this;
    }

    /**
     * 设置图片资源
     */
    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置背景颜色
     */
    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        ImageView view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setBackgroundResource(int viewId, int color) {
        ImageView view = getView(viewId);
        view.setBackgroundResource(color);
        return this;
    }

    /**
     * 加载网络圖片
     */
    public CommonViewHolder setImageUrl(Context context, int viewId, int placeholderRes, int round, String url) {
        ImageView imageView = getView(viewId);
        // Loads the image through GlideHelper.loadRoundUrl, passing the caller's placeholder and
        // round values and the target ImageView.
        GlideHelper.loadRoundUrl(context, url, 6, placeholderRes, round, imageView);
        return this;
    }

    /**
     * 设置字体颜色
     */
    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置控件的显隐状态
     */
    public CommonViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 设置控件的enable状态
     */
    public CommonViewHolder setEnable(int viewId, boolean enable) {
        View view = getView(viewId);
        view.setEnabled(enable);
        return this;
    }

    /**
     * 设置控件的可点击状态
     */
    public CommonViewHolder setClickable(int viewId, boolean clickable) {
        View view = getView(viewId);
        view.setClickable(clickable);
        return this;
    }

    /**
     * 设置View的点击事件
     */
    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = getView(viewId);
        view.setOnClickListener(clickListener);
    }

    /**
     * 设置View的点击事件
     */
    public void setOnClickListener(int viewId, int position, View.OnClickListener clickListener) {
        View view = getView(viewId);
        // The row position is stored as the view's tag, so one shared listener can find which row
        // was clicked by reading view.getTag().
        view.setTag(position);
        view.setOnClickListener(clickListener);
    }

    /**
     * 设置TextView的文字图标
     */
    public void setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView view = getView(viewId);
        // The platform's setCompoundDrawables uses each drawable's existing bounds, so the caller
        // must set those bounds first or the icons will not show.
        view.setCompoundDrawables(left, top, right, bottom);
    }
}
