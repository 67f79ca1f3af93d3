/*
 * Connects NewFriendActivity's title bar, list, state view, refresh layout, header and footer to
 * the activity's fields, and nulls them all on unbind. Create it only after the activity's layout
 * is inflated. After unbind the activity must not touch these fields, since each one becomes null.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.solrenix.android.R;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has another type. Binding stops at the first failure.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    // Guards against a second unbind: the target is cleared first, so a repeat call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity's fields from pointing at its views after
    // unbinding.
    target.titleView = null;
    target.list = null;
    target.mu = null;
    target.refresh = null;
    target.header = null;
    target.footer = null;
  }
}
