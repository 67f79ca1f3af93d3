/*
 * Connects the activity's three bound view fields to views looked up by id in a source view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the source.
 * Unbind can run only once, because a second call finds target null and throws.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class RedRecordActivity_ViewBinding implements Unbinder {
    private RedRecordActivity target;

    public RedRecordActivity_ViewBinding(RedRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedRecordActivity_ViewBinding(RedRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another view type, so the layout must
        // contain all three views.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
          target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
          target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
      }

    @Override
    public void unbind() {
        RedRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
          target.smartRefreshLayout = null;
          target.recyclerView = null;
      }
}
