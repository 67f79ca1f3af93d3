/*
 * Looks up each view ShakeActivity needs under a root view and writes it into the activity's
 * fields. Each lookup fails with an exception when the id is missing or the view has the wrong
 * type. Three views, red_common, red_super and rule, also get debounced click listeners that call
 * the activity's onViewClicked. unbind() reverses this: it nulls every field, detaches the three
 * listeners and refuses a second call.
 */
package com.solrenix.android.module_find.shake;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what lets unbind detect a repeated call.
   */
  private ShakeActivity target;

  /**
   * Keeps the red_common view so unbind can remove its click listener.
   */
  private View view7f0903e7;

  /**
   * Keeps the red_super view for the same listener removal.
   */
  private View view7f0903e9;

  /**
   * Keeps the rule view for the same listener removal.
   */
  private View view7f09041a;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(final ShakeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not a TitleView. The quoted field name appears
    // in the error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mainShakeTop = Utils.findRequiredViewAsType(source, R.id.main_shake_top, "field 'mainShakeTop'", ImageView.class);
    // Stored as a plain View, so no cast is done.
    target.shakeTopLine = Utils.findRequiredView(source, R.id.shake_top_line, "field 'shakeTopLine'");
    target.mainLinearTop = Utils.findRequiredViewAsType(source, R.id.main_linear_top, "field 'mainLinearTop'", LinearLayout.class);
    target.shakeBottomLine = Utils.findRequiredView(source, R.id.shake_bottom_line, "field 'shakeBottomLine'");
    target.mainShakeBottom = Utils.findRequiredViewAsType(source, R.id.main_shake_bottom, "field 'mainShakeBottom'", ImageView.class);
    target.mainLinearBottom = Utils.findRequiredViewAsType(source, R.id.main_linear_bottom, "field 'mainLinearBottom'", LinearLayout.class);
    target.ivHiPhoto = Utils.findRequiredViewAsType(source, R.id.ivHiPhoto, "field 'ivHiPhoto'", ImageView.class);
    target.tvHiText = Utils.findRequiredViewAsType(source, R.id.tvHiText, "field 'tvHiText'", TextView.class);
    target.llHiLayout = Utils.findRequiredViewAsType(source, R.id.llHiLayout, "field 'llHiLayout'", LinearLayout.class);
    target.tvShakeResult = Utils.findRequiredViewAsType(source, R.id.tvShakeResult, "field 'tvShakeResult'", TextView.class);
    target.ivResultPhoto = Utils.findRequiredViewAsType(source, R.id.ivResultPhoto, "field 'ivResultPhoto'", ImageView.class);
    target.tvResultName = Utils.findRequiredViewAsType(source, R.id.tvResultName, "field 'tvResultName'", TextView.class);
    target.ivResultSex = Utils.findRequiredViewAsType(source, R.id.ivResultSex, "field 'ivResultSex'", ImageView.class);
    target.tvResultDistance = Utils.findRequiredViewAsType(source, R.id.tvResultDistance, "field 'tvResultDistance'", TextView.class);
    target.llResultLayout = Utils.findRequiredViewAsType(source, R.id.llResultLayout, "field 'llResultLayout'", LinearLayout.class);
    target.llRedLayout = Utils.findRequiredViewAsType(source, R.id.llRedLayout, "field 'llRedLayout'", LinearLayout.class);
    target.ivShakeLoading = Utils.findRequiredViewAsType(source, R.id.ivShakeLoading, "field 'ivShakeLoading'", ImageView.class);
    target.llShakeLayout = Utils.findRequiredViewAsType(source, R.id.llShakeLayout, "field 'llShakeLayout'", LinearLayout.class);
    // The same looked-up view feeds both the field and the click binding. The local variable is
    // reused for each of the three.
    view = Utils.findRequiredView(source, R.id.red_common, "field 'redCommon' and method 'onViewClicked'");
    target.redCommon = Utils.castView(view, R.id.red_common, "field 'redCommon'", CheckedTextView.class);
    view7f0903e7 = view;
    // The debouncing listener filters rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one activity method serves all three clickable views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_super, "field 'redSuper' and method 'onViewClicked'");
    target.redSuper = Utils.castView(view, R.id.red_super, "field 'redSuper'", CheckedTextView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no listener is attached.
    target.jeckPot = Utils.findRequiredViewAsType(source, R.id.jeck_pot, "field 'jeckPot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. Any layout missing one of these ids fails here or earlier, before the
    // activity can use the fields.
    target.jeckPotLayout = Utils.findRequiredViewAsType(source, R.id.jeckPotLayout, "field 'jeckPotLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard trips even if a later step throws.
    this.target = null;

    target.mTitleView = null;
    target.mainShakeTop = null;
    target.shakeTopLine = null;
    target.mainLinearTop = null;
    target.shakeBottomLine = null;
    target.mainShakeBottom = null;
    target.mainLinearBottom = null;
    target.ivHiPhoto = null;
    target.tvHiText = null;
    target.llHiLayout = null;
    target.tvShakeResult = null;
    target.ivResultPhoto = null;
    target.tvResultName = null;
    target.ivResultSex = null;
    target.tvResultDistance = null;
    target.llResultLayout = null;
    target.llRedLayout = null;
    target.ivShakeLoading = null;
    target.llShakeLayout = null;
    target.redCommon = null;
    target.redSuper = null;
    target.jeckPot = null;
    target.rule = null;
    target.jeckPotLayout = null;

    // The anonymous listeners capture the activity. Detaching them stops the views from keeping it
    // reachable after unbind.
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
  }
}
