/*
 * Connects ShootingActivity's camera view field to the view found under a root view and clears it
 * on unbind.
 */
package com.solrenix.android.module_find.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_media.camera.JCameraView;
import com.solrenix.android.R;

public class ShootingActivity_ViewBinding implements Unbinder {
  private ShootingActivity target;

  public ShootingActivity_ViewBinding(ShootingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShootingActivity_ViewBinding(ShootingActivity target, View source) {
    this.target = target;

    target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.mJCameraView, "field 'mJCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    ShootingActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCameraView = null;
  }
}
