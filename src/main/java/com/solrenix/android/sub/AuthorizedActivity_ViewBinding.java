/*
 * Binds AuthorizedActivity's title view, two text views and confirm button from a source view into
 * the activity's fields, and sends confirm-button clicks to onViewClicked through Butter Knife's
 * debouncing listener; unbind undoes both steps.
 */
package com.solrenix.android.sub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class AuthorizedActivity_ViewBinding implements Unbinder {
  private AuthorizedActivity target;

  /**
   * Kept apart from target.mBtnConfirm so unbind can still detach the click listener after the
   * activity's fields are nulled.
   */
  private View mBtnConfirmView;

  public AuthorizedActivity_ViewBinding(AuthorizedActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizedActivity_ViewBinding(final AuthorizedActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // Each findRequired lookup throws if the id is absent from source, so a layout missing one of
    // these views fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.mBtnConfirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.mBtnConfirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizedActivity target = this.target;
    // Because target is nulled before the fields, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;

    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
