/*
 * Connects RealNameReviewInfoActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching field of
 * the activity. It also wires the resubmit button and the customer text so their taps reach
 * onViewClicked through a DebouncingOnClickListener, which drops rapid repeat taps. unbind undoes
 * all of this and works once per binding.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class RealNameReviewInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks a binding that has already been released.
   */
  private RealNameReviewInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewBtnGoReview;

  private View viewTvCustomer;

  public RealNameReviewInfoActivity_ViewBinding(RealNameReviewInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameReviewInfoActivity_ViewBinding(final RealNameReviewInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw with the field named in the
    // message, instead of leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.ivImgState = Utils.findRequiredViewAsType(source, R.id.iv_img_state, "field 'ivImgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvErrorType = Utils.findRequiredViewAsType(source, R.id.tv_error_type, "field 'tvErrorType'", TextView.class);
    target.tvErrorMark = Utils.findRequiredViewAsType(source, R.id.tv_error_mark, "field 'tvErrorMark'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Views that have a click handler are fetched untyped first, so the same reference can take
    // the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_go_review, "field 'btnGoReview' and method 'onViewClicked'");
    target.btnGoReview = Utils.castView(view, R.id.btn_go_review, "field 'btnGoReview'", Button.class);
    viewBtnGoReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tv_customer' and method 'onViewClicked'");
    target.tv_customer = Utils.castView(view, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameReviewInfoActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivImgState = null;
    target.tvState = null;
    target.tvErrorType = null;
    target.tvErrorMark = null;
    target.llView = null;
    target.tv_msg = null;
    target.btnGoReview = null;
    target.tv_customer = null;

    // Removing the listeners drops their reference to the activity, so the released views no
    // longer call into it.
    viewBtnGoReview.setOnClickListener(null);
    viewBtnGoReview = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
  }
}
