/*
 * Links WebBrowserActivity's title view and web view to the layout views with the matching ids.
 * The one-argument constructor searches from the window's decor view, and unbind clears both
 * fields and the target.
 */
package com.solrenix.android.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.tencent.smtt.sdk.WebView;
import com.solrenix.android.R;

public class WebBrowserActivity_ViewBinding implements Unbinder {
    private WebBrowserActivity target;

    public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebBrowserActivity_ViewBinding(WebBrowserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebBrowserActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mWebView = null;
    }
}
