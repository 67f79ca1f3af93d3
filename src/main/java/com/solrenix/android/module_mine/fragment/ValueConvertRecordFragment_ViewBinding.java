/*
 * Connects ValueConvertRecordFragment to its layout: the constructor finds the list, footer and
 * refresh layout by id and stores them in the fragment's fields, and unbind sets those fields back
 * to null.
 */
package com.solrenix.android.module_mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrenix.android.R;

public class ValueConvertRecordFragment_ViewBinding implements Unbinder {
  private ValueConvertRecordFragment target;

  public ValueConvertRecordFragment_ViewBinding(ValueConvertRecordFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has the wrong type; the quoted text names the
    // field in the message.
    target.rvConvertValueView = Utils.findRequiredViewAsType(source, R.id.rv_convert_value_view, "field 'rvConvertValueView'", RecyclerView.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ValueConvertRecordFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConvertValueView = null;
    target.cfFooter = null;
    target.srlLayout = null;
  }
}
