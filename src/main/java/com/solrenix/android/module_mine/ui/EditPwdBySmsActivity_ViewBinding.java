/*
 * Looks up the activity's title view, its two password views and its save view in the layout, and
 * stores each one in the matching field. Save clicks are passed to onViewClick through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching the listener.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

public class EditPwdBySmsActivity_ViewBinding implements Unbinder {
  private EditPwdBySmsActivity target;

  private View view7f09042c;

  public EditPwdBySmsActivity_ViewBinding(EditPwdBySmsActivity target) {
    // With only the activity given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdBySmsActivity_ViewBinding(final EditPwdBySmsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mpvNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvNewPwd, "field 'mpvNewPwd'", MineAlertPwdView.class);
    target.mpvAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.mpvAgainNewPwd, "field 'mpvAgainNewPwd'", MineAlertPwdView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdBySmsActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mpvNewPwd = null;
    target.mpvAgainNewPwd = null;
    target.save = null;

    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
  }
}
