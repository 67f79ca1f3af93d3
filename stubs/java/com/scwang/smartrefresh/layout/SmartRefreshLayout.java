// Stand-in for SmartRefreshLayout 1.x: a container that hosts one content view (the list) with an optional
// header above and footer below it. Pulling down past the header height (or autoRefresh) refreshes, pulling
// up past the footer height (or autoLoadMore, or scrolling a RecyclerView content to its end) loads more;
// finishRefresh/finishLoadMore end those states. No animations: the header/footer simply show while active.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mNoMoreData = false;
    private boolean mScrollHooked = false;
    private int mHeaderHeight;
    private int mFooterHeight;
    /** Offset of the content: above 0 the header shows, below 0 the footer shows. */
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp2px(100);
        mFooterHeight = dp2px(60);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    /** The content is the first child that is no header/footer; a child that is both counts by position. */
    private void findParts() {
        int contentIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshInternal)) {
                contentIndex = i;
                break;
            }
        }
        if (contentIndex >= 0) {
            mContent = getChildAt(contentIndex);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isHeader = child instanceof RefreshHeader;
            boolean isFooter = child instanceof RefreshFooter;
            if (isHeader && isFooter) {
                isHeader = contentIndex < 0 || i < contentIndex;
                isFooter = !isHeader;
            }
            if (isHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (isFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                mFooter.setNoMoreData(mNoMoreData);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            findParts();
        }
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        if (!mScrollHooked && mContent instanceof RecyclerView) {
            mScrollHooked = true;
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        return this;
    }

    private boolean isHeaderView(View child) {
        return mHeader != null && mHeader.getView() == child;
    }

    private boolean isFooterView(View child) {
        return mFooter != null && mFooter.getView() == child;
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        int innerW = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderView(child) || isFooterView(child)) {
                // Header and footer always get the fixed mHeaderHeight or mFooterHeight, whereas
                // the library takes a height set on the header's or footer's own layout params.
                int h = isHeaderView(child) ? mHeaderHeight : mFooterHeight;
                child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(maxW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderView(child)) {
                child.layout(left, top + mSpinner - mHeaderHeight, left + child.getMeasuredWidth(), top + mSpinner);
            } else if (isFooterView(child)) {
                child.layout(left, bottom + mSpinner, left + child.getMeasuredWidth(), bottom + mSpinner + mFooterHeight);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin + mSpinner;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- pull gesture (simplified: the content follows the finger at half speed) ----

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private boolean isLoadMoreAllowed() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private boolean startDragIfPulled(float y) {
        float dy = y - mTouchY;
        if (mState == RefreshState.None && !mDragging) {
            mDragging = (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1))
                    || (dy < -mTouchSlop && isLoadMoreAllowed() && !canContentScroll(1));
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDragIfPulled(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return mEnableRefresh || isLoadMoreAllowed();
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    // The content follows the finger at exactly half its distance without limit,
                    // while the library damps the pull more and more once it passes the header or
                    // footer height.
                    moveSpinner((int) ((ev.getY() - mTouchY) / 2), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        resetSpinner();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        if (spinner > 0 && mEnableRefresh) {
            mSpinner = spinner;
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (mHeader != null) {
                mHeader.onMoving(dragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
            }
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, dragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
            }
        } else if (spinner < 0 && isLoadMoreAllowed()) {
            mSpinner = spinner;
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            if (mFooter != null) {
                mFooter.onMoving(dragging, -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
            }
            if (mMultiListener != null) {
                mMultiListener.onFooterMoving(mFooter, dragging, -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
            }
        } else {
            mSpinner = 0;
        }
        requestLayout();
    }

    private void resetSpinner() {
        mSpinner = 0;
        requestLayout();
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    // ---- refresh / load more ----

    private void startRefresh() {
        mSpinner = mHeaderHeight;
        requestLayout();
        if (mMultiListener != null) {
            mMultiListener.onHeaderReleased(mHeader, mHeaderHeight, mHeaderHeight * 2);
        }
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (mMultiListener == null) {
            finishRefresh(3000);
        }
        if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
            mMultiListener.onHeaderStartAnimator(mHeader, mHeaderHeight, mHeaderHeight * 2);
        }
    }

    private void startLoadMore() {
        mSpinner = -mFooterHeight;
        requestLayout();
        if (mMultiListener != null) {
            mMultiListener.onFooterReleased(mFooter, mFooterHeight, mFooterHeight * 2);
        }
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else if (mMultiListener == null) {
            finishLoadMore(2000);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
            mMultiListener.onFooterStartAnimator(mFooter, mFooterHeight, mFooterHeight * 2);
        }
    }

    /** Starts a refresh as if the header had been pulled: the listener is called on the next main-loop turn. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        mHandler.post(() -> {
            if (mState == RefreshState.PullDownToRefresh) {
                moveSpinner(mHeaderHeight, false);
                startRefresh();
            }
        });
        return true;
    }

    /** Starts a load-more as if the footer had been pulled: the listener is called on the next main-loop turn. */
    private boolean autoLoadMore() {
        if (mState != RefreshState.None || !isLoadMoreAllowed()) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        mHandler.post(() -> {
            if (mState == RefreshState.PullUpToLoad) {
                moveSpinner(-mFooterHeight, false);
                startLoadMore();
            }
        });
        return true;
    }

    private void finishRefresh(int delayed, boolean success, boolean noMoreData) {
        Runnable finish = () -> {
            if (mState == RefreshState.Refreshing) {
                setState(RefreshState.RefreshFinish);
                int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
                if (mMultiListener != null) {
                    mMultiListener.onHeaderFinish(mHeader, success);
                }
                Runnable close = () -> {
                    if (mState == RefreshState.RefreshFinish) {
                        resetSpinner();
                    }
                };
                if (delay > 0) {
                    mHandler.postDelayed(close, delay);
                } else {
                    close.run();
                }
            }
            setNoMoreData(noMoreData);
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    private void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        Runnable finish = () -> {
            if (mState == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
                if (mMultiListener != null) {
                    mMultiListener.onFooterFinish(mFooter, success);
                }
                Runnable close = () -> {
                    if (mState == RefreshState.LoadFinish) {
                        resetSpinner();
                        if (success && mEnableScrollContentWhenLoaded && canContentScroll(1)) {
                            mContent.scrollBy(0, mFooterHeight);
                        }
                    }
                };
                if (delay > 0) {
                    mHandler.postDelayed(close, delay);
                } else {
                    close.run();
                }
            }
            if (noMoreData) {
                setNoMoreData(true);
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // This closes the header at once, whereas the library's no-argument finishRefresh holds
        // off until about 300 ms after the refresh opened.
        finishRefresh(0, true, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finishRefresh(delayed, true, false);
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        finishRefresh(0, success, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(0, true, true);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // This closes the footer at once, whereas the library's no-argument finishLoadMore holds
        // off until about 300 ms after loading began.
        finishLoadMore(0, true, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        finishLoadMore(delayed, true, false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
        return this;
    }

    // ---- settings ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Kept only: the stand-in has no over-scroll bounce. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** Header height in dp. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp2px(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Like the library, setting a load-more listener turns load-more on unless setEnableLoadMore was called. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }
}
