/*
 * Connects SelectTypeActivity's title and its album and camera rows to views found under a root
 * view. It sends clicks on both rows to onViewClicked, and unbind clears the fields and removes
 * those listeners.
 */
package com.solrenix.android.module_find.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  /**
   * Kept, along with llToCameraView, only so unbind can detach the click listener.
   */
  private View llToAlbumView;

  private View llToCameraView;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    // findRequiredView fails with this description if the layout lacks the id, so the layout must
    // contain both rows.
    view = Utils.findRequiredView(source, R.id.ll_to_album, "field 'llToAlbum' and method 'onViewClicked'");
    target.llToAlbum = Utils.castView(view, R.id.ll_to_album, "field 'llToAlbum'", LinearLayout.class);
    llToAlbumView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_camera, "field 'llToCamera' and method 'onViewClicked'");
    target.llToCamera = Utils.castView(view, R.id.ll_to_camera, "field 'llToCamera'", LinearLayout.class);
    llToCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.llToAlbum = null;
    target.llToCamera = null;

    // The listeners capture target, so removing them lets the activity be released after unbind.
    llToAlbumView.setOnClickListener(null);
    llToAlbumView = null;
    llToCameraView.setOnClickListener(null);
    llToCameraView = null;
  }
}
