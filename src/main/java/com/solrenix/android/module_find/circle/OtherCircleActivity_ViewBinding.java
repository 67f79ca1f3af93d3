/*
 * Binds the views of OtherCircleActivity's layout to the activity's fields and clears them again.
 * The constructor looks up each view by id in a source view and assigns it to the matching field.
 * unbind() later nulls those same fields and can run only once per binding. A maintainer adding a
 * field to the activity must add both a lookup and a matching null assignment here.
 */
package com.solrenix.android.module_find.circle;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;

public class OtherCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private OtherCircleActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content; the window must already have its content set.
   */
  public OtherCircleActivity_ViewBinding(OtherCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherCircleActivity_ViewBinding(OtherCircleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.chHeader = Utils.findRequiredViewAsType(source, R.id.ch_header, "field 'chHeader'", ClassicsHeader.class);
    target.rvCircleList = Utils.findRequiredViewAsType(source, R.id.rv_circle_list, "field 'rvCircleList'", SwipeRecyclerView.class);
    target.vsNoData = Utils.findRequiredViewAsType(source, R.id.vs_no_data, "field 'vsNoData'", ViewStub.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", SendDeleteEventEditText.class);
    target.emoJiInput = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'emoJiInput'", ImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.include_bottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'include_bottom'");
  }

  @Override
  public void unbind() {
    OtherCircleActivity target = this.target;
    // A second unbind() fails loudly here instead of silently nulling fields on a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chHeader = null;
    target.rvCircleList = null;
    target.vsNoData = null;
    target.cfFooter = null;
    target.srlLayout = null;
    target.mTitleView = null;
    target.input = null;
    target.emoJiInput = null;
    target.picture = null;
    target.send = null;
    target.llRootView = null;
    target.content = null;
    target.include_bottom = null;
  }
}
