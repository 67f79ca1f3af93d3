/*
 * Fills EditAreaActivity's two annotated view fields by looking up their ids in the window's decor
 * view or in a given view, and clears them again on unbind.
 */
package com.solrenix.android.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.view.CityView;

public class EditAreaActivity_ViewBinding implements Unbinder {
  private EditAreaActivity target;

  public EditAreaActivity_ViewBinding(EditAreaActivity target) {
    // Uses the activity's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditAreaActivity_ViewBinding(EditAreaActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.mCityView, "field 'mCityView'", CityView.class);
  }

  @Override
  public void unbind() {
    EditAreaActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCityView = null;
  }
}
