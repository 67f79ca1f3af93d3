/*
 * Wires RealNameReviewActivity's sixteen view fields to their ids and attaches a debouncing
 * listener to six of them, the two card slots, the three images and the commit button, each
 * forwarding to clickView, which tells them apart by view id. Each clickable view is also kept in
 * a field of its own so unbind can detach its listener after nulling the activity's fields. Unbind
 * works once; a second call throws.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class RealNameReviewActivity_ViewBinding implements Unbinder {
  private RealNameReviewActivity target;

  /**
   * Holds the rl_view view for unbind; the five fields below do the same for rl_view1, img1, img2,
   * img3 and btn_commit, in that order.
   */
  private View view7f090410;

  private View view7f090411;

  private View view7f0901ad;

  private View view7f0901ae;

  private View view7f0901af;

  private View view7f09009c;

  public RealNameReviewActivity_ViewBinding(RealNameReviewActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameReviewActivity_ViewBinding(final RealNameReviewActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tv_reupload, "field 'tvReupload'", TextView.class);
    // Lookup and cast are separate here so the untyped view can be kept and given a listener; a
    // failed lookup names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView' and method 'clickView'");
    target.rlView = Utils.castView(view, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    view7f090410 = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has handled it, so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the final target, so the view keeps a reference to the activity until unbind
        // removes the listener.
        target.clickView(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvReupload1 = Utils.findRequiredViewAsType(source, R.id.tv_reupload1, "field 'tvReupload1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_view1, "field 'rlView1' and method 'clickView'");
    target.rlView1 = Utils.castView(view, R.id.rl_view1, "field 'rlView1'", RelativeLayout.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // These three text views take no clicks and are only assigned.
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvReviewMsg = Utils.findRequiredViewAsType(source, R.id.tv_review_msg, "field 'tvReviewMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickView'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameReviewActivity target = this.target;
    // Setting target to null marks the binding as used; a second call throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, including the six clickable ones, so the activity no longer
    // refers to the views.
    target.titleView = null;
    target.tvView = null;
    target.ivFront = null;
    target.tvReupload = null;
    target.rlView = null;
    target.ivBack = null;
    target.tvReupload1 = null;
    target.rlView1 = null;
    target.tvView1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvReview = null;
    target.tvMsg = null;
    target.tvReviewMsg = null;
    target.btnCommit = null;

    // Each clickable view loses its listener and the binding drops its own reference, ending the
    // link back to the activity.
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
