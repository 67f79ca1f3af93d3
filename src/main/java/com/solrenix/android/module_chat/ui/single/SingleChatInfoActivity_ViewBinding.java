/*
 * Binds SingleChatInfoActivity's annotated fields to views found under a root view and routes
 * clicks on seven of them to OnClickView. The one-argument constructor uses the window's decor
 * view as root. Views that take clicks are kept in fields so unbind can later detach their
 * listeners. unbind then nulls every target field and may run only once.
 */
package com.solrenix.android.module_chat.ui.single;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SingleChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; nulling it in unbind also marks the bindings as cleared.
   */
  private SingleChatInfoActivity target;

  /**
   * Click-bearing views, kept only so unbind can detach their listeners; display-only views are
   * not stored here.
   */
  private View ivPhotoView;
  private View rlChatNoTipsView;
  private View llClearChatRecordView;
  private View llComplaintsView;
  private View ivAddGroupView;
  private View tvSearchChatRecordView;
  private View tvTopView;

  public SingleChatInfoActivity_ViewBinding(SingleChatInfoActivity target) {
    // Binds against the whole window content, so every id below must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatInfoActivity_ViewBinding(final SingleChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method so a
    // missing id is easy to trace.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'OnClickView'");
    // castView checks the found view against the declared type, ImageView here, and fails with the
    // field description otherwise.
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // DebouncingOnClickListener accepts one click, then ignores further clicks until its re-enable
    // runs on the main thread. A quick double tap therefore cannot, for example, open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click calls the same OnClickView, which chooses the action by view id.
        target.OnClickView(p0);
      }
    });
    // Views without click handlers are found and cast in one call and are not kept in this class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNoTipsIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_tips_icon, "field 'tvNoTipsIcon'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_no_tips, "field 'rlChatNoTips' and method 'OnClickView'");
    target.rlChatNoTips = Utils.castView(view, R.id.rl_chat_no_tips, "field 'rlChatNoTips'", LinearLayout.class);
    rlChatNoTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_chat_record, "field 'llClearChatRecord' and method 'OnClickView'");
    target.llClearChatRecord = Utils.castView(view, R.id.ll_clear_chat_record, "field 'llClearChatRecord'", LinearLayout.class);
    llClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaints, "field 'llComplaints' and method 'OnClickView'");
    target.llComplaints = Utils.castView(view, R.id.ll_complaints, "field 'llComplaints'", LinearLayout.class);
    llComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'ivAddGroup' and method 'OnClickView'");
    target.ivAddGroup = Utils.castView(view, R.id.iv_add_group, "field 'ivAddGroup'", ImageView.class);
    ivAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_chat_record, "field 'tvSearchChatRecord' and method 'OnClickView'");
    target.tvSearchChatRecord = Utils.castView(view, R.id.tv_search_chat_record, "field 'tvSearchChatRecord'", TextView.class);
    tvSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'OnClickView'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", CheckedTextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These last four take no clicks; the activity only shows, hides or retitles them.
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.guard = Utils.findRequiredViewAsType(source, R.id.guard, "field 'guard'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleChatInfoActivity target = this.target;
    // A second unbind fails fast, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the old layout, so the activity
    // must not use these fields after unbind.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvNoTipsIcon = null;
    target.rlChatNoTips = null;
    target.llClearChatRecord = null;
    target.llComplaints = null;
    target.ivAddGroup = null;
    target.tvSearchChatRecord = null;
    target.tv_top = null;
    target.tv_view = null;
    target.ll_view = null;
    target.titleView = null;
    target.guard = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener; the kept reference is then dropped.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    rlChatNoTipsView.setOnClickListener(null);
    rlChatNoTipsView = null;
    llClearChatRecordView.setOnClickListener(null);
    llClearChatRecordView = null;
    llComplaintsView.setOnClickListener(null);
    llComplaintsView = null;
    ivAddGroupView.setOnClickListener(null);
    ivAddGroupView = null;
    tvSearchChatRecordView.setOnClickListener(null);
    tvSearchChatRecordView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
  }
}
