/*
 * Thin static front over EventBus's default instance: subscribers register and unregister, and the
 * `post` overloads wrap an int type plus an optional payload in a `MessageEvent`, or send an
 * object as it is. Only registered subscribers receive ordinary posts. `postSticky` also keeps the
 * event so a subscriber that registers later still gets it.
 */
package com.quaterio.lib_base.event;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于在各个模块间传递数据的类
 * 包括字符串、数字和对象
 */
public class EventManager {

    /**
     * 注册
     * @param subscriber
     */
    public static void register(Object subscriber) {
        // EventBus throws if the subscriber has no `@Subscribe` methods or is already registered.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 取消注册
     * @param subscriber
     */
    public static void unRegister(Object subscriber) {
        // Pair with `register` so the shared bus drops its reference to the subscriber.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(int type) {
        EventBus.getDefault().post(new MessageEvent(type));
    }

    public static void post(MessageEvent messageEvent) {
        EventBus.getDefault().post(messageEvent);
    }

    public static void postSticky(MessageEvent messageEvent) {
        EventBus.getDefault().postSticky(messageEvent);
    }

    /**
     * 传递对象
     * @param obj 对象
     */
    public static void post(Object obj) {
        // A `MessageEvent` declared as `Object` lands here, yet EventBus dispatches by the runtime
        // class, so it still reaches `MessageEvent` handlers.
        EventBus.getDefault().post(obj);
    }

    /**
     * 传递空消息
     * @param what
     */
    public static void postMsg(int what) {
        Message msg = new Message();
        msg.what = what;
        // `Message` is not a `MessageEvent`, so this resolves to `post(Object)` and reaches only
        // handlers that take `Message`.
        post(msg);
    }

    /**
     * 传递数字
     * @param type
     * @param value
     */
    public static void post(int type, int value) {
        EventBus.getDefault().post(new MessageEvent(type, value));
    }

    /**
     * 传递字符串
     * @param type
     * @param value 值
     */
    public static void post(int type, String value) {
        EventBus.getDefault().post(new MessageEvent(type, value));
    }

    /**
     * 传递对象
     * @param type
     * @param object 对象
     */
    public static void post(int type, Object object) {
        // Overload choice: `post(5, 3)` picks the int form and `post(5, "x")` the String form;
        // only other types arrive here, in the `obj` slot.
        EventBus.getDefault().post(new MessageEvent(type, object));
    }

    public static void post(int type, int position, String value) {
        EventBus.getDefault().post(new MessageEvent(type, position, value));
    }
}
