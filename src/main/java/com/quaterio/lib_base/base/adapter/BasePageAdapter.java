/*
 * Serves the caller's list of ready-made Views as ViewPager pages, using each View itself as the
 * page key. The list is held by reference, so changes to it show after notifyDataSetChanged.
 */
package com.quaterio.lib_base.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以一组 View 为页面的 PagerAdapter。列表可在外部增删后调用 notifyDataSetChanged。
 */
public class BasePageAdapter extends PagerAdapter {

    private List<View> mList;

    public BasePageAdapter(List<View> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mList.get(position);
        // A View can have only one parent, so it is detached from any earlier container before
        // addView.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 页面被删除后让 ViewPager 重新取页
        int index = mList.indexOf(object);
        // After the second of three views is removed from the list, that view's indexOf is -1 and
        // it gets POSITION_NONE, while the third view now reports 1.
        return index < 0 ? POSITION_NONE : index;
    }
}
