/*
 * Assigns NewEditPwdSendSmsActivity's fields from views looked up by id under a root view, the
 * window decor view by default, and routes debounced clicks on retry and ok to onViewClick. The
 * two clickable views are kept in fields so unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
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
import com.solrenix.android.module_mine.view.MineAlertPwdView;

public class NewEditPwdSendSmsActivity_ViewBinding implements Unbinder {
  private NewEditPwdSendSmsActivity target;

  private View view2131297261;

  private View view2131297185;

  public NewEditPwdSendSmsActivity_ViewBinding(NewEditPwdSendSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEditPwdSendSmsActivity_ViewBinding(final NewEditPwdSendSmsActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id or a view of the wrong type throws rather than
    // leaving the field null.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    // Kept so unbind can remove the click listener from the retry view after the target's fields
    // are cleared.
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mpvNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvNewPwd, "field 'mpvNewPwd'", MineAlertPwdView.class);
    target.mpvAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvAgainNewPwd, "field 'mpvAgainNewPwd'", MineAlertPwdView.class);
  }

  @Override
  public void unbind() {
    NewEditPwdSendSmsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.phone = null;
    target.code = null;
    target.retry = null;
    target.ok = null;
    target.mpvNewPwd = null;
    target.mpvAgainNewPwd = null;

    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
