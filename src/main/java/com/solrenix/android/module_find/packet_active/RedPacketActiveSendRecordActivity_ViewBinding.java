/*
 * Binds the send record activity's list, refresh layout, header and footer fields to views found
 * by id, and clears them again in unbind. If any of the four is missing from the layout, or has
 * the wrong type, the constructor throws.
 */
package com.solrenix.android.module_find.packet_active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.solrenix.android.R;

public class RedPacketActiveSendRecordActivity_ViewBinding implements Unbinder {
    private RedPacketActiveSendRecordActivity target;

    public RedPacketActiveSendRecordActivity_ViewBinding(RedPacketActiveSendRecordActivity target) {
        // The decor view is the search root, so the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActiveSendRecordActivity_ViewBinding(RedPacketActiveSendRecordActivity target, View source) {
        this.target = target;

        // 发送记录
        target.mRcvSendRecord = Utils.findRequiredViewAsType(source, R.id.rcvSendRecord, "field 'mRcvSendRecord'", RecyclerView.class);

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    public void unbind() {
        RedPacketActiveSendRecordActivity target = this.target;
        // unbind works only once: the target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvSendRecord = null;
        target.refresh = null;
        target.header = null;
        target.footer = null;
    }
}
