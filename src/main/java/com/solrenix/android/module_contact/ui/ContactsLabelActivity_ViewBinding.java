/*
 * Finds the title view and the swipe list of ContactsLabelActivity in a view tree and stores them
 * in its fields, then clears them on unbind. The one-argument constructor starts from the window's
 * decor view. Each lookup is required and throws, naming the field, if the id is missing or has
 * the wrong type.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class ContactsLabelActivity_ViewBinding implements Unbinder {
    private ContactsLabelActivity target;

    public ContactsLabelActivity_ViewBinding(ContactsLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactsLabelActivity_ViewBinding(ContactsLabelActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactsLabelActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mRecycler = null;
    }
}
