/*
 * Connects SingleChatActivity's three view fields to the views with matching ids, found in the
 * activity's decor view or in a given root, and clears them again on unbind.
 */
package com.solrenix.android.module_chat.ui.single;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SingleChatActivity_ViewBinding implements Unbinder {
  private SingleChatActivity target;

  public SingleChatActivity_ViewBinding(SingleChatActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatActivity_ViewBinding(SingleChatActivity target, View source) {
    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    SingleChatActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.content = null;
    target.titleView = null;
  }
}
