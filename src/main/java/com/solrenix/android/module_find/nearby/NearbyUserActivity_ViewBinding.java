/*
 * Connects NearbyUserActivity's view fields to views found under a root view and sends clicks on
 * the message-count and read-more text views to target.onViewClick. The root defaults to the
 * activity window's decor view. Each click goes through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind clears the target's fields, detaches both listeners and
 * may run only once.
 */
package com.solrenix.android.module_find.nearby;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class NearbyUserActivity_ViewBinding implements Unbinder {
  private NearbyUserActivity target;

  /**
   * Holds the clickable view so that unbind can still remove its listener after the target's field
   * has been nulled.
   */
  private View messageSizeView;

  private View readMoreView;

  public NearbyUserActivity_ViewBinding(NearbyUserActivity target) {
    // The layout must already be set on the window, because every lookup below is required and
    // throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyUserActivity_ViewBinding(final NearbyUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mNearbyListView = Utils.findRequiredViewAsType(source, R.id.mNearbyListView, "field 'mNearbyListView'", SwipeRecyclerView.class);
    target.llHasMessage = Utils.findRequiredViewAsType(source, R.id.ll_has_message, "field 'llHasMessage'", LinearLayout.class);
    // The description string only appears in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_message_size, "field 'tvMessageSize' and method 'onViewClick'");
    target.tvMessageSize = Utils.castView(view, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    messageSizeView = view;
    // Both clickable views share target.onViewClick, so that method has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_more, "field 'tvReadMore' and method 'onViewClick'");
    target.tvReadMore = Utils.castView(view, R.id.tv_read_more, "field 'tvReadMore'", TextView.class);
    readMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyUserActivity target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mNearbyListView = null;
    target.llHasMessage = null;
    target.tvMessageSize = null;
    target.tvReadMore = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    messageSizeView.setOnClickListener(null);
    messageSizeView = null;
    readMoreView.setOnClickListener(null);
    readMoreView = null;
  }
}
