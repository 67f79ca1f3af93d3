/*
 * Looks up the two required views of NearbyPeopleActivity by id and sets them on its fields, then
 * clears those fields on unbind, which may run only once.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class NearbyPeopleActivity_ViewBinding implements Unbinder {
  private NearbyPeopleActivity target;

  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target) {
    // This form searches the window's decor view, so it covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target, View source) {
    this.target = target;

    // A required lookup: a missing view or a view of the wrong type fails, and the message names
    // the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mNearbyListView = Utils.findRequiredViewAsType(source, R.id.mNearbyListView, "field 'mNearbyListView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyPeopleActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mNearbyListView = null;
  }
}
