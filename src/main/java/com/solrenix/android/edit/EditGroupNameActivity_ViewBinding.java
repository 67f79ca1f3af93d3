/*
 * Fills EditGroupNameActivity's two annotated view fields by looking up their ids in the decor
 * view or in a given view, and nulls them again on unbind.
 */
package com.solrenix.android.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class EditGroupNameActivity_ViewBinding implements Unbinder {
  private EditGroupNameActivity target;

  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target, View source) {
    this.target = target;

    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", ClearEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    EditGroupNameActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGroupName = null;
    target.titleView = null;
  }
}
