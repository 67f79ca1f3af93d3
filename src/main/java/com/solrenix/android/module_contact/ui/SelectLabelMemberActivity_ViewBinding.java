/*
 * Binds the title, recycler, side bar and search field of SelectLabelMemberActivity by id from a
 * root view through ButterKnife's Utils. It implements Unbinder, so unbind nulls those four fields
 * again once the activity's view is gone.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SelectLabelMemberActivity_ViewBinding implements Unbinder {
  private SelectLabelMemberActivity target;

  @UiThread
  public SelectLabelMemberActivity_ViewBinding(SelectLabelMemberActivity target) {
    // With no explicit root, lookup runs from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLabelMemberActivity_ViewBinding(SelectLabelMemberActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // rather than leaving a null field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mEtSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelMemberActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so calling unbind twice
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecycler = null;
    target.sideBar = null;
    target.mEtSearch = null;
  }
}
