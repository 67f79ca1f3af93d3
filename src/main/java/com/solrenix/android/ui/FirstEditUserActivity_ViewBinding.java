/*
 * Connects FirstEditUserActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the matching activity field. For the avatar frame, the done button and
 * the city text it also installs a debouncing click listener that forwards to onViewClicked, and
 * it keeps those three views so unbind can detach their listeners. Unbind may run once: it clears
 * every bound field and listener, and a second call throws.
 */
package com.solrenix.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class FirstEditUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FirstEditUserActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View selectHeadView;

  private View doneView;

  private View cityView;

  public FirstEditUserActivity_ViewBinding(FirstEditUserActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FirstEditUserActivity_ViewBinding(FirstEditUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    View view;
    // Each clickable view is fetched once, cast into its field and given a listener.
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view = Utils.findRequiredView(source, R.id.select_head, "field 'selectHead' and method 'onViewClicked'");
    target.selectHead = Utils.castView(view, R.id.select_head, "field 'selectHead'", FrameLayout.class);
    selectHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeView'", EditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.showPwd = Utils.findRequiredViewAsType(source, R.id.show_pwd, "field 'showPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onViewClicked'");
    target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.titleNick = Utils.findRequiredViewAsType(source, R.id.title_nick, "field 'titleNick'", TextView.class);
    target.titlePwd = Utils.findRequiredViewAsType(source, R.id.title_pwd, "field 'titlePwd'", TextView.class);
    target.titleSex = Utils.findRequiredViewAsType(source, R.id.title_sex, "field 'titleSex'", TextView.class);
    target.titleCity = Utils.findRequiredViewAsType(source, R.id.title_city, "field 'titleCity'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstEditUserActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity holds.
    target.titleView = null;
    target.head = null;
    target.selectHead = null;
    target.tvErrorTip = null;
    target.inviteCodeView = null;
    target.nickname = null;
    target.password = null;
    target.showPwd = null;
    target.done = null;
    target.mCity = null;
    target.rg = null;
    target.llInvite = null;
    target.llPwd = null;
    target.titleNick = null;
    target.titlePwd = null;
    target.titleSex = null;
    target.titleCity = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    selectHeadView.setOnClickListener(null);
    selectHeadView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
