/*
 * Binds PayStatusActivity's three status views by id from a root view, the window decor view by
 * default, and clears them again in unbind. No click listeners are attached, so unbind only nulls
 * fields.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayStatusActivity_ViewBinding(PayStatusActivity target, View source) {
    this.target = target;

    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayMessage = Utils.findRequiredViewAsType(source, R.id.tv_pay_message, "field 'tvPayMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStatusActivity target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayMessage = null;
  }
}
