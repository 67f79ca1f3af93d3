/*
 * Lays out tabs in a horizontal row inside a scroll view, selects one at a time, and can be linked
 * to a ViewPager. Callers create a tab with newTab, give it a view through setCustomView, then
 * call addTab. addTab registers an unselect wrapper for the tab, selects the first tab added and
 * adds the tab's view to the row. A tap unselects every registered tab, selects the tapped one and
 * moves the pager to its index; setSelectTab does the same selection without moving the pager.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.solrenix.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * tablayout
 */

public class EmoticonTabLayout extends HorizontalScrollView {

    @IntDef({TabMode.FIXED,TabMode.SCROLL,TabMode.AVERAGE})
    @Retention(RetentionPolicy.CLASS)
    public @interface TabMode{
        int FIXED = 0;
        int SCROLL = 1;
        int AVERAGE = 2;
    }

    private LinearLayout mRootLinearLayout;
    private List<TabView> mChildrenViews;
    private ViewPager mViewPager;
    private int mTabMode = TabMode.SCROLL;
    private int mTabBackground = 0;
    private int mTabInterval = 0;
    private List<OnTabViewChangeListener> mTabChangeListenerList;

    public EmoticonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public EmoticonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(AttributeSet attrs) {
        mChildrenViews = new ArrayList<>();
        mTabChangeListenerList = new ArrayList<>();
        mRootLinearLayout = new LinearLayout(getContext());
        mRootLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRootLinearLayout);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmoticonTabLayout);
        // TypedArray indices follow the attribute order of the EmoticonTabLayout styleable, so
        // these positions must match that declaration. Missing attributes fall back to SCROLL, 0
        // and 0.
        mTabMode = typedArray.getInt(2,TabMode.SCROLL);
        mTabBackground = typedArray.getResourceId(0,0);
        mTabInterval = typedArray.getDimensionPixelSize(1,0);
        typedArray.recycle();
    }

    /**
     * The tab's contentView must be set before this call, because selecting the tab and adding it
     * both use that view.
     */
    public void addTab(TabView tabView){
        addOnTabViewChangeListener(tabView);
        mChildrenViews.add(tabView);
        // Only the first tab of a new or reset layout is selected here.
        if(mChildrenViews.size() == 1){
            tabView.setSelect(true);
        }
        tabView.contentView.setOnClickListener(v -> {
           sendUnSelectOtherAndSelect(tabView,true);
        });
        mRootLinearLayout.addView(tabView.contentView);
    }

    public TabView newTab(){
        return new TabView(getContext(),this);
    }

    /**
     * After reset, the next addTab again becomes the selected first tab. A linked ViewPager stays
     * linked.
     */
    public void reset(){
        mRootLinearLayout.removeAllViews();
        mChildrenViews.clear();
        mTabChangeListenerList.clear();
    }

    private void addOnTabViewChangeListener(TabView tabView){
        mTabChangeListenerList.add(new OnTabViewChangeListener(tabView));
    }

    /**
     * Taps pass true and setSelectTab passes false, so only taps move the pager. Example: with
     * three tabs, tapping the third unselects all three, selects the third and sets the pager to
     * index 2.
     */
    private void sendUnSelectOtherAndSelect(TabView tabView,boolean isViewPageChange){
        if(mTabChangeListenerList.size() > 0){
            for(OnTabViewChangeListener onTabViewChangeListener:mTabChangeListenerList){
                onTabViewChangeListener.unSelect();
            }
        }
        tabView.setSelect(true);
        if(mViewPager != null && isViewPageChange){
            int index = mChildrenViews.indexOf(tabView);
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Leaves the pager where it is if any tab is already selected, which is true as soon as a tab
     * has been added. Only when no tab is selected does it jump to page 0 without animation.
     */
    public void setupWithViewPager(ViewPager viewPager){
        this.mViewPager = viewPager;
        for (int i=0;i<mChildrenViews.size();i++){
            if(mChildrenViews.get(i).isSelect){
                return;
            }
        }
        mViewPager.setCurrentItem(0,false);
    }

    /**
     * Index i must be within the added tabs. The pager is not moved.
     */
    public void setSelectTab(int i){
        sendUnSelectOtherAndSelect(mChildrenViews.get(i),false);
    }




    /**
     * tab 每个view 监听
     */
    private static class OnTabViewChangeListener{

        private TabView tabView;

        public OnTabViewChangeListener(TabView tabView) {
            this.tabView = tabView;
        }

        /** 未选中 */
        public void unSelect(){
            tabView.setSelect(false);
        }

        /** 选中 */
        public void onSelected(){

        }

    }

    /**
     * 页签view
     */
    public static class TabView{
        /**
         * Set through setCustomView and required before setTitle, setSelect and addTab.
         */
        private View contentView;
        private ViewGroup parentView;
        private Context context;
        private boolean isSelect;

        /**
         * Private, so tabs are created through newTab, which passes this layout as the parent used
         * for inflation.
         */
        private TabView(Context context,ViewGroup parent) {
            this.context = context;
            this.parentView = parent;
        }

        public TabView setCustomView(View customView){
            this.contentView = customView;
            return this;
        }

        public TabView setCustomView(@LayoutRes int rid){
            // Inflates against the parent to get layout params, but does not attach the view;
            // addTab adds it to the inner row.
            contentView = LayoutInflater.from(context).inflate(rid,parentView,false);
            return this;
        }

        public TabView setTitle(String title){
            Objects.requireNonNull(contentView,"must first initialize contentView");
            // The title is applied only when the custom view is itself a TextView. Otherwise the
            // call does nothing after the null check.
            if(contentView instanceof TextView){
                ((TextView)contentView).setText(title);
            }
            return this;
        }

        public TabView setTitle(Spannable title){
            Objects.requireNonNull(contentView,"must first initialize contentView");
            if(contentView instanceof TextView){
                ((TextView)contentView).setText(title);
            }
            return this;
        }

        /**
         * Keeps the isSelect flag read by setupWithViewPager in step with the view's selected
         * state.
         */
        public void setSelect(boolean select) {
            isSelect = select;
            contentView.setSelected(select);
        }
    }
}
