/*
 * A draggable floating panel that inflates a layout into itself. Touch moves follow the raw finger
 * position, kept inside a screen rectangle. On release the panel can slide to the nearer side, and
 * a main-looper handler later tucks it half past that side and shrinks it. ACTION_DOWN drops every
 * pending handler message and restores full scale, while UP and CANCEL schedule the tuck again.
 * The range, parent bar and screen size setters feed the vertical offset in updateViewPosition, so
 * they should be set before dragging. The listener receives clicks, and the callback receives
 * touch phases and handler messages.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.exception.LayoutSourceNotFoundException;
import com.quaterio.lib_base.utils.ConvertUtils;

/**
 * 自定义悬浮窗View
 */
public class FloatWindowView extends RelativeLayout {
    /**
     * 默认自动半隐藏延时
     */
    private static final long DEFAULT_HIDE_TIME = 3000;
    private static final long TOUCH_TIME_CLICK = 150; //当按下与抬起的时间小于该值时 视为点击事件
    private static final int WHAT_SEMI_HIDDEN_TIME = 1000; //触发半隐藏到边缘并缩小
    /**
     * Sent 500 ms after the tuck starts, while its 1000 ms animation is still running.
     */
    private static final int WHAT_SEMI_HIDDEN_VISIBLE_VIEW = 1001; //半隐藏完成后通知回调

    /**
     * 初始位置
     */
    private int mOriginalX, mOriginalY;
    /**
     * 有效范围的顶部与底部高度
     */
    private int mStatusBarHeight, mBottomBarHeight;
    /**
     * 窗操作回调
     */
    private OnFloatWindowViewListener mListener;
    private OnFloatWindowCallBack mCallback;

    private int mParentStatusBarHeight; //父框架的状态栏高度
    private int mScreenWidth, mScreenHeight; //屏幕宽高
    private int mParentScreenHeight, mParentBottomBarHeight; //父框架中屏幕高度，父框架的底部导航栏高度

    /**
     * Added to the current scale through scaleXBy/scaleYBy, so -0.3 takes a scale of 1 down to
     * 0.7.
     */
    private float mScaleX = -0.3f;
    private float mScaleY = -0.3f;

    private long mLastTouchDownTime;
    /**
     * Read only when a message is scheduled, so the tuck scheduled in init always uses the 3000 ms
     * default.
     */
    private long semiHiddenTime = DEFAULT_HIDE_TIME;

    /**
     * Set when the tuck fires. It stays set through the next DOWN, so the tap that brings the
     * panel back produces no click; UP and CANCEL then clear it.
     */
    private boolean isSemiHidden = false;
    /**
     * Defaults to false, so clicks are ignored until setIsCanClick(true).
     */
    private boolean isCanClick;
    private boolean isAdsorptionEdge = true;

    /**
     * 消息处理
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT_SEMI_HIDDEN_TIME:
                    moveToSemiHidden();
                    mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_VISIBLE_VIEW, 500);
                    isSemiHidden = true;
                    break;
                case WHAT_SEMI_HIDDEN_VISIBLE_VIEW:
                    if (mCallback != null) {
                        mCallback.onHandlerMessage(WHAT_SEMI_HIDDEN_VISIBLE_VIEW, null);
                    }
                    break;
                default:
                    if (mCallback != null) {
                        mCallback.onHandlerMessage(msg.what, msg.obj);
                    }
                    break;
            }
        }
    };

    public FloatWindowView(Context context, @LayoutRes int layoutId) { //资源布局
        super(context);
        init(context, layoutId);
    }

    private void init(Context context, @LayoutRes int layoutId) {
        if (layoutId == 0)
            throw new LayoutSourceNotFoundException();
        inflate(context, layoutId, this);
        // Captured once here, so a later setScreenSize call creates a difference that enters the
        // dy offset.
        mParentScreenHeight = ScreenUtils.getScreenHeight();
        setScreenSize(new int[]{ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()});

        // Because isOpenSemiHiddenWd returns true, construction schedules the first tuck.
        if (isOpenSemiHiddenWd()) {
            openSemiHiddenWd(new float[]{mScaleX, mScaleY});
        }
    }

    /**
     * 设置有效范围：顶部状态栏高度与底部导航栏高度（dp）
     */
    public void setValidRange(int statusBarHeight, int bottomBarHeight) {
        mStatusBarHeight = ConvertUtils.dp2px(statusBarHeight);
        mBottomBarHeight = ConvertUtils.dp2px(bottomBarHeight);
    }

    /**
     * Stored as given, with no dp conversion, unlike setValidRange.
     */
    public void setParentStatusBarHeight(int statusBarHeight, int bottomBarHeight) {
        mParentStatusBarHeight = statusBarHeight;
        mParentBottomBarHeight = bottomBarHeight;
    }

    public void setScreenSize(int[] wh) {
        mScreenWidth = wh[0];
        mScreenHeight = wh[1];
    }

    public void openSemiHiddenWd(float[] vector) {
        mScaleX = vector[0];
        mScaleY = vector[1];
        // With a zero vector no tuck is scheduled here.
        if (vector[0] != 0 || vector[1] != 0)
            mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
    }

    public boolean isOpenSemiHiddenWd() {
        return true;
    }

    public void setAutoAdsorptionEdge(boolean isAdsorptionEdge) {
        this.isAdsorptionEdge = isAdsorptionEdge;
    }

    public void setSemiHiddenTime(long time) {
        semiHiddenTime = time;
    }

    public void setIsCanClick(boolean canClick) {
        this.isCanClick = canClick;
    }

    public void setOnFloatWindowViewListener(OnFloatWindowViewListener listener) {
        this.mListener = listener;
    }

    public void setOnFloatWindowCallBack(OnFloatWindowCallBack callback) {
        this.mCallback = callback;
    }

    /**
     * 判断是否满足点击事件
     *
     * @return boolean 按下时长小于该时间为点击事件 大于该时间为拖动事件
     */
    private boolean isOnClickEvent() {
        return (System.currentTimeMillis() - mLastTouchDownTime) < TOUCH_TIME_CLICK;
    }

    /**
     * 点击事件消费操作
     */
    private void performClickEvent() {
        if (mListener != null) {
            mListener.onViewClick(this);
        }
    }

    /**
     * 记录按下时的坐标与时间
     */
    private void changeOriginalTouchParams(MotionEvent event) {
        // These coordinates are relative to the view, so they record where inside it the finger
        // grabbed.
        mOriginalX = (int) event.getX();
        mOriginalY = (int) event.getY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    /**
     * 更新窗坐标
     */
    private void updateViewPosition(MotionEvent event) {
        int dx = (int) (event.getRawX() - mOriginalX);
        // The offset maps raw Y into the drag area. For example, parent height 2000, screen height
        // 1800 and status bar 60 give an offset of 140, so rawY 500 with a grab point of 20 gives
        // dy 340.
        int dy = (int) (event.getRawY() - mOriginalY - (mParentScreenHeight - mScreenHeight - mStatusBarHeight - mParentStatusBarHeight + mParentBottomBarHeight + mBottomBarHeight));
        Log.i("TAG", "updateViewPosition: dx ->" + dx + ", dy ->" + dy);

        // Keeps x within 0 to mScreenWidth minus width; a 200 px view on a 1080 px screen stops at
        // 880.
        if (dx < 0) {
            dx = 0;
        } else if ((dx + getWidth()) > mScreenWidth) {
            dx = mScreenWidth - getWidth();
        }

        // Keeps the top at or below the status bar and the bottom at or above the bottom bar.
        if (dy < mStatusBarHeight) {
            dy = mStatusBarHeight;
        } else if ((dy + getHeight()) > (mScreenHeight - mBottomBarHeight)) {
            dy = mScreenHeight - mBottomBarHeight - getHeight();
        }

        setX(dx);
        setY(dy);
    }

    private void moveToEdge() {
        // Compares the view's centre with the screen's middle. For example, a 200 px view at x 500
        // on a 1080 px screen has its centre at 600, which is past 540, so it slides by 380 to x
        // 880.
        if (getX() + (getWidth() >> 1) > (mScreenWidth >> 1)) {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy((mScreenWidth - getWidth() - getX())).start();
        } else {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(0).start();
        }
    }

    private void moveToSemiHidden() {
        // On the right, x ends at mScreenWidth minus half the width; on the left, x ends at minus
        // half the width. Either way half the view lies past the side while the scale shrinks.
        if (getX() + (getWidth() >> 1) > (mScreenWidth >> 1)) {
            animate().setDuration(1000).xBy((mScreenWidth - getX() - (getWidth() >> 1))).scaleXBy(mScaleX).scaleYBy(mScaleY).start();
        } else {
            animate().setDuration(1000).x(-(getWidth() >> 1)).scaleXBy(mScaleX).scaleYBy(mScaleY).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running slide or tuck and restores full scale. The panel stays at its
                // current x, because only the later UP snaps it to a side.
                clearAnimation();
                animate().cancel();
                mHandler.removeCallbacksAndMessages(null);
                setScaleX(1);
                setScaleY(1);
                changeOriginalTouchParams(event);
                if (mCallback != null) {
                    mCallback.onViewActionDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                if (mCallback != null) {
                    mCallback.onViewActionMove();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL snaps and reschedules the same way as UP, but it never clicks and never
                // calls onViewActionUp.
                if (isAdsorptionEdge) {
                    moveToEdge();
                }
                if (isOpenSemiHiddenWd()) {
                    mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
                }
                isSemiHidden = false;
                break;
            case MotionEvent.ACTION_UP:
                if (isAdsorptionEdge) {
                    moveToEdge();
                }
                if (isOpenSemiHiddenWd()) {
                    mHandler.sendEmptyMessageDelayed(WHAT_SEMI_HIDDEN_TIME, semiHiddenTime);
                }
                // A click needs a press shorter than 150 ms, a panel that was not tucked, and
                // clicking enabled.
                if (isOnClickEvent() && !isSemiHidden && isCanClick) {
                    performClickEvent();
                }
                isSemiHidden = false;
                if (mCallback != null) {
                    mCallback.onViewActionUp();
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }

    public interface OnFloatWindowViewListener {
        /**
         * FloatWindowView点击回调
         */
        void onViewClick(View view);
    }

    public interface OnFloatWindowCallBack {
        void onViewActionDown();

        void onViewActionMove();

        void onViewActionUp();

        void onHandlerMessage(int what, Object obj);
    }
}
