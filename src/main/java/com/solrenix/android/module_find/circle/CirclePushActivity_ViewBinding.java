/*
 * Binds nine views of the publish screen to the activity's fields by id, from a given root or the
 * activity's decor view. It routes taps on the video area, the location text and the
 * clear-location icon to one shared onClickView, which has to tell them apart by the tapped view.
 * unbind clears every field, removes all three listeners and drops the kept views. A second unbind
 * throws.
 */
package com.solrenix.android.module_find.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class CirclePushActivity_ViewBinding implements Unbinder {
  private CirclePushActivity target;

  /**
   * This and the next two fields keep the clickable views so unbind can detach their listeners
   * after the activity fields are nulled.
   */
  private View rlVideoView;

  private View tvLocationTextView;

  private View ivClearLocationView;

  public CirclePushActivity_ViewBinding(CirclePushActivity target) {
    // The decor view serves as the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePushActivity_ViewBinding(final CirclePushActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.etPushContent = Utils.findRequiredViewAsType(source, R.id.et_push_content, "field 'etPushContent'", EditText.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", SwipeRecyclerView.class);
    // The view is found as a plain View, then cast for the field. The same instance is kept and
    // given the listener, so field, listener and unbind all refer to one object.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClickView'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    // Debounced listener, so rapid repeat taps do not each reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.ivLocationIcon, "field 'ivLocationIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText' and method 'onClickView'");
    target.tvLocationText = Utils.castView(view, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    tvLocationTextView = view;
    // Same handler as the video area; the passed view is the only way onClickView can know this
    // tap came from the location text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_location, "field 'ivClearLocation' and method 'onClickView'");
    target.ivClearLocation = Utils.castView(view, R.id.iv_clear_location, "field 'ivClearLocation'", ImageView.class);
    ivClearLocationView = view;
    // Also goes to onClickView, so clearing the location shares its dispatch with the other two
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The ad container is bound but has no listener; only the three views above react to taps.
    target.adContainerLayout = Utils.findRequiredViewAsType(source, R.id.ad_container_layout, "field 'adContainerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CirclePushActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.etPushContent = null;
    target.rvImgList = null;
    target.rlVideo = null;
    target.ivVideo = null;
    target.ivLocationIcon = null;
    target.tvLocationText = null;
    target.ivClearLocation = null;
    target.adContainerLayout = null;

    // Each kept view has its listener removed before being dropped, so none keeps a reference to
    // the activity.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    tvLocationTextView.setOnClickListener(null);
    tvLocationTextView = null;
    ivClearLocationView.setOnClickListener(null);
    ivClearLocationView = null;
  }
}
