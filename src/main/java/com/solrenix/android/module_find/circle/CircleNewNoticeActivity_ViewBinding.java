/*
 * Binds the four views of the notice screen to its fields by id, either from a given root or from
 * the activity's decor view. unbind clears those fields and can run only once.
 */
package com.solrenix.android.module_find.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrenix.android.R;

public class CircleNewNoticeActivity_ViewBinding implements Unbinder {
  private CircleNewNoticeActivity target;

  public CircleNewNoticeActivity_ViewBinding(CircleNewNoticeActivity target) {
    // With no explicit root, lookups search the activity's whole window, so the ids must exist
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public CircleNewNoticeActivity_ViewBinding(CircleNewNoticeActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRvNewNoticeView = Utils.findRequiredViewAsType(source, R.id.mRvNewNoticeView, "field 'mRvNewNoticeView'", RecyclerView.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleNewNoticeActivity target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRvNewNoticeView = null;
    target.cfFooter = null;
    target.srlLayout = null;
  }
}
