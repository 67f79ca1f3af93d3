/*
 * Binds GroupPersonActivity's five view fields to views found by id under a root view, and sets
 * them to null on unbind. The one-argument constructor uses the activity window's decor view as
 * that root, so the layout must already be set. Each findRequiredViewAsType call needs the id to
 * exist with the declared type, and it puts the quoted field name in its error. unbind clears the
 * target reference first, so calling it a second time throws IllegalStateException.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class GroupPersonActivity_ViewBinding implements Unbinder {
    private GroupPersonActivity target;

    public GroupPersonActivity_ViewBinding(GroupPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupPersonActivity_ViewBinding(GroupPersonActivity target, View source) {
        this.target = target;

        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearEditText.class);
        target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", RecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        GroupPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.contacts = null;
        target.dialog = null;
        target.sideBar = null;
        target.titleView = null;
    }
}
