/*
 * Gives each friend id a number in the order it first appears, and tells every registered observer
 * after each new id.
 */
package com.solrenix.android.module_chat.ui.observer;

import android.util.ArrayMap;

import com.quaterio.lib_db.data.ChatDetailsData;

import java.util.ArrayList;
import java.util.List;

public class NotificationProvider implements NotificationObservable{
    /**
     * Keys are friend ids. Each value is the map size before insertion, so ids get 0, 1, 2 in
     * arrival order.
     */
    private ArrayMap<String, Integer> notificationMap = new ArrayMap<>();
    private List<NotificationObserver> observerList = new ArrayList<>();
    @Override
    public void register(NotificationObserver notificationObserver) {
        observerList.add(notificationObserver);
    }

    @Override
    public void unRegister(NotificationObserver notificationObserver) {
        observerList.remove(notificationObserver);
    }

    @Override
    public void notifyMap(ChatDetailsData chatDetailsData) {
        // A repeated friend id changes nothing and notifies no one.
        if(!notificationMap.containsKey(chatDetailsData.getFriendId())){
            notificationMap.put(chatDetailsData.getFriendId(),notificationMap.size());
            for (NotificationObserver leaveMessageObserver : observerList) {
                leaveMessageObserver.update(notificationMap);
            }
        }
    }
}
