/*
 * Fills EditGroupDescActivity's two annotated view fields by looking up their ids in the decor
 * view or in a given view, and nulls them again on unbind.
 */
package com.solrenix.android.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class EditGroupDescActivity_ViewBinding implements Unbinder {
  private EditGroupDescActivity target;

  public EditGroupDescActivity_ViewBinding(EditGroupDescActivity target) {
    // Uses the activity's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupDescActivity_ViewBinding(EditGroupDescActivity target, View source) {
    this.target = target;

    target.editGroupInfo = Utils.findRequiredViewAsType(source, R.id.edit_group_info, "field 'editGroupInfo'", ClearEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    EditGroupDescActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGroupInfo = null;
    target.titleView = null;
  }
}
