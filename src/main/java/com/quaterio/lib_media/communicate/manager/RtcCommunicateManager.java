/*
 * A central event hub: engine code calls the sendBehavior and sendRequest methods, and each one
 * forwards its arguments to every registered listener of the matching kind in registration order.
 * The two listener lists and the call state are static, so they are shared process-wide, not tied
 * to the singleton instance. Listeners are added once each and stay until they are removed or both
 * lists are cleared. sendBehaviorCommunicateState is the only method here that also records state;
 * getCurrentCommunicateState reads it back.
 */
package com.quaterio.lib_media.communicate.manager;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.interfaces.OnRtcEngineBehaviorListener;
import com.quaterio.lib_media.communicate.interfaces.OnRtcRequestServerListener;

import java.util.LinkedList;

public class RtcCommunicateManager {
    /**
     * volatile makes the double-checked locking in get() safe to publish across threads.
     */
    private static volatile RtcCommunicateManager manager;
    /**
     * LinkedList keeps registration order, so listeners are called in the order they were added.
     * The lists are not synchronized, and the send loops use for-each iterators. A callback must
     * therefore not add or remove listeners while a send is running, or the iterator throws
     * ConcurrentModificationException.
     */
    private static final LinkedList<OnRtcEngineBehaviorListener> mBehaviorListenerList = new LinkedList<>();
    private static final LinkedList<OnRtcRequestServerListener> mRequestListenerList = new LinkedList<>();

    /**
     * Starts at 0 and changes only when sendBehaviorCommunicateState runs.
     */
    private static int mCommunicateState = 0;

    private RtcCommunicateManager() {

    }

    /**
     * The null check outside the lock avoids locking after the first creation. The check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static RtcCommunicateManager get() {
        if (manager == null) {
            synchronized (RtcCommunicateManager.class) {
                if (manager == null) {
                    manager = new RtcCommunicateManager();
                }
            }
        }
        return manager;
    }

    /**
     * 添加行为监听，已存在时不重复添加
     *
     * @param listener 行为监听者
     */
    public void addOnRtcEngineBehavior(OnRtcEngineBehaviorListener listener) {
        // contains compares with equals, which for listeners without an equals override means the
        // same object. Adding the same listener twice therefore leaves one entry, so a listener is
        // never called twice per event.
        if (!mBehaviorListenerList.contains(listener)) {
            mBehaviorListenerList.add(listener);
        }
    }

    /**
     * Returns true if the listener was registered and is now removed, false if it was not present.
     * Since adding never duplicates an entry, one removal is enough.
     */
    public boolean removeOnRtcEngineBehavior(OnRtcEngineBehaviorListener listener) {
        return mBehaviorListenerList.remove(listener);
    }

    public void addOnRtcRequestServer(OnRtcRequestServerListener listener) {
        if (!mRequestListenerList.contains(listener)) {
            mRequestListenerList.add(listener);
        }
    }

    public boolean removeOnRtcRequestServer(OnRtcRequestServerListener listener) {
        return mRequestListenerList.remove(listener);
    }

    /**
     * After this, every send method does nothing until new listeners are added. The stored call
     * state is kept.
     */
    public void clearBehaviorAndRequestListener() {
        mBehaviorListenerList.clear();
        mRequestListenerList.clear();
    }

    /**
     * Returns the last value passed to sendBehaviorCommunicateState, or 0 if it has never been
     * called.
     */
    public int getCurrentCommunicateState() {
        return mCommunicateState;
    }

    /**
     * Every sendBehavior method follows this pattern: with no listeners, nothing is called;
     * otherwise each listener receives the same arguments in turn. If one listener throws, the
     * loop stops, and later listeners miss the event.
     */
    public void sendBehaviorRtcEngine(AliRtcEngine engine) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onRtcEngine(engine);
            }
        }
    }

    public void sendBehaviorJoinResult(AliRtcEngine aliRtcEngine, boolean isJoinSuccess, int aliRTCSID, String[] errMsg) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onJoinChannelResult(aliRtcEngine, isJoinSuccess, aliRTCSID, errMsg);
            }
        }
    }

    public void sendBehaviorUserOnline(AliRtcEngine aliRtcEngine, String uid) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onRemoteUserOnLineNotify(aliRtcEngine, uid);
            }
        }
    }

    public void sendBehaviorUserOffLine(AliRtcEngine aliRtcEngine, String uid) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onRemoteUserOffLineNotify(aliRtcEngine, uid);
            }
        }
    }

    public void sendBehaviorSurfaceView(RewriteMediaSurfaceViewBean bean) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onMediaSurfaceView(bean);
            }
        }
    }

    /**
     * Listeners are notified first and the state is stored afterwards. Example: the stored state
     * is 1 and state 2 is sent. Each listener receives 2, but getCurrentCommunicateState called
     * inside the callback still returns 1. The state is stored even when no listener is
     * registered.
     */
    public void sendBehaviorCommunicateState(int state) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onCommunicateState(state);
            }
        }
        mCommunicateState = state;
    }

    public void sendBehaviorCurrentVolume(AliRtcEngine engine, boolean isLocal, String peerId, int totalVolume, int audioVolume) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onCurrentUserVolume(engine, isLocal, peerId, totalVolume, audioVolume);
            }
        }
    }

    public void sendBehaviorRemoteStreamMediaChange(AliRtcEngine engine, RewriteMediaSurfaceViewBean bean) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onRemoteStreamMediaChangeNotify(engine, bean);
            }
        }
    }

    public void sendBehaviorCallTimer(int index, String timerText) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onCallTimer(index, timerText);
            }
        }
    }

    public void sendBehaviorFinishUiOrFriendUi(boolean isCallOk, String content, String cancelCName, String hangUpTxt) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onFinishUiOrFriendUi(isCallOk, content, cancelCName, hangUpTxt);
            }
        }
    }

    /**
     * The same userIds array goes to every listener, so a change made by one listener is seen by
     * the next.
     */
    public void sendBehaviorMediaJoin(String[] userIds) {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onMediaJoin(userIds);
            }
        }
    }

    public void sendBehaviorMediaCreate() {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onMediaCreate();
            }
        }
    }

    public void sendBehaviorMediaEnd() {
        if (mBehaviorListenerList.size() > 0) {
            for (OnRtcEngineBehaviorListener engineBehaviorListener : mBehaviorListenerList) {
                engineBehaviorListener.onMediaEnd();
            }
        }
    }

    /**
     * The sendRequest methods use the request list, so behavior listeners never receive these
     * calls, and request listeners never receive the behavior calls.
     */
    public void sendRequestServiceWaitInPassiveCall() {
        if (mRequestListenerList.size() > 0) {
            for (OnRtcRequestServerListener requestServerListener : mRequestListenerList) {
                requestServerListener.onWaitInPassiveCall();
            }
        }
    }

    /**
     * Forwards the join request with its arguments unchanged to each request listener.
     */
    public void sendRequestServiceJoinToChannel(boolean isInitiativeCall, AuthorizeInfoBean bean, boolean isAudioOnly) {
        if (mRequestListenerList.size() > 0) {
            for (OnRtcRequestServerListener requestServerListener : mRequestListenerList) {
                requestServerListener.joinToChannel(isInitiativeCall, bean, isAudioOnly);
            }
        }
    }

    public void sendRequestInviteUserToRoom(String inviteType, String[] inviteIds) {
        if (mRequestListenerList.size() > 0) {
            for (OnRtcRequestServerListener requestServerListener : mRequestListenerList) {
                requestServerListener.onInviteFriendJoin(inviteType, inviteIds);
            }
        }
    }

    /**
     * Like the other sends, it only notifies listeners. It does not change mCommunicateState or
     * clear any list.
     */
    public void sendRequestServiceHangUp() {
        if (mRequestListenerList.size() > 0) {
            for (OnRtcRequestServerListener requestServerListener : mRequestListenerList) {
                requestServerListener.onInitiativeHangUp();
            }
        }
    }
}
