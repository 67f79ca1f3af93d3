/*
 * Binds the label activity's title view and recycler by view id and clears both fields when
 * unbound.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class SettingContactsLabelActivity_ViewBinding implements Unbinder {
    private SettingContactsLabelActivity target;

    public SettingContactsLabelActivity_ViewBinding(SettingContactsLabelActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SettingContactsLabelActivity_ViewBinding(SettingContactsLabelActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingContactsLabelActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mRecycler = null;
    }
}
