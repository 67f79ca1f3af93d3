/*
 * Connects PreviewPictureActivity's annotated view fields to views found under a root view, and
 * routes download-icon clicks to onClickView. unbind reverses this and may run only once.
 */
package com.solrenix.android.module_find.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.SuperViewPager;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  private View ivDownloadView;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(final PreviewPictureActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup throw, and the message names the
    // quoted field.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", SuperViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClickView'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpView = null;
    target.ivDownload = null;
    target.mTitleView = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}
