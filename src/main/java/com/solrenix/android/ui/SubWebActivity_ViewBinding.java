/*
 * Fills SubWebActivity's tv and mWebView fields with views found by id under the decor view,
 * failing with the field name if a view is missing or has the wrong type. unbind nulls both
 * fields.
 */
package com.solrenix.android.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.tencent.smtt.sdk.WebView;
import com.solrenix.android.R;

public class SubWebActivity_ViewBinding implements Unbinder {
  private SubWebActivity target;

  public SubWebActivity_ViewBinding(SubWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubWebActivity_ViewBinding(SubWebActivity target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SubWebActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mWebView = null;
  }
}
