/*
 * Wires the group chat settings screen's views into the fields of GroupChatInfoActivity and
 * unwires them later, in the ButterKnife view-binding style. The constructor finds each view by
 * resource id inside a source view, casts it to the field's declared type and stores it on the
 * target. Sixteen row views also get a debouncing click listener, and every one forwards to the
 * activity's single onViewClicked, which has to tell the rows apart by view id. Those sixteen
 * clickable views are also kept in this object's own fields so unbind can remove their listeners
 * after nulling the target's fields, and unbind works only once.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

/**
 * 群聊设置
 *
 */
public class GroupChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private GroupChatInfoActivity target;

  /**
   * Clickable views kept here only so unbind can remove their listeners. The activity's own fields
   * are nulled first, so after that these are the only references this object holds to the views.
   */
  private View tvGroupAllPeopleView;
  private View llGroupHeadView;
  private View llGroupNameView;
  private View llGroupQrCodeView;
  private View llGroupMyNicknameView;
  private View llGroupDescView;
  private View llGroupManagerView;
  private View rlGroupNoTipsView;
  private View rlGroupTopChatView;
  private View llSearchChatRecordView;
  private View llGroupComplaintsView;
  private View tvClearChatRecordView;
  private View tvGroupExitView;
  private View tvSearchChatRecordView;
  private View llGroupLocationView;
  private View llGroupNearbyView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required-view lookups will fail.
   */
  public GroupChatInfoActivity_ViewBinding(GroupChatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field from its description
   * string, when the id is missing or the view has another type. A layout edit that drops or
   * retypes an id therefore fails here at bind time, not later as a null field.
   */
  public GroupChatInfoActivity_ViewBinding(final GroupChatInfoActivity target, View source) {
    this.target = target;

    target.rvPeopleView = Utils.findRequiredViewAsType(source, R.id.rv_people_view, "field 'rvPeopleView'", RecyclerView.class);
    View view;
    // Found as a plain View first so that one reference can be cast into the activity field and
    // also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_group_all_people, "field 'tvGroupAllPeople' and method 'onViewClicked'");
    target.tvGroupAllPeople = Utils.castView(view, R.id.tv_group_all_people, "field 'tvGroupAllPeople'", TextView.class);
    tvGroupAllPeopleView = view;
    // The debouncing listener drops a repeat click that comes too soon after an earlier one, then
    // calls doClick. Every bound row passes its own view to the same onViewClicked, so adding a
    // row means adding a matching id branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'ivGroupHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_head, "field 'llGroupHead' and method 'onViewClicked'");
    target.llGroupHead = Utils.castView(view, R.id.ll_group_head, "field 'llGroupHead'", LinearLayout.class);
    llGroupHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onViewClicked'");
    target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_qr_code, "field 'llGroupQrCode' and method 'onViewClicked'");
    target.llGroupQrCode = Utils.castView(view, R.id.ll_group_qr_code, "field 'llGroupQrCode'", LinearLayout.class);
    llGroupQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupNickname = Utils.findRequiredViewAsType(source, R.id.tv_group_nickname, "field 'tvGroupNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_my_nickname, "field 'llGroupMyNickname' and method 'onViewClicked'");
    target.llGroupMyNickname = Utils.castView(view, R.id.ll_group_my_nickname, "field 'llGroupMyNickname'", LinearLayout.class);
    llGroupMyNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_desc, "field 'llGroupDesc' and method 'onViewClicked'");
    target.llGroupDesc = Utils.castView(view, R.id.ll_group_desc, "field 'llGroupDesc'", LinearLayout.class);
    llGroupDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_manager, "field 'llGroupManager' and method 'onViewClicked'");
    target.llGroupManager = Utils.castView(view, R.id.ll_group_manager, "field 'llGroupManager'", LinearLayout.class);
    llGroupManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon field is typed CheckedTextView and bound to the tv_no_tips_icon id. It takes no
    // click itself; only the surrounding row forwards clicks, and the checked state is left to the
    // activity.
    target.ivNoTipsIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_tips_icon, "field 'ivNoTipsIcon'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_no_tips, "field 'rlGroupNoTips' and method 'onViewClicked'");
    target.rlGroupNoTips = Utils.castView(view, R.id.rl_group_no_tips, "field 'rlGroupNoTips'", RelativeLayout.class);
    rlGroupNoTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the no-tips row: the icon is bound without a listener and only the top-chat
    // row is clickable.
    target.ivTopChatIcon = Utils.findRequiredViewAsType(source, R.id.tv_top_chat_icon, "field 'ivTopChatIcon'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_top_chat, "field 'rlGroupTopChat' and method 'onViewClicked'");
    target.rlGroupTopChat = Utils.castView(view, R.id.rl_group_top_chat, "field 'rlGroupTopChat'", RelativeLayout.class);
    rlGroupTopChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_chat_record, "field 'llSearchChatRecord' and method 'onViewClicked'");
    target.llSearchChatRecord = Utils.castView(view, R.id.ll_search_chat_record, "field 'llSearchChatRecord'", LinearLayout.class);
    llSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_complaints, "field 'llGroupComplaints' and method 'onViewClicked'");
    target.llGroupComplaints = Utils.castView(view, R.id.ll_group_complaints, "field 'llGroupComplaints'", LinearLayout.class);
    llGroupComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record, "field 'tvClearChatRecord' and method 'onViewClicked'");
    target.tvClearChatRecord = Utils.castView(view, R.id.tv_clear_chat_record, "field 'tvClearChatRecord'", TextView.class);
    tvClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_exit, "field 'tvGroupExit' and method 'onViewClicked'");
    target.tvGroupExit = Utils.castView(view, R.id.tv_group_exit, "field 'tvGroupExit'", TextView.class);
    tvGroupExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so clicks on it do not reach onViewClicked.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_chat_record, "field 'tvSearchChatRecord' and method 'onViewClicked'");
    target.tvSearchChatRecord = Utils.castView(view, R.id.tv_search_chat_record, "field 'tvSearchChatRecord'", TextView.class);
    tvSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location text views take no clicks; only the location and nearby rows below are wired to
    // onViewClicked.
    target.tv_set_loction = Utils.findRequiredViewAsType(source, R.id.tv_set_loction, "field 'tv_set_loction'", TextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_location, "field 'll_group_location' and method 'onViewClicked'");
    target.ll_group_location = Utils.castView(view, R.id.ll_group_location, "field 'll_group_location'", LinearLayout.class);
    llGroupLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_nearby, "field 'll_group_nearby' and method 'onViewClicked'");
    target.ll_group_nearby = Utils.castView(view, R.id.ll_group_nearby, "field 'll_group_nearby'", LinearLayout.class);
    llGroupNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two icon views are bound with no listener and are cleared in unbind like the other
    // fields.
    target.iv_address_icon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'iv_address_icon'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  /**
   * Reads target into a local and clears the field before doing anything else, so a second call
   * throws "Bindings already cleared." instead of touching views that are already released.
   */
  @Override
  public void unbind() {
    GroupChatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the activity's view fields so the activity no longer holds the view tree once
    // unbound. All 28 fields set in the constructor are cleared here.
    target.rvPeopleView = null;
    target.tvGroupAllPeople = null;
    target.ivGroupHead = null;
    target.llGroupHead = null;
    target.tvGroupName = null;
    target.llGroupName = null;
    target.llGroupQrCode = null;
    target.tvGroupNickname = null;
    target.llGroupMyNickname = null;
    target.tvGroupDesc = null;
    target.llGroupDesc = null;
    target.llGroupManager = null;
    target.ivNoTipsIcon = null;
    target.rlGroupNoTips = null;
    target.ivTopChatIcon = null;
    target.rlGroupTopChat = null;
    target.llSearchChatRecord = null;
    target.llGroupComplaints = null;
    target.tvClearChatRecord = null;
    target.tvGroupExit = null;
    target.titleView = null;
    target.tvSearchChatRecord = null;
    target.tv_set_loction = null;
    target.tv_location_name = null;
    target.ll_group_location = null;
    target.ll_group_nearby = null;
    target.iv_address_icon = null;
    target.iv_type = null;

    // Listeners are removed after the fields are cleared. Each listener's inner class captures
    // target, so leaving one on a view would keep the activity reachable through that view.
    tvGroupAllPeopleView.setOnClickListener(null);
    tvGroupAllPeopleView = null;
    llGroupHeadView.setOnClickListener(null);
    llGroupHeadView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    llGroupQrCodeView.setOnClickListener(null);
    llGroupQrCodeView = null;
    llGroupMyNicknameView.setOnClickListener(null);
    llGroupMyNicknameView = null;
    llGroupDescView.setOnClickListener(null);
    llGroupDescView = null;
    llGroupManagerView.setOnClickListener(null);
    llGroupManagerView = null;
    rlGroupNoTipsView.setOnClickListener(null);
    rlGroupNoTipsView = null;
    rlGroupTopChatView.setOnClickListener(null);
    rlGroupTopChatView = null;
    llSearchChatRecordView.setOnClickListener(null);
    llSearchChatRecordView = null;
    llGroupComplaintsView.setOnClickListener(null);
    llGroupComplaintsView = null;
    tvClearChatRecordView.setOnClickListener(null);
    tvClearChatRecordView = null;
    tvGroupExitView.setOnClickListener(null);
    tvGroupExitView = null;
    tvSearchChatRecordView.setOnClickListener(null);
    tvSearchChatRecordView = null;
    llGroupLocationView.setOnClickListener(null);
    llGroupLocationView = null;
    llGroupNearbyView.setOnClickListener(null);
    llGroupNearbyView = null;
  }
}
