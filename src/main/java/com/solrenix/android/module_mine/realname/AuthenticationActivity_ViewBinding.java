/*
 * Butter Knife binding for AuthenticationActivity: the constructor looks up every bound view under
 * the source view, stores it in the activity's field, and attaches a debounced click listener to
 * the six clickable views, each forwarding to onViewClicked. It keeps those six views so unbind
 * can detach their listeners; unbind then nulls every field and may run only once.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private AuthenticationActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivImgIsClickView;
  private View llCardIsClickView;
  private View ivImgTheClickView;
  private View llCardTheClickView;
  private View btnCommitClickView;
  private View tvReviewClickView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is absent, and
    // castView fails when the view has another type, so the layout and these fields must stay in
    // step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_img_is, "field 'ivImgIs' and method 'onViewClicked'");
    target.ivImgIs = Utils.castView(view, R.id.iv_img_is, "field 'ivImgIs'", ImageView.class);
    ivImgIsClickView = view;
    // The debouncing listener ignores further taps until the main thread has handled the previous
    // click; the block is shared by every such listener, across all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_is, "field 'llCardIs' and method 'onViewClicked'");
    target.llCardIs = Utils.castView(view, R.id.ll_card_is, "field 'llCardIs'", LinearLayout.class);
    llCardIsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_the, "field 'ivImgThe' and method 'onViewClicked'");
    target.ivImgThe = Utils.castView(view, R.id.iv_img_the, "field 'ivImgThe'", ImageView.class);
    ivImgTheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_the, "field 'llCardThe' and method 'onViewClicked'");
    target.llCardThe = Utils.castView(view, R.id.ll_card_the, "field 'llCardThe'", LinearLayout.class);
    llCardTheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Frame, container and tip views are bound as fields only and get no click listener.
    target.llIsLayout = Utils.findRequiredViewAsType(source, R.id.ll_is_layout, "field 'llIsLayout'", FrameLayout.class);
    target.llTheLayout = Utils.findRequiredViewAsType(source, R.id.ll_the_layout, "field 'llTheLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tv_review' and method 'onViewClicked'");
    target.tv_review = Utils.castView(view, R.id.tv_review, "field 'tv_review'", TextView.class);
    tvReviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivImgIs = null;
    target.llCardIs = null;
    target.ivImgThe = null;
    target.llCardThe = null;
    target.btnCommit = null;
    target.llIsLayout = null;
    target.llTheLayout = null;
    target.tv_review = null;
    target.ll_view = null;
    target.tv_tip1 = null;
    target.tv_tip2 = null;

    // Removing each listener drops its anonymous class's reference to the activity before the view
    // reference itself is released.
    ivImgIsClickView.setOnClickListener(null);
    ivImgIsClickView = null;
    llCardIsClickView.setOnClickListener(null);
    llCardIsClickView = null;
    ivImgTheClickView.setOnClickListener(null);
    ivImgTheClickView = null;
    llCardTheClickView.setOnClickListener(null);
    llCardTheClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    tvReviewClickView.setOnClickListener(null);
    tvReviewClickView = null;
  }
}
