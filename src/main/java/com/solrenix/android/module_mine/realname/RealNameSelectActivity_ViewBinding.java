/*
 * Binds RealNameSelectActivity's title view and its two option texts from the layout. Taps on both
 * options reach onViewClick through a DebouncingOnClickListener, which ignores rapid repeats. The
 * option views are kept so unbind can detach their listeners; unbind also nulls the activity's
 * fields and throws if it runs a second time.
 */
package com.solrenix.android.module_mine.realname;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class RealNameSelectActivity_ViewBinding implements Unbinder {
  private RealNameSelectActivity target;

  private View viewTvChain;

  private View viewTvOther;

  public RealNameSelectActivity_ViewBinding(RealNameSelectActivity target) {
    // The decor view is the lookup root, so these ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameSelectActivity_ViewBinding(final RealNameSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // If the id is absent, the lookup throws with the field and the method named in the message,
    // so a layout without these ids fails at binding time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_chain, "field 'tvChain' and method 'onViewClick'");
    target.tvChain = Utils.castView(view, R.id.tv_chain, "field 'tvChain'", TextView.class);
    viewTvChain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.titleView = null;
    target.tvChain = null;
    target.tvOther = null;

    viewTvChain.setOnClickListener(null);
    viewTvChain = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
