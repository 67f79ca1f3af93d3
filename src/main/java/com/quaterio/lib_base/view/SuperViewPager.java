/*
 * ViewPager with a flag that turns off swipe paging while still allowing page changes through
 * setCurrentItem.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势左右滑动的 ViewPager（noScroll(true) 后只能用 setCurrentItem 切页）
 */
public class SuperViewPager extends ViewPager {

    private boolean noScroll = false;

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void noScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets views inside the pages still receive their touches.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unhandled by the pager, so no drag moves the pages.
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
