/*
 * Extends LinearLayoutManager so that layout, prefetch and scroll calls run inside try/catch
 * blocks; exceptions the base class throws there are logged and swallowed instead of reaching
 * RecyclerView. Predictive item animations are also turned off.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.L;

public class NoBugLinearLayoutManager extends LinearLayoutManager {

    public NoBugLinearLayoutManager(Context context) {
        super(context);

    }

    public NoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoBugLinearLayoutManager(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 修复onLayoutChildren
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Catches any Exception, so a failing layout pass is logged with its stack trace and the
        // method returns normally.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            L.e("onLayoutChildren========");
            e.printStackTrace();
        }
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        // Only IllegalArgumentException is caught here, and it is logged without a stack trace, so
        // this prefetch pass may register no positions.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch (IllegalArgumentException e) {
            L.e("IllegalArgumentException========");
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // On IndexOutOfBoundsException the method falls through to return 0, reporting to
            // RecyclerView that nothing scrolled.
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            L.e("onLayoutChildren========scrollVerticallyBy");
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Same pattern as the vertical case: a caught IndexOutOfBoundsException yields a
            // scrolled distance of 0.
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            L.e("onLayoutChildren========scrollHorizontallyBy");
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass it would otherwise run for
        // predictive animations with this manager.
        return false;
    }
}
