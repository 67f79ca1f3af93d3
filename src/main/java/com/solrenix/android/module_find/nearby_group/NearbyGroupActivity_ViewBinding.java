/*
 * Connects NearbyGroupActivity's title view and nearby list view to the views with those ids under
 * a root view, by default the window's decor view. unbind nulls both fields and may run only once.
 */
package com.solrenix.android.module_find.nearby_group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class NearbyGroupActivity_ViewBinding implements Unbinder {
  private NearbyGroupActivity target;

  public NearbyGroupActivity_ViewBinding(NearbyGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyGroupActivity_ViewBinding(NearbyGroupActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mNearbyListView = Utils.findRequiredViewAsType(source, R.id.mNearbyListView, "field 'mNearbyListView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyGroupActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mNearbyListView = null;
  }
}
