/*
 * ButterKnife binder for InputEmoticonFragment: looks up the pager and tab layout in the inflated
 * view and assigns them to the fragment's fields, then clears them on unbind.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;
import com.solrenix.android.view.EmoticonTabLayout;

public class InputEmoticonFragment_ViewBinding implements Unbinder {
  private InputEmoticonFragment target;

  public InputEmoticonFragment_ViewBinding(InputEmoticonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the given type; the string names the field in that error.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    target.mTabEmoticonLayout = Utils.findRequiredViewAsType(source, R.id.tabEmoticonLayout, "field 'mTabEmoticonLayout'", EmoticonTabLayout.class);
  }

  @Override
  public void unbind() {
    InputEmoticonFragment target = this.target;
    // unbind works once; a second call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTabEmoticonLayout = null;
  }
}
