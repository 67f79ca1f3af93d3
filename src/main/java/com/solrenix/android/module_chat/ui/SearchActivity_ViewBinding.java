/*
 * Binds SearchActivity's six views by id and routes taps on the back view to onViewClicked; unbind
 * nulls the fields and detaches that click listener.
 */
package com.solrenix.android.module_chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.solrenix.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backViewRef;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", ClearEditText.class);
    // Fetched as a plain View first because it serves both as the field and as the click target;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backViewRef = view;
    // ButterKnife's debouncing listener ignores taps that arrive while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", RecyclerView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.labelList = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'labelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchKey = null;
    target.back = null;
    target.mu = null;
    target.friendList = null;
    target.groupList = null;
    target.labelList = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous class.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
