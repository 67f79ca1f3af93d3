/*
 * Binds the views of a MineFragment layout to the fragment's fields, sends clicks on fourteen of
 * them to the fragment's single onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each id in the source view and stores the result in a fragment field. Each
 * clickable view is also kept in a private field here, so unbind can still reach it to detach its
 * listener after the fragment field has been nulled. The constructor must run first, and unbind
 * may run only once after it, because a second call throws.
 */
package com.solrenix.android.module_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.view.MineItemView;

/**
 * Holds the target fragment and the fourteen clickable views between construction and unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {

  /**
   * The fragment being filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each view... field keeps one clickable view so unbind can clear its listener without going
   * through the fragment, whose fields are nulled first.
   */
  private View view2131296608;

  private View view2131297905;

  private View view2131297903;

  private View view2131297906;

  private View view2131297904;

  private View view2131296527;

  private View view2131296472;

  private View view2131296605;

  private View view2131296536;

  private View view2131296510;

  private View view2131296621;

  private View view2131296523;

  private View view2131296542;

  private View view2131296574;

  /**
   * source is the root of the inflated layout; every id below must be present in it or the lookup
   * throws, and construction stops at the first failure.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception message when the view is missing or
    // of the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.kNighyHead = Utils.findRequiredViewAsType(source, R.id.kNighyHead, "field 'kNighyHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // Clickable views are looked up untyped into view first so that the same reference can be cast
    // into the fragment field, saved here and given a listener; the description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    view2131296608 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // posted re-enable has run, so a burst of taps produces one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same onViewClicked with the tapped view, so the fragment has to
        // tell the fourteen views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_value, "field 'tvAllValue' and method 'onViewClicked'");
    target.tvAllValue = Utils.castView(view, R.id.tv_all_value, "field 'tvAllValue'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_value, "field 'tvTodayValue' and method 'onViewClicked'");
    target.tvTodayValue = Utils.castView(view, R.id.tv_today_value, "field 'tvTodayValue'", TextView.class);
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llValueLayout is bound without a listener, so it needs no private field and nothing in
    // unbind beyond nulling the fragment field.
    target.llValueLayout = Utils.findRequiredViewAsType(source, R.id.ll_value_layout, "field 'llValueLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_task_center, "field 'itemTaskCenter' and method 'onViewClicked'");
    target.itemTaskCenter = Utils.castView(view, R.id.item_task_center, "field 'itemTaskCenter'", MineItemView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_real_name, "field 'itemRealName' and method 'onViewClicked'");
    target.itemRealName = Utils.castView(view, R.id.item_real_name, "field 'itemRealName'", MineItemView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invite_friend, "field 'itemInviteFriend' and method 'onViewClicked'");
    target.itemInviteFriend = Utils.castView(view, R.id.item_invite_friend, "field 'itemInviteFriend'", MineItemView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invite_code, "field 'itemInviteCode' and method 'onViewClicked'");
    target.itemInviteCode = Utils.castView(view, R.id.item_invite_code, "field 'itemInviteCode'", MineItemView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_group, "field 'itemMyGroup' and method 'onViewClicked'");
    target.itemMyGroup = Utils.castView(view, R.id.item_my_group, "field 'itemMyGroup'", MineItemView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bind_account, "field 'itemBindAccount' and method 'onViewClicked'");
    target.itemBindAccount = Utils.castView(view, R.id.item_bind_account, "field 'itemBindAccount'", MineItemView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help_center, "field 'itemHelpCenter' and method 'onViewClicked'");
    target.itemHelpCenter = Utils.castView(view, R.id.item_help_center, "field 'itemHelpCenter'", MineItemView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "field 'itemSetting' and method 'onViewClicked'");
    target.itemSetting = Utils.castView(view, R.id.item_setting, "field 'itemSetting'", MineItemView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_online_service, "field 'itemOnlineService' and method 'onViewClicked'");
    target.itemOnlineService = Utils.castView(view, R.id.item_online_service, "field 'itemOnlineService'", MineItemView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMineList and guard are also plain lookups with no click handling.
    target.llMineList = Utils.findRequiredViewAsType(source, R.id.ll_mine_list, "field 'llMineList'", LinearLayout.class);
    target.guard = Utils.findRequiredViewAsType(source, R.id.guard, "field 'guard'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the field nulling below still has
    // the fragment to work on.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    // Nulls every bound field so the fragment stops holding views once its view hierarchy is gone.
    target.titleView = null;
    target.ivUserHead = null;
    target.kNighyHead = null;
    target.tvNickname = null;
    target.tvUserId = null;
    target.llUserInfo = null;
    target.tvRules = null;
    target.tvRecord = null;
    target.tvAllValue = null;
    target.tvTodayValue = null;
    target.llValueLayout = null;
    target.itemTaskCenter = null;
    target.itemRealName = null;
    target.itemInviteFriend = null;
    target.itemInviteCode = null;
    target.itemMyGroup = null;
    target.itemBindAccount = null;
    target.itemHelpCenter = null;
    target.itemSetting = null;
    target.itemOnlineService = null;
    target.llMineList = null;
    target.guard = null;

    // Each listener captures target, so removing it keeps the view from holding the fragment; the
    // saved reference is then dropped too.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
