/*
 * Connects ApplyFriendActivity's three view fields to the views in its layout and clears them
 * again on unbind.
 */
package com.solrenix.android.module_contact.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ApplyFriendActivity_ViewBinding implements Unbinder {
    private ApplyFriendActivity target;

    public ApplyFriendActivity_ViewBinding(ApplyFriendActivity target) {
        // The one-argument form searches the whole window, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyFriendActivity_ViewBinding(ApplyFriendActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", EditText.class);
        target.applyMsg = Utils.findRequiredViewAsType(source, R.id.apply_msg, "field 'applyMsg'", EditText.class);
    }

    @Override
    public void unbind() {
        ApplyFriendActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.memo = null;
        target.applyMsg = null;
    }
}
