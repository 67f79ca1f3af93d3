/*
 * Receives the whole notification map, keyed by string, each time it changes.
 */
package com.solrenix.android.module_chat.ui.observer;

import android.util.ArrayMap;

public interface NotificationObserver {
    /**
     * 通知映射更新
     */
    void update(ArrayMap<String, Integer> notificationMap);
}
