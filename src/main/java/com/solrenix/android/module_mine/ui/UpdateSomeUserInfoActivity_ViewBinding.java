/*
 * Binds three views from the activity's layout into the activity's fields, and later clears them.
 * The one-argument constructor uses the window's decor view as the place to look up the views.
 * Each lookup fails with its field description if the id is missing or has the wrong type.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class UpdateSomeUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateSomeUserInfoActivity target;

  public UpdateSomeUserInfoActivity_ViewBinding(UpdateSomeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSomeUserInfoActivity_ViewBinding(UpdateSomeUserInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.cetNickName = Utils.findRequiredViewAsType(source, R.id.cetNickName, "field 'cetNickName'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateSomeUserInfoActivity target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cetNickName = null;
    target.tvCount = null;
  }
}
