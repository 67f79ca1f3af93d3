/*
 * Wires the shake settings screen. It finds the title view, sound toggle and two rows by id, and
 * stores them in the activity's fields. Clicks on the toggle and both rows are routed to
 * onViewClick. The three clickable views are also kept in this object, so unbind can remove their
 * listeners after clearing the activity's fields. Each required lookup throws when the id is
 * missing or the view has another type.
 */
package com.solrenix.android.module_find.shake;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ShakeSettingActivity_ViewBinding implements Unbinder {
  private ShakeSettingActivity target;

  private View ivSoundView;

  private View rlHiView;

  private View rlHistoryView;

  public ShakeSettingActivity_ViewBinding(ShakeSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeSettingActivity_ViewBinding(final ShakeSettingActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    View view;
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ivSound, "field 'ivSound' and method 'onViewClick'");
    target.ivSound = Utils.castView(view, R.id.ivSound, "field 'ivSound'", CheckedTextView.class);
    ivSoundView = view;
    // The debounced listener drops taps that come in quick succession, so a double tap does not
    // run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHi, "field 'rlHi' and method 'onViewClick'");
    target.rlHi = Utils.castView(view, R.id.rlHi, "field 'rlHi'", RelativeLayout.class);
    rlHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHistory, "field 'rlHistory' and method 'onViewClick'");
    target.rlHistory = Utils.castView(view, R.id.rlHistory, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShakeSettingActivity target = this.target;
    // A second unbind throws, since target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.ivSound = null;
    target.rlHi = null;
    target.rlHistory = null;

    // Detaching the listeners removes the views' path back to the activity through the captured
    // target.
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    rlHiView.setOnClickListener(null);
    rlHiView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
  }
}
