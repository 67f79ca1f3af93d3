/*
 * Binds ShakeHiActivity's title view and swipe list view from a root view. Each lookup throws on a
 * missing id or a wrong type. unbind() nulls both fields and throws if called twice.
 */
package com.solrenix.android.module_find.shake;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class ShakeHiActivity_ViewBinding implements Unbinder {
  private ShakeHiActivity target;

  @UiThread
  public ShakeHiActivity_ViewBinding(ShakeHiActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeHiActivity_ViewBinding(ShakeHiActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeHiActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
  }
}
