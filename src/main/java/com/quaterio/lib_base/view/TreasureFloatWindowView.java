/*
 * Shows a draggable floating badge that, after a delay, slides half off the nearest side edge,
 * shrinks, and swaps its text for a hint view. The main-thread handler runs that step in two
 * stages, each a delayed message. Touch input drives everything else: a press cancels animations
 * and pending messages and restores full size, a drag moves the view within the allowed area, and
 * release snaps it to an edge and restarts the delay. A release counts as a click only if it is
 * quick and the view was not semi-hidden when pressed.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.ConvertUtils;

public class TreasureFloatWindowView extends RelativeLayout {

    /**
     * A release that comes less than this many milliseconds after the press counts as a tap.
     */
    private static final long TOUCH_TIME_CLICK = 150L;  //判断是否为点击事件的耗时阈值;
    private OnFloatWindowViewListener mListener;

    //将要显示的文字，如倒计时等
    private TextView mContentView;
    private LinearLayout mLlZoomHint;

    /**
     * The press point inside the view. The drag subtracts it from the raw pointer position so the
     * finger keeps the same grip on the view.
     */
    private int mOriginalX, mOriginalY;
    private int mOriginalRawX, mOriginalRawY;
    private int mScreenWidth, mScreenHeight;

    /**
     * Pixel margins set by setValidRange that keep drags below the top bar and above the bottom
     * bar. Both stay 0 until that call.
     */
    private int mStatusBarHeight, mBottomBarHeight;
    private long mLastTouchDownTime;

    /**
     * 首次进入半透明状态倒计时结束后，是否执行了半透明动画
     */
    private boolean isSemiHidden;

    //是否可以响应点击事件
    private boolean isCanClick;
    private static final long DEFAULT_HIDE_TIME = 3 * 1000;
    private long semiHiddenTime = DEFAULT_HIDE_TIME;

    private static final int WHAT_SEMI_HIDDEN_TIME = 1000;
    private static final int WHAT_SEMI_HIDDEN_VISIBLE_VIEW = 1001;

    /**
     * Runs on the main looper, so its animation and visibility changes happen on the UI thread.
     * ACTION_DOWN clears all its queued messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stage one starts the slide-and-shrink animation and marks the view semi-hidden.
                // One second later, stage two swaps the content text for the zoom hint.
                case WHAT_SEMI_HIDDEN_TIME:
                    moveToSemiHidden();
                    mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_VISIBLE_VIEW, 1000);
                    isSemiHidden = true;
                    break;
                case WHAT_SEMI_HIDDEN_VISIBLE_VIEW:
                    mContentView.setVisibility(GONE);
                    mLlZoomHint.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    public TreasureFloatWindowView(Context context) {
        this(context, null);
    }

    public TreasureFloatWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureFloatWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_treasure_float_window_view, this);
        mContentView = findViewById(R.id.tvContent);
        mLlZoomHint = findViewById(R.id.llZoomHint);
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
        //自动进入半透明状态
        mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
    }

    /**
     * statusBarHeight and bottomNavHeight is dp value, not px value;
     */
    public void setValidRange(int statusBarHeight, int bottomNavHeight) {
        mStatusBarHeight = ConvertUtils.dp2px(statusBarHeight);
        mBottomBarHeight = ConvertUtils.dp2px(bottomNavHeight);
    }

    public TextView getTreasureContentView() {
        return mContentView;
    }

    public void setCountDownTime(String countDownTime) {
        mContentView.setText(countDownTime);
    }

    //设置首次进入时的半透明延时时间（毫秒）
    public void setSemiHiddenTime(long second) {
        semiHiddenTime = second;
        // Reschedules only when a countdown is already pending, so the new delay takes effect at
        // once. Otherwise it is used from the next release.
        if (mHandler.hasMessages(WHAT_SEMI_HIDDEN_TIME)) {
            mHandler.removeMessages(WHAT_SEMI_HIDDEN_TIME);
            mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
        }
    }

    public void setIsCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    public void setOnFloatWindowViewListener(OnFloatWindowViewListener listener) {
        mListener = listener;
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = (int) event.getX();
        mOriginalY = (int) event.getY();
        mOriginalRawX = (int) event.getRawX();
        mOriginalRawY = (int) event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    /**
     * The new left edge is rawX minus the press offset, clamped to the screen. For example, with
     * screen width 1080, view width 200, rawX 1050 and offset 50, the result 1000 is above 880 and
     * is clamped to 880. Y is clamped to the range between the top margin and the screen height
     * minus the bottom margin.
     */
    private void updateViewPosition(MotionEvent event) {
        int moveX = (int) (event.getRawX() - mOriginalX);
        int moveY = (int) (event.getRawY() - mOriginalY);
        if (moveX < 0) {
            moveX = 0;
        } else if (moveX + getWidth() > mScreenWidth) {
            moveX = mScreenWidth - getWidth();
        }

        if (moveY < mStatusBarHeight) {
            moveY = mStatusBarHeight;
        } else if (moveY + getHeight() > mScreenHeight - mBottomBarHeight) {
            moveY = mScreenHeight - mBottomBarHeight - getHeight();
        }

        setX(moveX);
        setY(moveY);
    }

    /**
     * Compares the view's centre with the screen's centre to choose a side. With x=600 and width
     * 200 on a 1080 screen, the centre 700 is past 540, so it moves by 280 and ends at 880, flush
     * right.
     */
    private void moveToEdge() {
        if (getX() + (getWidth() >> 1) > mScreenWidth >> 1) {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(mScreenWidth - getWidth() - getX())
                    .start();
        } else {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .x(0)
                    .start();
        }
    }

    /**
     * Puts the view's centre on the nearer screen edge so half of it hangs off. For example, x=600
     * and width 200 move by 380 to x=980, and on the left side it goes to x=-100. scaleBy(-0.3)
     * takes the scale from 1 to 0.7.
     */
    private void moveToSemiHidden() {
        if (getX() + (getWidth() >> 1) > mScreenWidth >> 1) {
            animate().setDuration(1000)
                    .xBy(mScreenWidth - getX() - (getWidth() >> 1))
                    .scaleXBy(-0.3f)
                    .scaleYBy(-0.3f)
                    .start();
        } else {
            animate().setDuration(1000)
                    .x(-(getWidth() >> 1))
                    .scaleXBy(-0.3f)
                    .scaleYBy(-0.3f)
                    .start();
        }
    }

    /**
     * 判断是否为点击事件
     */
    private boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_CLICK;
    }

    private void performClickEvent() {
        if (mListener != null) {
            mListener.onViewClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any snap or semi-hide animation and drops the queued stages. Scale,
                // visibility and position then come back to the normal state before dragging
                // starts.
                clearAnimation();
                animate().cancel();
                // Passing null removes every message and callback, including a pending stage two.
                mHandler.removeCallbacksAndMessages(null);
                setScaleX(1f);
                setScaleY(1f);

                mContentView.setVisibility(VISIBLE);
                mLlZoomHint.setVisibility(GONE);
                changeOriginalTouchParams(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                moveToEdge();
                // Restarts the idle countdown, as a release does, but never fires a click.
                mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
                isSemiHidden = false;
                break;
            case MotionEvent.ACTION_UP:
                moveToEdge();
                mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);

                // The click fires only when three things hold: the press was short, the view was
                // not already semi-hidden when pressed, and clicking is enabled. A tap on a
                // semi-hidden view only restores it.
                if (isOnClickEvent()) {
                    if (!isSemiHidden) {
                        if (isCanClick) {
                            performClickEvent();
                        }
                    }
                }
                isSemiHidden = false;
                break;
        }

        // Consumes every event so the view keeps getting MOVE and UP after DOWN.
        return true;
    }

    public interface OnFloatWindowViewListener {
        void onViewClick(View view);
    }
}
