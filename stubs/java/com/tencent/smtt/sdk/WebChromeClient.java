// Stand-in for the Tencent X5 (TBS) web SDK's WebChromeClient (file chooser only).
// com.tencent.smtt.sdk.WebView adapts it to the android.webkit.WebChromeClient of the system
// WebView it wraps.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** Return true to take the request and later answer it through callback. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }

    /** The old single-file chooser; the system WebView never asks for it. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    public static class FileChooserParams {
        FileChooserParams() {
        }
    }
}
