/*
 * A shared helper that reports whether the active network is Wi-Fi, using a ConnectivityManager
 * obtained once by init.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 查询当前网络类型
 */
public class NetManager {

    private volatile static NetManager mInstance;

    private ConnectivityManager mConnectivityManager;

    private NetManager() {
    }

    public static NetManager getInstance() {
        if (mInstance == null) {
            synchronized (NetManager.class) {
                if (mInstance == null) {
                    mInstance = new NetManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Taken from the application context so that the singleton does not keep an Activity
        // alive.
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 当前是否连着 WiFi
     */
    public boolean isWifi() {
        // Before init has been called, the answer is false rather than an exception.
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // False when there is no active network, when it is not connected, or when it is a
        // non-Wi-Fi type such as mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
