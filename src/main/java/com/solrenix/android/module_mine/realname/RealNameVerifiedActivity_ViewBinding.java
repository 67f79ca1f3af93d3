package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

/**
 * Wires the activity's fields and the five click targets of viewClick to its layout views.
 * unbind() releases them, and calling it twice throws.
 */
public class RealNameVerifiedActivity_ViewBinding implements Unbinder {
  private RealNameVerifiedActivity target;

  private View btnCommitClickView;
  private View ivImgIsClickView;
  private View ivImgTheClickView;
  private View llIsLayoutClickView;
  private View llTheLayoutClickView;

  public RealNameVerifiedActivity_ViewBinding(RealNameVerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameVerifiedActivity_ViewBinding(final RealNameVerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_is, "field 'ivImgIs' and method 'viewClick'");
    target.ivImgIs = Utils.castView(view, R.id.iv_img_is, "field 'ivImgIs'", ImageView.class);
    ivImgIsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_the, "field 'ivImgThe' and method 'viewClick'");
    target.ivImgThe = Utils.castView(view, R.id.iv_img_the, "field 'ivImgThe'", ImageView.class);
    ivImgTheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llCardIs = Utils.findRequiredViewAsType(source, R.id.ll_card_is, "field 'llCardIs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_is_layout, "field 'llIsLayout' and method 'viewClick'");
    target.llIsLayout = Utils.castView(view, R.id.ll_is_layout, "field 'llIsLayout'", FrameLayout.class);
    llIsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_the_layout, "field 'llTheLayout' and method 'viewClick'");
    target.llTheLayout = Utils.castView(view, R.id.ll_the_layout, "field 'llTheLayout'", LinearLayout.class);
    llTheLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivImgIs = null;
    target.ivImgThe = null;
    target.btnCommit = null;
    target.llCardIs = null;
    target.llIsLayout = null;
    target.llTheLayout = null;

    ivImgIsClickView.setOnClickListener(null);
    ivImgIsClickView = null;
    ivImgTheClickView.setOnClickListener(null);
    ivImgTheClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    llIsLayoutClickView.setOnClickListener(null);
    llIsLayoutClickView = null;
    llTheLayoutClickView.setOnClickListener(null);
    llTheLayoutClickView = null;
  }
}
