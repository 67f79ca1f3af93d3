/*
 * Binds six views of TaskCenterActivity's layout to its fields. There are no click handlers, so
 * the only state the binding holds is the target. Each lookup throws if its id is missing, or, for
 * typed fields, if the view has another type.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is not declared final here because no listener captures it.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.rvSignInList = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_list, "field 'rvSignInList'", RecyclerView.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // mask_view is bound as a plain View with no type check.
    target.mask_view = Utils.findRequiredView(source, R.id.mask_view, "field 'mask_view'");
    target.llSignInLayout = Utils.findRequiredViewAsType(source, R.id.llSignInLayout, "field 'llSignInLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvSignInList = null;
    target.rvTaskList = null;
    target.ll_view = null;
    target.mask_view = null;
    target.llSignInLayout = null;
  }
}
