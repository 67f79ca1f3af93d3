/*
 * Finds each of the six views that ApplyGroupInfoActivity marks with @BindView in a view tree and
 * stores them in its fields, then clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root. Each lookup is required: a
 * missing id or a view of another type throws an exception that names the field.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ApplyGroupInfoActivity_ViewBinding implements Unbinder {
    private ApplyGroupInfoActivity target;

    public ApplyGroupInfoActivity_ViewBinding(ApplyGroupInfoActivity target) {
        // This uses the whole window, so it must run after the layout has been set; otherwise the
        // ids are not found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyGroupInfoActivity_ViewBinding(ApplyGroupInfoActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    }

    @Override
    public void unbind() {
        ApplyGroupInfoActivity target = this.target;
        // unbind may run only once per binding; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvNickName = null;
        target.tvMessage = null;
        target.btnApply = null;
    }
}
