/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout. It inflates a layout that holds a
 * progress bar, then shows or hides that bar as the refresh layout reports state changes and the
 * end of a refresh.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.solrenix.android.R;

public class ChatHeaderView extends InternalAbstract {

    private ProgressBar ivLoading;

    public ChatHeaderView(Context context) {
        this(context,null);
    }

    public ChatHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ChatHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the header layout as a child of this view and keeps only the progress bar. Both
        // handlers below use it without a null check, so the layout must contain iv_loading.
        ivLoading = LayoutInflater.from(context).inflate(R.layout.layout_myheader_view,this).findViewById(R.id.iv_loading);
    }



    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Hides the bar before passing the finish to the base class. The method returns 0 whether
        // or not the refresh succeeded.
        ivLoading.setVisibility(GONE);
        super.onFinish(layout, success);
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States that have no case here leave the bar's visibility as it was.
        switch (newState) {
            case PullUpToLoad: {
                ivLoading.setVisibility(GONE);
            }
            break;
            case PullDownToRefresh: {
                ivLoading.setVisibility(VISIBLE);
            }
            break;
            // There is no break here, so ReleaseToRefresh falls into the Refreshing case; both end
            // with the bar visible.
            case ReleaseToRefresh:
                ivLoading.setVisibility(VISIBLE);
            case Refreshing:
                ivLoading.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                ivLoading.setVisibility(GONE);
                break;
        }
    }
}
