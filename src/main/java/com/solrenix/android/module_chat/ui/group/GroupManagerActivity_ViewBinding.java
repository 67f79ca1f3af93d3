/*
 * Binds GroupManagerActivity's auto-join icon, auto-join row and transfer row from the activity's
 * view tree. A debouncing click listener on each of the two rows calls the activity's
 * onViewClicked. Both clickable views are also held here so unbind can clear the activity's
 * fields, remove both listeners and refuse a second call.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

/**
 * 群管理
 *
 */
public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  /**
   * Kept only so unbind can remove this row's listener after the activity field is nulled.
   */
  private View rlAutoJoinView;

  private View llGroupTransferView;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from the layout or the view has a different
   * type.
   */
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    target.ivAutoJoinIcon = Utils.findRequiredViewAsType(source, R.id.iv_auto_join_icon, "field 'ivAutoJoinIcon'", CheckedTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_auto_join, "field 'rlAutoJoin' and method 'onViewClicked'");
    target.rlAutoJoin = Utils.castView(view, R.id.rl_auto_join, "field 'rlAutoJoin'", RelativeLayout.class);
    rlAutoJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_transfer, "field 'llGroupTransfer' and method 'onViewClicked'");
    target.llGroupTransfer = Utils.castView(view, R.id.ll_group_transfer, "field 'llGroupTransfer'", LinearLayout.class);
    llGroupTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a repeat unbind throw rather than touch views
    // that are already released.
    GroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAutoJoinIcon = null;
    target.rlAutoJoin = null;
    target.llGroupTransfer = null;

    rlAutoJoinView.setOnClickListener(null);
    rlAutoJoinView = null;
    llGroupTransferView.setOnClickListener(null);
    llGroupTransferView = null;
  }
}
