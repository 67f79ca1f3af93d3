/*
 * Connects NearbyUserHiActivity's title view and list view to the views with those ids under a
 * root view, by default the window's decor view. unbind nulls both fields and may run only once.
 */
package com.solrenix.android.module_find.nearby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class NearbyUserHiActivity_ViewBinding implements Unbinder {
  private NearbyUserHiActivity target;

  public NearbyUserHiActivity_ViewBinding(NearbyUserHiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyUserHiActivity_ViewBinding(NearbyUserHiActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mNearbyHiListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mNearbyHiListView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyUserHiActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mNearbyHiListView = null;
  }
}
