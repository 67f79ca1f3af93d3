/*
 * Singleton that turns the system's default-network callbacks into main-thread calls on registered
 * objects. init must run first: it stores the ConnectivityManager, records the starting state and
 * registers the callback. Before that, getNetWorkState reports NONE and no changes are delivered.
 * register scans a subscriber's class chain once and caches its annotated methods. Each change is
 * posted to the main looper and compared with mCurrentState, and only a real change is sent to
 * methods whose filter contains the new state.
 */
package com.quaterio.lib_base.utils.network_state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.quaterio.lib_base.utils.L;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络状态监听：init 时向系统注册默认网络回调，状态变化后在主线程调用已注册对象中
 * 标有 {@link NetWorkMonitor} 的方法（状态须在其 monitorFilter 内）。
 */
public class NetWorkMonitorManager {

    private static final String TAG = "NetWorkMonitorManager";

    private volatile static NetWorkMonitorManager mInstance;

    /**
     * Keyed by the subscriber object itself and holding it strongly until unregister is called.
     * ConcurrentHashMap lets register and unregister run on other threads while the main thread
     * iterates.
     */
    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ConnectivityManager mConnectivityManager;
    /**
     * The last delivered state; repeated notifications of the same state are dropped by comparing
     * against it.
     */
    private NetWorkState mCurrentState;

    private NetWorkMonitorManager() {
    }

    public static NetWorkMonitorManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkMonitorManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Second and later calls return early, so the callback is registered only once.
        if (mConnectivityManager != null) {
            return;
        }
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return;
        }
        mCurrentState = getNetWorkState();
        mConnectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetWorkState state = getNetWorkState();
                // A NONE reading here is reported as GPRS, so a network becoming available never
                // produces a NONE change.
                onStateChange(state == NetWorkState.NONE ? NetWorkState.GPRS : state);
            }

            @Override
            public void onLost(Network network) {
                // Loss of the default network is reported as NONE, whatever type that network was.
                onStateChange(NetWorkState.NONE);
            }
        });
    }

    /**
     * 注册订阅者，收集其（含父类）带 @NetWorkMonitor 且只有一个 NetWorkState 参数的方法
     */
    public void register(Object subscriber) {
        // A subscriber that is already present is ignored, so registering it twice does not double
        // its deliveries.
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && clazz != Object.class) {
            String name = clazz.getName();
            // The scan stops at framework and JDK classes, so only app-level classes up the chain
            // are searched; for a subclass of an androidx Fragment, it ends at the Fragment.
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                NetWorkMonitor monitor = method.getAnnotation(NetWorkMonitor.class);
                if (monitor == null) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // The single parameter must be exactly NetWorkState. A mismatched method is logged
                // and skipped rather than rejected with an exception.
                if (params.length != 1 || params[0] != NetWorkState.class) {
                    L.e(TAG, method.getName() + " 需要且只能有一个 NetWorkState 参数");
                    continue;
                }
                // Allows private annotated methods to be invoked later.
                method.setAccessible(true);
                methods.add(method);
            }
            clazz = clazz.getSuperclass();
        }
        // Stored even when the list is empty, so such a subscriber still counts as registered.
        mSubscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * 当前网络状态
     */
    public NetWorkState getNetWorkState() {
        if (mConnectivityManager == null) {
            return NetWorkState.NONE;
        }
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // Uses the NetworkInfo API: a connected Wi-Fi network maps to WIFI, and every other
        // connected type, such as Ethernet or cellular, maps to GPRS.
        if (info == null || !info.isConnected()) {
            return NetWorkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkState.WIFI : NetWorkState.GPRS;
    }

    private void onStateChange(NetWorkState state) {
        // Posting before comparing keeps the comparison, the update of mCurrentState and all
        // subscriber calls on the main thread, in the order the callbacks arrived.
        mMainHandler.post(() -> {
            if (state == mCurrentState) {
                return;
            }
            mCurrentState = state;
            L.i(TAG, "网络状态变为：" + state.name());
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    // The annotation is read again on each delivery rather than cached with the
                    // method.
                    if (!accepts(method.getAnnotation(NetWorkMonitor.class), state)) {
                        continue;
                    }
                    try {
                        method.invoke(entry.getKey(), state);
                    } catch (Exception e) {
                        L.e(TAG, "网络状态回调失败：" + e);
                    }
                }
            }
        });
    }

    private boolean accepts(NetWorkMonitor monitor, NetWorkState state) {
        for (NetWorkState filter : monitor.monitorFilter()) {
            if (filter == state) {
                return true;
            }
        }
        return false;
    }
}
