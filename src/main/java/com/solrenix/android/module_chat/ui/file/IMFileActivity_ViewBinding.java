/*
 * Connects IMFileActivity's bound view fields to their views and sends clicks on four of them to
 * onViewClick, then undoes all of it in unbind. The constructor looks up each view by id in the
 * source view, casts it to the field's type, and throws if a view is missing. Clicks use
 * debouncing listeners. unbind nulls the fields, detaches the listeners, and throws if it is
 * called a second time.
 */
package com.solrenix.android.module_chat.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.solrenix.android.R;

public class IMFileActivity_ViewBinding implements Unbinder {
  private IMFileActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View viewIvBlack;

  private View viewLlTitleOption;

  private View viewIvMenu;

  private View viewMTvCancel;

  public IMFileActivity_ViewBinding(IMFileActivity target) {
    // By default the views are looked up from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IMFileActivity_ViewBinding(final IMFileActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // The description string only appears in the error thrown when the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ivBlack, "field 'ivBlack' and method 'onViewClick'");
    target.ivBlack = Utils.castView(view, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    viewIvBlack = view;
    // Debouncing drops a rapid second tap, so a double tap on back or send does not call
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitleOption, "field 'llTitleOption' and method 'onViewClick'");
    target.llTitleOption = Utils.castView(view, R.id.llTitleOption, "field 'llTitleOption'", LinearLayout.class);
    viewLlTitleOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClick'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    viewMTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMFileActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivBlack = null;
    target.llTitleOption = null;
    target.mTvTitle = null;
    target.ivMenu = null;
    target.mEtSearch = null;
    target.mTvCancel = null;

    // Each listener is detached through its saved view, because the matching target field was
    // already set to null above.
    viewIvBlack.setOnClickListener(null);
    viewIvBlack = null;
    viewLlTitleOption.setOnClickListener(null);
    viewLlTitleOption = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewMTvCancel.setOnClickListener(null);
    viewMTvCancel = null;
  }
}
