/*
 * Binds OpenMusicActivity's six @BindView fields to views found in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source, so the
 * layout must already be set. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails when an id is missing or the view has the wrong type.
 */
package com.solrenix.android.module_chat.ui.open_file;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class OpenMusicActivity_ViewBinding implements Unbinder {
  private OpenMusicActivity target;

  public OpenMusicActivity_ViewBinding(OpenMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMusicActivity_ViewBinding(OpenMusicActivity target, View source) {
    this.target = target;

    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.ivPaly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'ivPaly'", ImageView.class);
    target.sbProgressControl = Utils.findRequiredViewAsType(source, R.id.sbProgressControl, "field 'sbProgressControl'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    OpenMusicActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and every bound view field leaves no references from the activity to its
    // views.
    this.target = null;

    target.fileName = null;
    target.ivPaly = null;
    target.sbProgressControl = null;
    target.tvCurrentTime = null;
    target.tvAllTime = null;
    target.titleView = null;
  }
}
