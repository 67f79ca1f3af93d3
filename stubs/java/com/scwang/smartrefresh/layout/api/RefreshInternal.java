// Stand-in for SmartRefreshLayout 1.x RefreshInternal: what a header or footer view is told by its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    /** Called while the header/footer is pulled out by offset pixels out of height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when refreshing/loading ends; returns the milliseconds to keep it shown before it closes. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
