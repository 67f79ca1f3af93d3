/*
 * Manages one treasure-box float view shared across activities, plus a countdown that locks it
 * until the time runs out. createOrAttachFloatWindow builds the view on first use, pinned to the
 * right edge and centred vertically, or moves the existing view into the given activity's content
 * root. detach and destroy take it out again. setCountDownTime starts a one-second CountDownTimer
 * that writes the formatted remaining time into the view, forwards each tick to the listener and
 * re-enables clicks at the end. The setters return the manager for chaining and should follow
 * createOrAttachFloatWindow, because the click listener is only applied to an existing view.
 */
package com.quaterio.lib_base.manager;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ContentFrameLayout;

import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TreasureFloatWindowView;

public class TreasureFloatWindowManager {

    private static volatile TreasureFloatWindowManager manager;
    private TreasureFloatWindowView mFloatView;


    private CountDownTimer mCountDownTimer;
    private ITreasureFloatWindowListener mWindowListener;

    public static TreasureFloatWindowManager get() {
        if (manager == null) {
            synchronized (TreasureFloatWindowManager.class) {
                if (manager == null) {
                    manager = new TreasureFloatWindowManager();
                }
            }
        }
        return manager;
    }


    private TreasureFloatWindowManager() {
    }

    /**
     * The view is built with the application context so it can move between activities without
     * holding the first one. The min and max range are applied only here, at creation.
     */
    private void addFloatToWindow(Activity activity, int minRange, int maxRange) {
        ContentFrameLayout rootView = (ContentFrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);

        mFloatView = new TreasureFloatWindowView(activity.getApplicationContext());
        mFloatView.setValidRange(minRange, maxRange);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mFloatView.setLayoutParams(layoutParams);
        rootView.addView(mFloatView);

    }

    private void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 创建或者附着
     *
     * @param minRange
     * @param maxRange
     */
    public synchronized TreasureFloatWindowManager createOrAttachFloatWindow(Activity activity, int minRange, int maxRange) {
        if (mFloatView == null) {
            addFloatToWindow(activity, minRange, maxRange);
        } else {
            ContentFrameLayout rootView = (ContentFrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // A view can have only one parent, so it is removed from the previous activity's
            // content root before being added to this one. If it is already attached here, nothing
            // changes.
            if (mFloatView.getParent() != rootView) {
                if (mFloatView.getParent() instanceof ContentFrameLayout) {
                    ((ContentFrameLayout) mFloatView.getParent()).removeView(mFloatView);
                }
                rootView.addView(mFloatView);
            }
        }
        return this;
    }

    /**
     * 从Activity的内容根布局上移除
     *
     * @param activity
     */
    public void detachFloatWindow(Activity activity) {
        ContentFrameLayout rootView = (ContentFrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (mFloatView != null && mFloatView.getParent() == rootView) {
            rootView.removeView(mFloatView);
        }
    }

    /**
     * 获取Float window 的contentview 用以设置其他图标 文字等
     *
     * @return
     */
    public TextView getTreasureContentView() {

        return mFloatView == null ? null : mFloatView.getTreasureContentView();
    }

    /**
     * treasureFloatwindow事件
     *
     * @param listener
     * @return
     */
    public TreasureFloatWindowManager setOnViewClickListener(TreasureFloatWindowView.OnFloatWindowViewListener listener) {
        if (mFloatView != null) {
            mFloatView.setOnFloatWindowViewListener(listener);
        }
        return this;
    }

    public TreasureFloatWindowManager setOnTreasureFloatFloatWindowListener(ITreasureFloatWindowListener listener) {
        this.mWindowListener = listener;
        return this;
    }

    /**
     * 设置cd
     *
     * @param time 开宝箱时长
     */
    public synchronized TreasureFloatWindowManager setCountDownTime(long time) {
        // Further calls do not restart or change a running countdown. Only onFinish or destroy
        // clears mCountDownTimer, which lets a new countdown start.
        if (mCountDownTimer == null) {
            mFloatView.setIsCanClick(false);
            mCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive after destroy has nulled the view are ignored.
                    if (mFloatView != null) {
                        String timeDown = TimeUtils.getInstance().formatDuring(millisUntilFinished, true);
                        mFloatView.setCountDownTime(timeDown);

                        if (mWindowListener != null) {
                            mWindowListener.onCountDownTick(millisUntilFinished, timeDown);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    mFloatView.setCountDownTime("开宝箱得贡献值");
                    mFloatView.setIsCanClick(true);
                    if (mWindowListener != null) {
                        mWindowListener.onCountDownTick(0, "开宝箱得贡献值");
                    }
                    // Clears the finished timer so the next setCountDownTime call can start a new
                    // countdown.
                    cancelCountDown();
                }
            }.start();
        }
        return this;
    }


    public void destroy(Activity activity) {
        detachFloatWindow(activity);
        // Handles a view that is attached to a different activity from the one passed in.
        if (mFloatView != null && mFloatView.getParent() instanceof ContentFrameLayout) {
            ((ContentFrameLayout) mFloatView.getParent()).removeView(mFloatView);
        }
        // The listener from setOnTreasureFloatFloatWindowListener is kept, but the click listener
        // belonged to the discarded view and must be set again.
        mFloatView = null;
        cancelCountDown();
    }

    public interface ITreasureFloatWindowListener {
        void onCountDownTick(long time, String format);

    }
}
