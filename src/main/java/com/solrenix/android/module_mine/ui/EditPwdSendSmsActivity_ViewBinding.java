/*
 * Fills the activity's title, phone, code, retry and ok fields from the layout, failing if any
 * view is missing or has the wrong type. Clicks on retry and ok go through debouncing listeners to
 * onViewClick. unbind clears the fields and detaches both listeners.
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

public class EditPwdSendSmsActivity_ViewBinding implements Unbinder {
  private EditPwdSendSmsActivity target;

  private View view7f0903ed;

  private View view7f0903a1;

  public EditPwdSendSmsActivity_ViewBinding(EditPwdSendSmsActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdSendSmsActivity_ViewBinding(final EditPwdSendSmsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    // Kept so unbind can detach the retry listener from the same view.
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClick can switch on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    // Kept for the same reason as the retry view, but for ok.
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdSendSmsActivity target = this.target;
    // Throws if unbind runs twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.phone = null;
    target.code = null;
    target.retry = null;
    target.ok = null;

    // Removes both click listeners so the views no longer call the released activity.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
