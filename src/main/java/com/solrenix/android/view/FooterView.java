/*
 * A full-width, centered LinearLayout that inflates layout_footer into itself. After each layout
 * pass it shows its first child only when its own top lies beyond the screen height left below its
 * parent's on-screen top, so the footer content appears only once the content above it runs past
 * the screen. getRawTop finds that parent position, and the one-argument addView refuses a second
 * child.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;

import com.solrenix.android.R;

public class FooterView extends LinearLayout {
    public FooterView(Context context) {
        this(context,null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        inflate(getContext(), R.layout.layout_footer,this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if(getChildAt(0)!=null){
            // Example: a screen height of 2000 and a parent top of 300 give a distance of 1700; a
            // footer top of 1800 shows the child, while 1200 sets it GONE, so it also takes no
            // space.
            int d = getContext().getResources().getDisplayMetrics().heightPixels;
            int parentAbsoluteTop = getRawTop(getParent());
            int distance = d-parentAbsoluteTop;

            if(distance>0&&top>distance){
                getChildAt(0).setVisibility(VISIBLE);
            }else{
                getChildAt(0).setVisibility(GONE);
            }
        }
    }

    /**
     * Adds getTop of each ancestor until it reaches the one with the content id, then adds that
     * view's screen Y from getLocationOnScreen; running out of parents adds 0 instead.
     */
    private int getRawTop(ViewParent viewParent){
        if(viewParent!=null){
            ViewGroup parent = (ViewGroup) viewParent;
            if(parent.getId()!= Window.ID_ANDROID_CONTENT){
                return parent.getTop()+getRawTop(viewParent.getParent());
            }
        }

        if(viewParent!=null){
            int[] loc = new int[2];
            ((ViewGroup)viewParent).getLocationOnScreen(loc);
            return loc[1];
        }

        return 0;
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload checks the child count.
        if(getChildCount()>0){
            throw new IllegalStateException("只能添加一个子view");
        }

        super.addView(child);
    }
}
