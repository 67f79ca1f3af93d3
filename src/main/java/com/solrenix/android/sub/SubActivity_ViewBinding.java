/*
 * Butter Knife binding for SubActivity: it looks up the list, state view, title, search box and
 * back text view in a source view, assigns them to the activity's fields, and sends debounced back
 * clicks to onViewClicked; unbind clears the fields and the listener.
 */
package com.solrenix.android.sub;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SubActivity_ViewBinding implements Unbinder {
  private SubActivity target;

  /**
   * Held so unbind can remove the click listener after target.back is nulled.
   */
  private View mBackView;

  public SubActivity_ViewBinding(SubActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SubActivity_ViewBinding(final SubActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TitleView.class);
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", ClearEditText.class);
    // The back view is looked up once, then cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mu = null;
    target.tv = null;
    target.searchKey = null;
    target.back = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
