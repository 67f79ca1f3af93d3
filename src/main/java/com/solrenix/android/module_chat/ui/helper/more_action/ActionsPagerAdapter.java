/*
 * Splits the "more" panel's actions into pages of up to eight and shows each page as a four-column
 * RecyclerView grid. The ViewPager asks instantiateItem for a page's view and later hands that
 * same view back to destroyItem.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能面板的分页适配器：每页4列2行，最多8个功能
 */
public class ActionsPagerAdapter extends PagerAdapter {

    private static final int SPAN_COUNT = 4;
    private static final int ITEM_COUNT_PER_PAGE = SPAN_COUNT * 2;

    private final ViewPager viewPager;
    private final List<BaseAction> actions;
    private final int pageCount;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.viewPager = viewPager;
        // The copy keeps the page count in step with the list if the caller later changes its own
        // list. The count rounds up: 9 actions give (9+7)/8 = 2 pages.
        this.actions = new ArrayList<>(actions);
        // An empty list still gives one (empty) page.
        this.pageCount = Math.max(1, (actions.size() + ITEM_COUNT_PER_PAGE - 1) / ITEM_COUNT_PER_PAGE);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int start = position * ITEM_COUNT_PER_PAGE;
        // For 9 actions, page 1 gets start 8 and end min(16, 9) = 9, which is one action.
        int end = Math.min(start + ITEM_COUNT_PER_PAGE, actions.size());
        // Math.min keeps subList's from index at or below its to index.
        List<BaseAction> pageActions = new ArrayList<>(actions.subList(Math.min(start, end), end));

        RecyclerView recyclerView = new RecyclerView(viewPager.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(viewPager.getContext(), SPAN_COUNT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(new ActionAdapter(pageActions));
        container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
