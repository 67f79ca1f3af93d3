/*
 * Binds the activity's annotated fields to views found by id under the source view, which is the
 * window's decor view when only the activity is given. Clicks on the back view go to onViewClicked
 * through a debouncing listener. unbind reverses this: it nulls the fields, removes the click
 * listener and throws IllegalStateException if called a second time.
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

public class SearchLocalDataActivity_ViewBinding implements Unbinder {
  private SearchLocalDataActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity's fields are
   * nulled.
   */
  private View view2131296393;

  public SearchLocalDataActivity_ViewBinding(SearchLocalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocalDataActivity_ViewBinding(final SearchLocalDataActivity target, View source) {
    this.target = target;

    View view;
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    SearchLocalDataActivity target = this.target;
    // target is nulled on the first call, so a second call fails here; bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchKey = null;
    target.back = null;
    target.dataList = null;
    target.mu = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
