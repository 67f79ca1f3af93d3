/*
 * Shared helper for pages in the com.tencent.smtt WebView. initX5 records the Application once.
 * Each loadX5 call configures the given WebView and then loads the address, so the settings apply
 * to that page and to later pages in the same view.
 */
package com.quaterio.lib_base.manager;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quaterio.lib_base.utils.L;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页加载：统一设置 WebView 后加载地址
 */
public class X5Manager {

    private static final String TAG = "X5Manager";

    private volatile static X5Manager mInstance;

    private Application mApplication;

    private X5Manager() {
    }

    public static X5Manager getInstance() {
        if (mInstance == null) {
            synchronized (X5Manager.class) {
                if (mInstance == null) {
                    mInstance = new X5Manager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 在 Application 中调用一次。内核由 WebView 自身提供，这里只记下 Application。
     */
    public void initX5(Application application) {
        mApplication = application;
        L.i(TAG, "initX5");
    }

    /**
     * 打开 JS、DOM 存储和自适应屏幕，开启窗口硬件加速后加载 url
     */
    public void loadX5(String url, WebView webView, Activity activity) {
        // A null WebView, or a null or empty url, returns before any setting is touched.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Without an Activity, the window flag is skipped and only the WebView settings are
        // applied.
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Settings are applied before loadUrl, so the first page already runs with JavaScript and
        // DOM storage enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        L.i(TAG, "loadX5: " + url);
        webView.loadUrl(url);
    }
}
