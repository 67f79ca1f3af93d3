/*
 * Wraps a CountDownTimer that forwards ticks and completion to a listener, and cancels itself on
 * ON_DESTROY when registered as a lifecycle observer. create() must run before startTimer().
 * reSetTimer() only stops the countdown and keeps the timer, while destroy also discards it, so a
 * later start does nothing until create() runs again.
 */
package com.quaterio.lib_base.helper;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quaterio.lib_base.utils.L;

/**
 * <p> 倒计时辅助类
 */
public class CountDownTimerHelper implements LifecycleObserver {

    private CountDownTimer countDownTimer;//控制倒计时
    private long millisInFuture;//总的时间
    private long countDownInterval;//间隔时间

    private OnCountDownChangedListener listener;

    public CountDownTimerHelper(long millisInFuture, long countDownInterval, OnCountDownChangedListener listener) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    public void create() {
        // Each call replaces the stored timer with a new one built from the saved duration and
        // interval.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {//总时间，间隔时间
            @Override
            public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒调用一次
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {//倒计时完成后调用
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void startTimer() {
        if (countDownTimer != null) {
            // CountDownTimer.start() counts from the full millisInFuture again, so starting after
            // reSetTimer restarts the countdown rather than resuming it.
            countDownTimer.start();
        }
    }

    /**
     * 清除倒计时
     */
    private void cancelTimer() {
        L.i("cancelTimer");
        if (countDownTimer != null) {
            countDownTimer.cancel(); //清除倒计时
            // Nulling the field turns startTimer into a no-op after destroy.
            countDownTimer = null;
        }
    }

    /**
     * 清除倒计时
     */
    public void reSetTimer() {
        L.i("reSetTimer");
        if (countDownTimer != null) {
            countDownTimer.cancel(); //清除倒计时
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        L.i("onDestroy");
        cancelTimer();
    }

    public interface OnCountDownChangedListener {

        /**
         * @param millisUntilFinished The amount of time until finished.
         */
        void onTick(long millisUntilFinished);

        /**
         * 完成时
         */
        void onFinish();
    }
}
