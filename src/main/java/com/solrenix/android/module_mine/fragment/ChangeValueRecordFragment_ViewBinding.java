/*
 * Binds the views of ChangeValueRecordFragment's layout to its fields and wires its two clickable
 * text views to OnClickView. The constructor looks up each view by id with ButterKnife's required
 * lookups and keeps the two clickable views, so that unbind can remove their listeners. unbind
 * nulls every bound field on the fragment, drops the target, and throws IllegalStateException if
 * it is called a second time.
 */
package com.solrenix.android.module_mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrenix.android.R;

public class ChangeValueRecordFragment_ViewBinding implements Unbinder {
  private ChangeValueRecordFragment target;

  /**
   * Kept only so unbind can detach the click listeners that the constructor sets.
   */
  private View tvBindTmgView;
  private View tvOpenTmgView;

  @UiThread
  public ChangeValueRecordFragment_ViewBinding(final ChangeValueRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvChangeValueView = Utils.findRequiredViewAsType(source, R.id.rv_change_value_view, "field 'rvChangeValueView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_tmg, "field 'tvBindTmg' and method 'OnClickView'");
    target.tvBindTmg = Utils.castView(view, R.id.tv_bind_tmg, "field 'tvBindTmg'", TextView.class);
    tvBindTmgView = view;
    // Forwards each click to OnClickView with the clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }
    });
    target.llBindTmg = Utils.findRequiredViewAsType(source, R.id.ll_bind_tmg, "field 'llBindTmg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_tmg, "field 'tvOpenTmg' and method 'OnClickView'");
    target.tvOpenTmg = Utils.castView(view, R.id.tv_open_tmg, "field 'tvOpenTmg'", TextView.class);
    tvOpenTmgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }
    });
    target.llOpenTmg = Utils.findRequiredViewAsType(source, R.id.ll_open_tmg, "field 'llOpenTmg'", LinearLayout.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeValueRecordFragment target = this.target;
    // A null target means unbind has already run, so a second call fails instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChangeValueView = null;
    target.tvBindTmg = null;
    target.llBindTmg = null;
    target.tvOpenTmg = null;
    target.llOpenTmg = null;
    target.cfFooter = null;
    target.srlLayout = null;

    tvBindTmgView.setOnClickListener(null);
    tvBindTmgView = null;
    tvOpenTmgView.setOnClickListener(null);
    tvOpenTmgView = null;
  }
}
