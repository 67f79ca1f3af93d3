/*
 * Looks up the search box, member grid and title bar of GroupAllPeopleActivity by id and assigns
 * them to its fields; ButterKnife's findRequiredViewAsType throws when a view is missing or has
 * the wrong type.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class GroupAllPeopleActivity_ViewBinding implements Unbinder {
  private GroupAllPeopleActivity target;

  /**
   * Searches the window's decor view, covering the activity's whole layout.
   */
  public GroupAllPeopleActivity_ViewBinding(GroupAllPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAllPeopleActivity_ViewBinding(GroupAllPeopleActivity target, View source) {
    this.target = target;

    target.ectSearch = Utils.findRequiredViewAsType(source, R.id.ect_search, "field 'ectSearch'", ClearEditText.class);
    target.rvPeopleView = Utils.findRequiredViewAsType(source, R.id.rv_people_view, "field 'rvPeopleView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    GroupAllPeopleActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ectSearch = null;
    target.rvPeopleView = null;
    target.titleView = null;
  }
}
