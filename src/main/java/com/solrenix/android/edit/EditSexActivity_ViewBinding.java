/*
 * Binds EditSexActivity's title, the two check icons and the two gender rows from a root view.
 * Clicks on either row go to onClickView through debouncing listeners. unbind nulls every bound
 * field and removes both row listeners, and a second call throws IllegalStateException.
 */
package com.solrenix.android.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class EditSexActivity_ViewBinding implements Unbinder {
  private EditSexActivity target;

  /**
   * Keeps the boy row so unbind can remove its listener; view7f090409 holds the girl row for the
   * same reason.
   */
  private View view7f090405;

  private View view7f090409;

  public EditSexActivity_ViewBinding(EditSexActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditSexActivity_ViewBinding(final EditSexActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.ivBoyCheck = Utils.findRequiredViewAsType(source, R.id.iv_boy_check, "field 'ivBoyCheck'", ImageView.class);
    // Looked up as a plain View because it is both the rlBoy field and a click source; the girl
    // row below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onClickView'");
    target.rlBoy = Utils.castView(view, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivGirlCheck = Utils.findRequiredViewAsType(source, R.id.iv_girl_check, "field 'ivGirlCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onClickView'");
    target.rlGirl = Utils.castView(view, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitleView = null;
    target.ivBoyCheck = null;
    target.rlBoy = null;
    target.ivGirlCheck = null;
    target.rlGirl = null;

    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
  }
}
