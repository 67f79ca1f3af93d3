/*
 * A scroll listener for a list driven by a LinearLayoutManager. On each scroll it reads the
 * visible and total item counts, calls onIsJump on upward scrolls, and calls seeAllUnreadMessage
 * when the last visible position equals unReadNum. It asks for further pages through onLoadMore
 * with a rising page number. A loading flag blocks new requests until the item count grows past
 * previousTotal, openLoadMore gates all paging, and reset lets the caller rearm both.
 */
package com.solrenix.android.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.L;

public abstract class PreLoadRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = "PreLoadRecyclerOnScrollListener";

    /**
     * Item count recorded when the last load finished; loading clears only once the count exceeds
     * it.
     */
    public int previousTotal = 0;

    /**
     * Starts true, so the first onScrolled with any items (count above 0) just records the count
     * and requests nothing.
     */
    private boolean loading = true;

    private int firstVisibleItem, visibleItemCount, totalItemCount;

    public int visibleThreshold = 5;

    /**
     * Starts at 1 and is incremented before each call, so the first onLoadMore receives page 2.
     */
    private int current_page = 1;

    /**
     * Defaults to false, so no page is requested until openLoadMore(true) is called.
     */
    private boolean openLoadMore;

    private int unReadNum;
    private LinearLayoutManager mLinearLayoutManager;

    public PreLoadRecyclerOnScrollListener(LinearLayoutManager layoutManager,int unReadNum) {
        super();
        this.mLinearLayoutManager = layoutManager;
        this.unReadNum = unReadNum;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (dy < 0) {
            onIsJump();
        }

        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        // unReadNum is compared as an adapter position, e.g. 3 fires when item 3 is the last one
        // visible, on every scroll event where this holds.
        if(unReadNum==lastVisibleItem){
            seeAllUnreadMessage();
        }

        if (loading) {
            // Growth of the item count is taken as the end of the previous load, e.g. 20 items
            // after a load past 10 sets previousTotal to 20.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Both branches need paging enabled and no load pending; this one also needs a downward
        // scroll (dy > 0).
        if (openLoadMore&&!loading && (totalItemCount - visibleItemCount) <= (totalItemCount - firstVisibleItem - visibleThreshold) && dy > 0) {
            L.e("totalItemCount=>" + totalItemCount + "===>" + (totalItemCount - visibleItemCount) + "===>" + (totalItemCount - firstVisibleItem - visibleThreshold-1) + "==firstVisibleItem=>" + firstVisibleItem);
            // 向下滑动接近底部时预加载下一页
            current_page++;
            onLoadMore(current_page);
            loading = true;
        } else if (openLoadMore && !loading && lastVisibleItem == (totalItemCount - 1)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    /**
     * Lets the caller set a new baseline count and loading state, e.g. 0 and false after the list
     * is reloaded from the first page.
     */
    public void reset(int previousTotal, boolean loading) {
        this.previousTotal = previousTotal;
        this.loading = loading;
    }

    public void openLoadMore(boolean openLoadMore) {
        this.openLoadMore = openLoadMore;
    }

    /**
     * 看到了所有的未读消息
     */
    public abstract void seeAllUnreadMessage();


    /**
     * 向上滑动时回调
     */
    public abstract void onIsJump();

    /**
     * 加载更多
     */
    public abstract void onLoadMore(int page);

}
