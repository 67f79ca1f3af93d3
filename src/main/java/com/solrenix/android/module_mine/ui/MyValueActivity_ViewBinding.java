/*
 * Binds MyValueActivity's annotated view fields by id and routes clicks on the convert view to its
 * onViewClick. Construction finds every view and sets the listener; unbind clears the fields and
 * the listener so the activity's views are no longer referenced, and a second unbind throws.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaterio.lib_base.view.SuperViewPager;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class MyValueActivity_ViewBinding implements Unbinder {
  private MyValueActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvConvertView;

  public MyValueActivity_ViewBinding(MyValueActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MyValueActivity_ViewBinding(final MyValueActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvAvailableValue = Utils.findRequiredViewAsType(source, R.id.tv_available_value, "field 'tvAvailableValue'", TextView.class);
    target.tvHasChangeValue = Utils.findRequiredViewAsType(source, R.id.tv_has_change_value, "field 'tvHasChangeValue'", TextView.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", SlidingTabLayout.class);
    target.vpRecordView = Utils.findRequiredViewAsType(source, R.id.vp_record_view, "field 'vpRecordView'", SuperViewPager.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConvert, "method 'onViewClick'");
    tvConvertView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled, which keeps one press from starting the countdown request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyValueActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAvailableValue = null;
    target.tvHasChangeValue = null;
    target.tlLayout = null;
    target.vpRecordView = null;
    target.mSpinner = null;

    // Clearing the listener drops its reference to the target.
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
  }
}
