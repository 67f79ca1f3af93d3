/*
 * Binds five views of TMGInfoActivity's layout to its fields and routes clicks on the unbind
 * button, debounced, to onViewClick. The risk dialog views that the activity finds itself are not
 * touched here. The binding must be built after the layout is set, and unbind can succeed only
 * once.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class TMGInfoActivity_ViewBinding implements Unbinder {
  private TMGInfoActivity target;

  private View btnUnBindTmgView;

  public TMGInfoActivity_ViewBinding(TMGInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMGInfoActivity_ViewBinding(final TMGInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvYaoAccount = Utils.findRequiredViewAsType(source, R.id.tvYaoAccount, "field 'tvYaoAccount'", TextView.class);
    // viewLine is bound as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTmgAccount = Utils.findRequiredViewAsType(source, R.id.tvTmgAccount, "field 'tvTmgAccount'", TextView.class);
    // Only the button is both a field and a click source, so only its view is kept for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.btnUnBindTmg, "field 'btnUnBindTmg' and method 'onViewClick'");
    target.btnUnBindTmg = Utils.castView(view, R.id.btnUnBindTmg, "field 'btnUnBindTmg'", Button.class);
    btnUnBindTmgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMGInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.tvYaoAccount = null;
    target.viewLine = null;
    target.tvTmgAccount = null;
    target.btnUnBindTmg = null;

    // The listener is removed through the saved view because the target's button field has already
    // been cleared.
    btnUnBindTmgView.setOnClickListener(null);
    btnUnBindTmgView = null;
  }
}
