/*
 * Binds the handset toggle of SettingUniversalActivity to its field and sends its clicks,
 * debounced, to onViewClick. The constructor must run after the layout is set, and unbind clears
 * the field and the listener; a second unbind throws.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class SettingUniversalActivity_ViewBinding implements Unbinder {
  private SettingUniversalActivity target;

  private View tvHandsetPlayView;

  public SettingUniversalActivity_ViewBinding(SettingUniversalActivity target) {
    // Searches the window's decor view, so the id must already be in the inflated layout or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettingUniversalActivity_ViewBinding(final SettingUniversalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvHandsetPlay, "field 'tvHandsetPlay' and method 'onViewClick'");
    target.tvHandsetPlay = Utils.castView(view, R.id.tvHandsetPlay, "field 'tvHandsetPlay'", CheckedTextView.class);
    tvHandsetPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUniversalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandsetPlay = null;

    // The listener is cleared through the saved view because the target's field was set to null
    // just above.
    tvHandsetPlayView.setOnClickListener(null);
    tvHandsetPlayView = null;
  }
}
