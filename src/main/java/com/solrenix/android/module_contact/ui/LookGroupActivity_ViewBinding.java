/*
 * Binder for LookGroupActivity that looks up the title view and the swipe list by id in the given
 * view, by default the window's decor view, and assigns them to the activity's fields. unbind
 * nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class LookGroupActivity_ViewBinding implements Unbinder {
  private LookGroupActivity target;

  public LookGroupActivity_ViewBinding(LookGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookGroupActivity_ViewBinding(LookGroupActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    LookGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
  }
}
