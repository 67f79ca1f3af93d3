/*
 * Butter Knife binding for the feedback screen: it looks up the title, text box, counter, submit
 * button and type label by id, assigns them to the activity's fields, and routes debounced clicks
 * on submit and the type label to onViewClicked. The two clickable views are kept so unbind can
 * remove their listeners, and unbind clears all of it and throws if called again.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewSubmit;

  private View viewFeedbackType;

  /**
   * Uses the activity's window decor view as the search root; each required lookup throws if its
   * id is absent.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", TextView.class);
    // The submit view is both a field and a click source, so the found view is cast for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on submit does not
    // send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedbackType, "field 'tvFeedbackType' and method 'onViewClicked'");
    target.tvFeedbackType = Utils.castView(view, R.id.tvFeedbackType, "field 'tvFeedbackType'", TextView.class);
    viewFeedbackType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled right after this check, so the guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.feedback = null;
    target.less = null;
    target.submit = null;
    target.tvFeedbackType = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewFeedbackType.setOnClickListener(null);
    viewFeedbackType = null;
  }
}
