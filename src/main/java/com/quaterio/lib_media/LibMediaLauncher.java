/*
 * Holds one process-wide launcher that stores the application context and lazily builds a single
 * HttpProxyCacheServer from it. init must run before the first getProxy call, because the proxy is
 * created from whatever context is stored at that moment.
 */
package com.quaterio.lib_media;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * description: 多媒体模块启动类
 */
public class LibMediaLauncher {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static LibMediaLauncher mInstance;

    private Context mContext;
    private HttpProxyCacheServer mProxy;

    private LibMediaLauncher() {
    }

    public static LibMediaLauncher getInstance() {
        if (mInstance == null) {
            synchronized (LibMediaLauncher.class) {
                if (mInstance == null) {
                    mInstance = new LibMediaLauncher();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held for the process lifetime.
        mContext = context.getApplicationContext();
    }

    /**
     * 视频边下边播的缓存代理，首次使用时创建
     */
    public synchronized HttpProxyCacheServer getProxy() {
        // The method is synchronized, so concurrent first calls still create exactly one proxy.
        if (mProxy == null) {
            mProxy = new HttpProxyCacheServer(mContext);
        }
        return mProxy;
    }
}
