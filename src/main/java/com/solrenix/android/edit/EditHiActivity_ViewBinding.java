/*
 * Fills EditHiActivity's four annotated view fields by looking up their ids in the decor view or
 * in a given view, and nulls all four again on unbind.
 */
package com.solrenix.android.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class EditHiActivity_ViewBinding implements Unbinder {
  private EditHiActivity target;

  public EditHiActivity_ViewBinding(EditHiActivity target) {
    // Uses the activity's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditHiActivity_ViewBinding(EditHiActivity target, View source) {
    this.target = target;

    // Each lookup fails when the view with that id is missing or is not of the expected type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.edInput, "field 'edInput'", ClearEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    EditHiActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.edInput = null;
    target.tvTextNum = null;
    target.tvTips = null;
  }
}
