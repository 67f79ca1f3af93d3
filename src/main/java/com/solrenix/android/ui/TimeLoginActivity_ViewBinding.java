/*
 * Connects TimeLoginActivity's view fields to the views in a layout and routes clicks on retry and
 * login to its single onViewClicked handler. Both clicks go through a debouncing listener, which
 * drops clicks that come too quickly after the previous one. unbind reverses the wiring and may be
 * called only once.
 */
package com.solrenix.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class TimeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect the repeat.
   */
  private TimeLoginActivity target;

  /**
   * The retry and login views are kept so unbind can detach their click listeners.
   */
  private View retryClickView;

  private View loginClickView;

  public TimeLoginActivity_ViewBinding(TimeLoginActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TimeLoginActivity_ViewBinding(final TimeLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    TimeLoginActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.code = null;
    target.retry = null;
    target.error = null;
    target.login = null;
    target.titleView = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
