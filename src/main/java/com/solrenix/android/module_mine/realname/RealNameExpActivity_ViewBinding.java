/*
 * Finds the activity's commit button, stores it in the btn_commit field and sends its taps to the
 * activity's click method through a debouncing listener; unbind later clears both and may run only
 * once.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class RealNameExpActivity_ViewBinding implements Unbinder {
  private RealNameExpActivity target;

  private View view7f09009c;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookup throws.
   */
  public RealNameExpActivity_ViewBinding(RealNameExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameExpActivity_ViewBinding(final RealNameExpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'click'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // Kept so unbind can remove the listener, which holds a reference to the activity.
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_commit = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
