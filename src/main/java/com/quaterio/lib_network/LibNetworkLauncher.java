/*
 * Keeps one lazily built launcher that every caller of getInstance shares; init takes a Context
 * but its body is empty.
 */
package com.quaterio.lib_network;

import android.content.Context;

/**
 *
 * network lib 初始化
 */
public class LibNetworkLauncher {
    private static volatile LibNetworkLauncher mInstance = null;
    private LibNetworkLauncher() {
    }
    public static LibNetworkLauncher getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two racing threads from each building an
            // instance.
            synchronized (LibNetworkLauncher.class) {
                if (mInstance == null) {
                    mInstance = new LibNetworkLauncher();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context){
    }

}
