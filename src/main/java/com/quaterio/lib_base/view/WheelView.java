/*
 * Vertical picker built on a ScrollView holding one LinearLayout of fixed-height text rows, with
 * offset blank rows added above and below the items. A scroll position of index times the row
 * height places that item in the middle row, and every method relies on this mapping. When a touch
 * ends, a polling task waits for the scroll to stop, rounds to the nearest row and reports it.
 * Scroll changes recolor the middle row, and dispatchDraw frames it with two lines. mSelectedIndex
 * is kept in step so a size change restores the same item.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下各显示 offset 项，中间为选中项；停止滚动后对齐到最近的一项并回调 (下标, 文字)。
 */
public class WheelView extends ScrollView {

    /**
     * Row height in dp, converted to px once in the constructor.
     */
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_SELECTED = Color.parseColor("#202020");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    private LinearLayout mContainer;
    private List<String> mItems = new ArrayList<>();
    /**
     * Blank rows above and below the middle row; the view is (2 * offset + 1) rows tall, 3 rows by
     * default.
     */
    private int mOffset = 1;
    private int mItemHeight;
    /**
     * Index into mItems, not into the container's children.
     */
    private int mSelectedIndex = 0;
    private OnWheelViewListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scroll position seen at the previous check of mScrollStopTask.
     */
    private int mLastScrollY;
    private final Runnable mScrollStopTask = new Runnable() {
        @Override
        public void run() {
            // A fling keeps scrolling after the finger lifts, so the task re-posts itself every 50
            // ms until two checks see the same position.
            if (getScrollY() != mLastScrollY) {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Example: with 120 px rows, scrollY 250 gives about 2.08, rounded to 2, so the wheel
            // snaps to 240 and selects item 2. Clamping keeps the index in the list; with an empty
            // list it becomes 0 and onSelected ignores it.
            int index = Math.round(getScrollY() / (float) mItemHeight);
            index = Math.max(0, Math.min(index, mItems.size() - 1));
            smoothScrollTo(0, index * mItemHeight);
            onSelected(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Rounds dp to the nearest pixel: 40 dp at density 2.75 is 110 + 0.5, so 110 px.
        mItemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 选中项上下各显示几项
     */
    public void setOffset(int offset) {
        this.mOffset = offset;
        if (!mItems.isEmpty()) {
            initData();
        }
    }

    public void setItems(List<String> items) {
        // null becomes an empty list so later size checks work; a non-null list is kept as passed.
        this.mItems = items == null ? new ArrayList<>() : items;
        initData();
    }

    private void initData() {
        mContainer.removeAllViews();
        // 首尾各补 offset 个空项，使第一项和最后一项也能停在中间
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItem(""));
        }
        for (String item : mItems) {
            mContainer.addView(createItem(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItem(""));
        }
        setMinimumHeight(mItemHeight * (mOffset * 2 + 1));
        // A selection beyond a shorter new list falls back to the first item; the scroll position
        // is not moved here.
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = 0;
        }
        refreshItemColor();
        requestLayout();
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent spec and always shows exactly 2 * offset + 1 rows, e.g. 3
        // rows of 40 dp by default.
        int height = mItemHeight * (mOffset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the selected item's scroll position whenever the size changes, such as on the
        // first layout.
        scrollTo(0, mSelectedIndex * mItemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recoloring on every scroll step makes the highlight follow the finger instead of waiting
        // for the snap.
        refreshItemColor();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only release or cancel starts stop detection, and any pending check is removed first so
        // just one task runs.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollStopTask);
            postDelayed(mScrollStopTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 选中区域的上下两条线
        float top = getScrollY() + mItemHeight * mOffset;
        float bottom = top + mItemHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }

    private void refreshItemColor() {
        // The middle row's child index is the nearest item index plus the leading blank rows; a
        // zero row height is checked before dividing.
        int center = mItemHeight == 0 ? 0 : Math.round(getScrollY() / (float) mItemHeight) + mOffset;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(i);
            tv.setTextColor(i == center ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * 选中第 index 项（从 0 开始）
     */
    public void setSelection(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mSelectedIndex = index;
        // The scroll is posted to run later on the UI thread, while the listener is called right
        // away, before that scroll happens.
        post(() -> {
            scrollTo(0, index * mItemHeight);
            refreshItemColor();
        });
        onSelected(index);
    }

    private void onSelected(int index) {
        // Out-of-range indexes, including any from an empty list, change nothing and skip the
        // listener.
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mSelectedIndex = index;
        if (mListener != null) {
            mListener.onSelected(index, mItems.get(index));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.mListener = listener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
