/*
 * Binds the title bar and five row TextViews into UserCenterActivity and attaches click listeners
 * to six views. Every listener forwards the clicked view to target.onViewClick, which dispatches
 * by id. The six clickable views are kept in fields so unbind can detach their listeners as well
 * as null the activity's fields. The one-argument constructor looks everything up in the window's
 * decor view.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Each of the six view fields holds one clicked view so unbind can clear its listener.
   */
  private View view7f0901b9;

  private View view7f090061;

  private View view7f090309;

  private View view7f0906db;

  private View view7f0903c1;

  private View view7f09044c;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup, then cast, stored and given its listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // The lookup fails with the quoted description if the id is absent. castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.info, "field 'mineInfo' and method 'onViewClick'");
    target.mineInfo = Utils.castView(view, R.id.info, "field 'mineInfo'", TextView.class);
    view7f0901b9 = view;
    // ButterKnife's debouncing listener suppresses a repeated click that arrives in quick
    // succession, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertPassword, "field 'mineAlertPassword' and method 'onViewClick'");
    target.mineAlertPassword = Utils.castView(view, R.id.alertPassword, "field 'mineAlertPassword'", TextView.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'mineLogout' and method 'onViewClick'");
    target.mineLogout = Utils.castView(view, R.id.logout, "field 'mineLogout'", TextView.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'onViewClick'");
    target.userAgreement = Utils.castView(view, R.id.userAgreement, "field 'userAgreement'", TextView.class);
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClick'");
    target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // This view is bound only for clicks. The activity has no field for it, so there is no cast.
    view = Utils.findRequiredView(source, R.id.setRedPacketPwd, "method 'onViewClick'");
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mineInfo = null;
    target.mineAlertPassword = null;
    target.mineLogout = null;
    target.userAgreement = null;
    target.privacyPolicy = null;

    // Listeners are detached so the views no longer call into the unbound activity, and the held
    // views are released.
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
  }
}
