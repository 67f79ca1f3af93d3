/*
 * Connects the title view and list view of the shake history screen to its fields by id, and
 * clears them again on unbind. The one-argument constructor searches from the activity window's
 * decor view. Each lookup throws when the view is missing or has another type.
 */
package com.solrenix.android.module_find.shake;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class ShakeHistoryActivity_ViewBinding implements Unbinder {
  private ShakeHistoryActivity target;

  public ShakeHistoryActivity_ViewBinding(ShakeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShakeHistoryActivity_ViewBinding(ShakeHistoryActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShakeHistoryActivity target = this.target;
    // unbind may run only once; because target is set to null here, a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
  }
}
