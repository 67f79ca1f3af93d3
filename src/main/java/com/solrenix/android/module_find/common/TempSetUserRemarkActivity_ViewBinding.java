/*
 * Binds the four views of TempSetUserRemarkActivity by finding each one by id under a root view
 * and storing it in the activity's fields, then clears those fields on unbind. The one-argument
 * constructor uses the window's decor view as that root, so it has to run after the activity's
 * content view is set.
 */
package com.solrenix.android.module_find.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class TempSetUserRemarkActivity_ViewBinding implements Unbinder {
  private TempSetUserRemarkActivity target;

  public TempSetUserRemarkActivity_ViewBinding(TempSetUserRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempSetUserRemarkActivity_ViewBinding(TempSetUserRemarkActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.cetRemark = Utils.findRequiredViewAsType(source, R.id.cetRemark, "field 'cetRemark'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.cetLabel = Utils.findRequiredViewAsType(source, R.id.cetLabel, "field 'cetLabel'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    TempSetUserRemarkActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cetRemark = null;
    target.tvCount = null;
    target.cetLabel = null;
  }
}
