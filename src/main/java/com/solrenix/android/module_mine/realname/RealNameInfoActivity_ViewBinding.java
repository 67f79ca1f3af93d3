/*
 * Looks up the info screen's title view and its three text views by id and assigns them to the
 * activity's fields; none of them gets a listener, so unbind only has to null the four fields.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the given class, naming the
   * quoted field in the message.
   */
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    target.tvInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tvInfoNumber'", TextView.class);
    target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameInfoActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvInfoType = null;
    target.tvInfoNumber = null;
    target.tvInfoTime = null;
  }
}
