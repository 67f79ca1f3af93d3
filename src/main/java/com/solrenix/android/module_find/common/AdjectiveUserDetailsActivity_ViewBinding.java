/*
 * Binds the views of an AdjectiveUserDetailsActivity layout onto the activity's fields and sends
 * clicks on four of them to its onViewClick. The constructor looks up each view by id in the
 * source view and casts it to the field's type. It also keeps its own reference to each clickable
 * view, so unbind can detach the listener after the activity's fields are nulled. unbind may run
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.solrenix.android.module_find.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;
import com.solrenix.android.module_mine.view.MineItemView;

public class AdjectiveUserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AdjectiveUserDetailsActivity target;

  /**
   * Clickable views are also kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View itemMarkView;

  private View itemCircleView;

  private View tvCommitView;

  private View tvComplaintsView;

  public AdjectiveUserDetailsActivity_ViewBinding(AdjectiveUserDetailsActivity target) {
    // Without an explicit source view, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AdjectiveUserDetailsActivity_ViewBinding(final AdjectiveUserDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // If an id is absent or the view has another type, the lookup throws, and the quoted text
    // names the field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // Clickable views are found as a plain View first, because that same View object is needed to
    // attach the listener after the cast.
    view = Utils.findRequiredView(source, R.id.itemMark, "field 'itemMark' and method 'onViewClick'");
    target.itemMark = Utils.castView(view, R.id.itemMark, "field 'itemMark'", MineItemView.class);
    itemMarkView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // itemSign and itemSource are bound without a click listener, so unbind only nulls their
    // fields.
    target.itemSign = Utils.findRequiredViewAsType(source, R.id.itemSign, "field 'itemSign'", MineItemView.class);
    view = Utils.findRequiredView(source, R.id.itemCircle, "field 'itemCircle' and method 'onViewClick'");
    target.itemCircle = Utils.castView(view, R.id.itemCircle, "field 'itemCircle'", MineItemView.class);
    itemCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.itemSource, "field 'itemSource'", MineItemView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplaints, "field 'tvComplaints' and method 'onViewClick'");
    target.tvComplaints = Utils.castView(view, R.id.tvComplaints, "field 'tvComplaints'", TextView.class);
    tvComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjectiveUserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.ivGender = null;
    target.tvDistance = null;
    target.tvArea = null;
    target.mRecycler = null;
    target.itemMark = null;
    target.itemSign = null;
    target.itemCircle = null;
    target.itemSource = null;
    target.tvCommit = null;
    target.tvComplaints = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    itemMarkView.setOnClickListener(null);
    itemMarkView = null;
    itemCircleView.setOnClickListener(null);
    itemCircleView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvComplaintsView.setOnClickListener(null);
    tvComplaintsView = null;
  }
}
