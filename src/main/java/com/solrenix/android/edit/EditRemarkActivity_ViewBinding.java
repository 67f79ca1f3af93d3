/*
 * Binds EditRemarkActivity's title, remark field and label text from a root view. Clicks on the
 * label text go to onViewClick through a debouncing listener. unbind nulls the fields and removes
 * that listener, and throws IllegalStateException if it has already run.
 */
package com.solrenix.android.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class EditRemarkActivity_ViewBinding implements Unbinder {
  private EditRemarkActivity target;

  /**
   * Holds the label view so unbind can remove its click listener.
   */
  private View view7f0905d1;

  public EditRemarkActivity_ViewBinding(EditRemarkActivity target) {
    // The window's decor view serves as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public EditRemarkActivity_ViewBinding(final EditRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    // The view is looked up once and serves both as the tvLabels field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvLabels, "field 'tvLabels' and method 'onViewClick'");
    target.tvLabels = Utils.castView(view, R.id.tvLabels, "field 'tvLabels'", TextView.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRemarkActivity target = this.target;
    // target is nulled on the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.remark = null;
    target.tvLabels = null;

    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
  }
}
