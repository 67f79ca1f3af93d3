/*
 * The constructor inflates the optional error, empty and loading layouts as children and reads the
 * starting state. onFinishInflate then picks the content view from the remaining children and
 * applies that state. After that, setViewState switches states, and setView shows the one view
 * that matches mViewState and hides the others with GONE. A state whose view was never supplied
 * shows nothing.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaterio.lib_base.R;

/**
 * 多状态布局：内容（xml 里的子 View）、错误、空、加载中四种状态，一次只显示一种。
 * 错误/空/加载中的布局由 msv_errorView、msv_emptyView、msv_loadingView 指定，初始状态由 msv_viewState 指定。
 */
public class MultiStateView extends FrameLayout {

    /**
     * The int read from msv_viewState is compared with these values directly.
     */
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;

    /**
     * Any int is accepted; a value outside 0 to 3 hides all four views.
     */
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view is built in code; then no state layouts are inflated and the
        // state stays CONTENT.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        int emptyLayout = ta.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        if (emptyLayout != 0) {
            // Inflated with this view as parent but not attached, so the root's layout params are
            // built for FrameLayout and then passed to addView.
            mEmptyView = inflater.inflate(emptyLayout, this, false);
            // State views are added before the xml children, so they come first in child order and
            // are drawn beneath the content.
            addView(mEmptyView, mEmptyView.getLayoutParams());
        }
        int errorLayout = ta.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        if (errorLayout != 0) {
            mErrorView = inflater.inflate(errorLayout, this, false);
            addView(mErrorView, mErrorView.getLayoutParams());
        }
        int loadingLayout = ta.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        if (loadingLayout != 0) {
            mLoadingView = inflater.inflate(loadingLayout, this, false);
            addView(mLoadingView, mLoadingView.getLayoutParams());
        }
        mViewState = ta.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        ta.recycle();
    }

    /**
     * When the view is created in code, this method does not run, so no content view is found and
     * the state views stay visible until setViewState changes the state.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // xml 中写的子 View 即内容
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mEmptyView && child != mErrorView && child != mLoadingView) {
                mContentView = child;
                break;
            }
        }
        // Applying the state here rather than in the constructor means the content view is already
        // known when visibility is set.
        setView();
    }

    /**
     * 0 内容，1 错误，2 空，3 加载中
     */
    public void setViewState(int state) {
        // Setting the current state again does nothing, so visibility changed from outside is not
        // re-synced.
        if (state != mViewState) {
            mViewState = state;
            setView();
        }
    }

    /**
     * 取某状态的 View，没有时为 null
     */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_LOADING:
                return mLoadingView;
            // Any other value, including out-of-range ones, returns the content view, which is
            // null if the layout had no content child or onFinishInflate has not run.
            default:
                return mContentView;
        }
    }

    private void setView() {
        show(mContentView, mViewState == VIEW_STATE_CONTENT);
        show(mErrorView, mViewState == VIEW_STATE_ERROR);
        show(mEmptyView, mViewState == VIEW_STATE_EMPTY);
        show(mLoadingView, mViewState == VIEW_STATE_LOADING);
    }

    private void show(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden views take no layout space.
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
