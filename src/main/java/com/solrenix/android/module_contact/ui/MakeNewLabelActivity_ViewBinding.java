/*
 * Connects the three views of MakeNewLabelActivity's layout to the activity's fields, then clears
 * them. Build it only after the layout is inflated, and call unbind at most once.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class MakeNewLabelActivity_ViewBinding implements Unbinder {
  private MakeNewLabelActivity target;

  @UiThread
  public MakeNewLabelActivity_ViewBinding(MakeNewLabelActivity target) {
    // With no root view given, lookups run under the window's decor view, so the whole content
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeNewLabelActivity_ViewBinding(MakeNewLabelActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name, if the id is absent or the
    // view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", SwipeRecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeNewLabelActivity target = this.target;
    // A second unbind throws rather than passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecycler = null;
    target.sideBar = null;
  }
}
