/*
 * Binds FullAdActivity's adsRl field to its ad container view and clears it again on unbind; a
 * second unbind throws because the target is already null.
 */
package com.solrenix.android.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class FullAdActivity_ViewBinding implements Unbinder {
  private FullAdActivity target;

  public FullAdActivity_ViewBinding(FullAdActivity target) {
    // Uses the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FullAdActivity_ViewBinding(FullAdActivity target, View source) {
    this.target = target;

    target.adsRl = Utils.findRequiredViewAsType(source, R.id.adsRl, "field 'adsRl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FullAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsRl = null;
  }
}
