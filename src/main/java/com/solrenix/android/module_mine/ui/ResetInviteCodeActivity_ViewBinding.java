/*
 * Connects ResetInviteCodeActivity's fields to views under a root view and sends clicks on done to
 * viewOnClick; unbind undoes this and throws if called twice.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ResetInviteCodeActivity_ViewBinding implements Unbinder {
  private ResetInviteCodeActivity target;

  private View doneView;

  public ResetInviteCodeActivity_ViewBinding(ResetInviteCodeActivity target) {
    // Searches from the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResetInviteCodeActivity_ViewBinding(final ResetInviteCodeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Each lookup throws if the id is missing from the layout; the message names the field and the
    // click method it serves.
    View view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'viewOnClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    // Repeated quick taps on done are dropped by the debouncing listener, which limits duplicate
    // lookups from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetInviteCodeActivity target = this.target;
    // The target is cleared first, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvErrorTip = null;
    target.edCode = null;
    target.done = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
