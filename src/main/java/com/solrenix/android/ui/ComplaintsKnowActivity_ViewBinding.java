/*
 * Butter Knife binding that fills ComplaintsKnowActivity's title view and content text view from a
 * source view, with no click handlers; unbind nulls both fields and rejects a second call.
 */
package com.solrenix.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ComplaintsKnowActivity_ViewBinding implements Unbinder {
  private ComplaintsKnowActivity target;

  public ComplaintsKnowActivity_ViewBinding(ComplaintsKnowActivity target) {
    // The window's decor view serves as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsKnowActivity_ViewBinding(ComplaintsKnowActivity target, View source) {
    this.target = target;

    // The lookup throws if either id is absent from source.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintsKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.tvContent = null;
  }
}
