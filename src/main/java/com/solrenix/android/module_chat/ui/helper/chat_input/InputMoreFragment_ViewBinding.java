/*
 * ButterKnife binder that assigns InputMoreFragment's viewPager from the inflated view and clears
 * it on unbind, failing with an exception if the view is absent or of the wrong type.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class InputMoreFragment_ViewBinding implements Unbinder {
  private InputMoreFragment target;

  public InputMoreFragment_ViewBinding(InputMoreFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InputMoreFragment target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
