/*
 * Butter Knife binding that looks up each view by id inside a root view, casts it and writes it
 * into the activity's fields. The save and SMS views also get debounced click listeners that
 * forward to onViewClick, and they are kept here so unbind can detach those listeners. unbind
 * clears every field and listener and throws if it is called a second time.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

public class EditRedPacketPwdActivity_ViewBinding implements Unbinder {
  private EditRedPacketPwdActivity target;

  private View viewSave;

  private View viewSms;

  /**
   * Uses the window's decor view as the search root; each required lookup throws if its id is
   * absent, so the layout must be set before binding.
   */
  public EditRedPacketPwdActivity_ViewBinding(EditRedPacketPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditRedPacketPwdActivity_ViewBinding(final EditRedPacketPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.mpvOldPwd, "field 'mEtOldPwd'", MineAlertPwdView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvNewPwd, "field 'mEtNewPwd'", MineAlertPwdView.class);
    target.metAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvAgainNewPwd, "field 'metAgainNewPwd'", MineAlertPwdView.class);
    // One lookup serves both the mTvSave field and the click method; the view is cast to TextView
    // only for the field.
    view = Utils.findRequiredView(source, R.id.save, "field 'mTvSave' and method 'onViewClick'");
    target.mTvSave = Utils.castView(view, R.id.save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "field 'mTvAlertPwdInSms' and method 'onViewClick'");
    target.mTvAlertPwdInSms = Utils.castView(view, R.id.sms, "field 'mTvAlertPwdInSms'", TextView.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRedPacketPwdActivity target = this.target;
    // target is nulled just after this check, so a second unbind call reaches it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.metAgainNewPwd = null;
    target.mTvSave = null;
    target.mTvAlertPwdInSms = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
  }
}
