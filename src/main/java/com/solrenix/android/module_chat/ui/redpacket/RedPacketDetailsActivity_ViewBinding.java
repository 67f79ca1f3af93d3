/*
 * Binds the four annotated view fields of RedPacketDetailsActivity from the window's decor view,
 * or from a given root, and clears them again in unbind. The header views are not bound here,
 * because the activity looks them up itself in the inflated header.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class RedPacketDetailsActivity_ViewBinding implements Unbinder {
    private RedPacketDetailsActivity target;

    public RedPacketDetailsActivity_ViewBinding(RedPacketDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketDetailsActivity_ViewBinding(RedPacketDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another type, and the quoted field name
        // identifies which binding failed.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.redRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'redRecyclerView'", SwipeRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: a second call throws, because target has already been set to
        // null.
        RedPacketDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.redRecyclerView = null;
        target.smartRefreshLayout = null;
        target.tvTip = null;
    }
}
