/*
 * Finds the selector screen's search box, list, side index bar, title, top list and all-label
 * views by id, and stores them in the activity's fields. unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SelectorActivity_ViewBinding implements Unbinder {
  private SelectorActivity target;

  public SelectorActivity_ViewBinding(SelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectorActivity_ViewBinding(SelectorActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing, naming the field in the message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recyclerTop, "field 'recyclerTop'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectorActivity target = this.target;
    // unbind works once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.mRecyclerView = null;
    target.sideBar = null;
    target.titleView = null;
    target.recyclerTop = null;
    target.tvAll = null;
  }
}
