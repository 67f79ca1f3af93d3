/*
 * Wires PreviewBitmapActivity's three views from a root view into its fields and sends clicks on
 * the download icon to onClickView. The download view is also kept here, so unbind can remove its
 * click listener before dropping the references.
 */
package com.solrenix.android.module_find.common.bean;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class PreviewBitmapActivity_ViewBinding implements Unbinder {
  private PreviewBitmapActivity target;

  private View viewIvDownload;

  public PreviewBitmapActivity_ViewBinding(PreviewBitmapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewBitmapActivity_ViewBinding(final PreviewBitmapActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.mIvImg, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onClickView'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    viewIvDownload = view;
    // The debouncing listener drops clicks that come too close after another one, so a double tap
    // does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    PreviewBitmapActivity target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.iv_download = null;
    target.mTitleView = null;

    // Removing the listener matters because it holds the activity through the captured target.
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
  }
}
