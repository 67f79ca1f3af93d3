// Stand-in for the Tencent X5 (TBS) web SDK's WebViewClient. com.tencent.smtt.sdk.WebView adapts
// it to the android.webkit.WebViewClient of the system WebView it wraps; the defaults match
// android.webkit's (load in place, cancel on a certificate error).
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
