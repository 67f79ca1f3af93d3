/*
 * Connects PreviewVideoActivity's title and video layout fields to views found under a root view,
 * and clears them again on unbind.
 */
package com.solrenix.android.module_find.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.solrenix.android.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // Uses the window's decor view as the root, so both ids must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mIjkVideoLayout = Utils.findRequiredViewAsType(source, R.id.mIjkVideoLayout, "field 'mIjkVideoLayout'", IjkVideoLayout.class);
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIjkVideoLayout = null;
  }
}
