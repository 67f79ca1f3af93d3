/*
 * Binds UserInfoActivity's annotated view fields and click handler to the views of a layout. The
 * constructor finds each view by id, casts it to its field's type and stores it in the activity.
 * For every clickable view it attaches a debounced listener that forwards to onViewClicked, and it
 * keeps that view so unbind can detach the listener later. unbind reverses all of this once, and a
 * second call throws.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.view.MineItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private UserInfoActivity target;

  private View headView;

  private View itemSignView;

  private View itemNickView;

  private View itemQrView;

  private View itemPhoneView;

  private View itemSexView;

  private View itemCityView;

  /**
   * rl_head has no field in the activity, so this is the only reference kept to it, used solely to
   * remove its listener.
   */
  private View rlHeadView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the given field description, so a layout lacking
    // any of these views fails at bind time. titleView and itemHead get no click listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", MineItemView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headView = view;
    // The debouncing listener drops rapid repeated taps, so a burst of taps reaches onViewClicked
    // once rather than opening several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sign, "field 'itemSign' and method 'onViewClicked'");
    target.itemSign = Utils.castView(view, R.id.item_sign, "field 'itemSign'", MineItemView.class);
    itemSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nick, "field 'itemNick' and method 'onViewClicked'");
    target.itemNick = Utils.castView(view, R.id.item_nick, "field 'itemNick'", MineItemView.class);
    itemNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qr, "field 'itemQr' and method 'onViewClicked'");
    target.itemQr = Utils.castView(view, R.id.item_qr, "field 'itemQr'", MineItemView.class);
    itemQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_phone, "field 'itemPhone' and method 'onViewClicked'");
    target.itemPhone = Utils.castView(view, R.id.item_phone, "field 'itemPhone'", MineItemView.class);
    itemPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onViewClicked'");
    target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", MineItemView.class);
    itemSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_city, "field 'itemCity' and method 'onViewClicked'");
    target.itemCity = Utils.castView(view, R.id.item_city, "field 'itemCity'", MineItemView.class);
    itemCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only as a click target, with no cast, because nothing in the activity stores it.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.itemHead = null;
    target.head = null;
    target.itemSign = null;
    target.itemNick = null;
    target.itemQr = null;
    target.itemPhone = null;
    target.itemSex = null;
    target.itemCity = null;

    // Detaching every listener stops the views from calling back into the activity after
    // unbinding.
    headView.setOnClickListener(null);
    headView = null;
    itemSignView.setOnClickListener(null);
    itemSignView = null;
    itemNickView.setOnClickListener(null);
    itemNickView = null;
    itemQrView.setOnClickListener(null);
    itemQrView = null;
    itemPhoneView.setOnClickListener(null);
    itemPhoneView = null;
    itemSexView.setOnClickListener(null);
    itemSexView = null;
    itemCityView.setOnClickListener(null);
    itemCityView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
