/*
 * Connects the call activity's fields to views found in a source view and routes clicks on the
 * zoom and add-member icons to onViewClick through debounced listeners. unbind reverses this and
 * clears every field it set.
 */
package com.solrenix.android.module_communicate;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class RewriteMediaCommunicateActivity_ViewBinding implements Unbinder {
  private RewriteMediaCommunicateActivity target;

  private View ivZoomView;
  private View ivAddMemberView;

  public RewriteMediaCommunicateActivity_ViewBinding(RewriteMediaCommunicateActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RewriteMediaCommunicateActivity_ViewBinding(final RewriteMediaCommunicateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // the field and method involved.
    view = Utils.findRequiredView(source, R.id.ivZoom, "field 'ivZoom' and method 'onViewClick'");
    target.ivZoom = Utils.castView(view, R.id.ivZoom, "field 'ivZoom'", ImageView.class);
    ivZoomView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvDescribes = Utils.findRequiredViewAsType(source, R.id.tvDescribes, "field 'tvDescribes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddMember, "field 'ivAddMember' and method 'onViewClick'");
    target.ivAddMember = Utils.castView(view, R.id.ivAddMember, "field 'ivAddMember'", ImageView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.vsbGroupCommunicate = Utils.findRequiredViewAsType(source, R.id.vsbGroupCommunicate, "field 'vsbGroupCommunicate'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RewriteMediaCommunicateActivity target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoom = null;
    target.tvDescribes = null;
    target.ivAddMember = null;
    target.vsbGroupCommunicate = null;

    // Listeners are removed from the kept view references so the views no longer reach the
    // activity.
    ivZoomView.setOnClickListener(null);
    ivZoomView = null;
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
  }
}
