/*
 * Binds EditPhoneActivity's four view fields from a root view and sends clicks on retry and ok to
 * onViewClick through debouncing listeners. unbind undoes this by nulling the fields and removing
 * both click listeners. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.solrenix.android.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  /**
   * Kept so unbind can remove the retry click listener; view7f0903a1 does the same for ok.
   */
  private View view7f0903ed;

  private View view7f0903a1;

  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Found as a plain View first because the same view is both a bound field and a click source;
    // it is cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears target first, so any later call fails fast instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.retry = null;
    target.ok = null;

    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
