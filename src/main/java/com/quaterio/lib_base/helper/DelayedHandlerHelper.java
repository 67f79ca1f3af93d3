/*
 * Delivers typed messages to a callback after a fixed delay, 500 ms unless another is given,
 * together with a target object that is held only weakly. Messages pass through an inner Handler.
 * sendMessage with isOnly first clears pending messages of the same type, and ON_DESTROY removes
 * everything and drops the handler, so later sends and removals are ignored.
 */
package com.quaterio.lib_base.helper;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quaterio.lib_base.utils.L;

import java.lang.ref.WeakReference;

/**
 * <p> 延迟handler辅助类 - 主要用于消息的延迟执行
 */
public class DelayedHandlerHelper<AC> implements LifecycleObserver {

    private DelayedHandler<AC> handler;
    private long delayedInterval;

    public DelayedHandlerHelper(AC ac) {
        this(ac, 500);
    }

    public DelayedHandlerHelper(AC ac, long delayedInterval) {
        WeakReference<AC> reference = new WeakReference<>(ac);
        this.delayedInterval = delayedInterval;
        // new Handler() binds to the Looper of the constructing thread, so the helper must be
        // built on a thread that has a Looper, and the callbacks run on that thread.
        handler = new DelayedHandler<>(reference);
    }

    public void setOnDelayedHandlerCallback(OnDelayedHandlerCallback<AC> callback) {
        handler.setOnDelayedHandlerCallback(callback);
    }

    public void removeMessage(int type) {
        if (handler != null && handler.hasMessages(type)) {
            handler.removeMessages(type);
        }
    }

    public void sendMessage(int type, Object obj) {
        sendMessage(type, obj, false);
    }

    /**
     * 发送延迟处理消息
     *
     * @param type   消息类型
     * @param obj    消息值
     * @param isOnly 是否唯一消息
     */
    public void sendMessage(int type, Object obj, boolean isOnly) {
        if (isOnly) {
            // This gives a debounce: with the 500 ms delay, isOnly sends of type 1 at 0, 200 and
            // 400 ms leave one message, delivered at 900 ms with the last obj.
            removeMessage(type);
        }
        Message msg = Message.obtain();
        msg.what = type;
        msg.obj = obj;
        if (handler != null) {
            handler.sendMessageDelayed(msg, delayedInterval);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHandlerDestroy() {
        if (handler != null) {
            L.i("delayed handler clear...");
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Static, so the handler keeps no implicit reference to the helper; the target is reached only
     * through the WeakReference.
     */
    private static class DelayedHandler<AC> extends Handler {

        private WeakReference<AC> reference;
        private OnDelayedHandlerCallback<AC> callback;

        private DelayedHandler(WeakReference<AC> reference) {
            this.reference = reference;
        }

        private void setOnDelayedHandlerCallback(OnDelayedHandlerCallback<AC> callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final AC ac = reference.get();
            // A message is dropped when the target has been collected or no callback has been set.
            if (ac != null && callback != null) {
                callback.onCallback(msg.what, msg.obj, ac);
            }
        }
    }

    public interface OnDelayedHandlerCallback<AC> {

        /**
         * 回调
         *
         * @param type 类型
         * @param obj  值
         * @param ac   调用上下文
         */
        void onCallback(int type, Object obj, AC ac);
    }

}
