/*
 * Binds the search box, letter side bar and contact list from the layout into the activity's
 * fields, and clears them on unbind. The one-argument constructor looks the views up in the
 * window's decor view. Each lookup fails with its field description when the id is missing or has
 * the wrong type.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class UserBlackListActivity_ViewBinding implements Unbinder {
  private UserBlackListActivity target;

  public UserBlackListActivity_ViewBinding(UserBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBlackListActivity_ViewBinding(UserBlackListActivity target, View source) {
    this.target = target;

    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'clearEditText'", ClearEditText.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'mRecycler'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBlackListActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEditText = null;
    target.sideBar = null;
    target.mRecycler = null;
  }
}
