/*
 * Keeps notification observers registered and pushes notification-map updates to them when it is
 * given chat details.
 */
package com.solrenix.android.module_chat.ui.observer;

import com.quaterio.lib_db.data.ChatDetailsData;

public interface NotificationObservable {
    /**
     * 注册通知观察者
     */
    void register(NotificationObserver notificationObserver);

    /**
     * 注销通知观察者
     */
    void unRegister(NotificationObserver notificationObserver);

    /**
     * 通知
     */
    void notifyMap(ChatDetailsData chatDetailsData);
}
