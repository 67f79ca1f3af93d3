/*
 * Connects MakeNewLabelInDetailsActivity's title bar and label-name field to the activity's
 * fields, and nulls them on unbind. It must be created after the layout is inflated and unbound
 * only once.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class MakeNewLabelInDetailsActivity_ViewBinding implements Unbinder {
  private MakeNewLabelInDetailsActivity target;

  @UiThread
  public MakeNewLabelInDetailsActivity_ViewBinding(MakeNewLabelInDetailsActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeNewLabelInDetailsActivity_ViewBinding(MakeNewLabelInDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etInputLabelName = Utils.findRequiredViewAsType(source, R.id.etInputLabelName, "field 'etInputLabelName'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeNewLabelInDetailsActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etInputLabelName = null;
  }
}
