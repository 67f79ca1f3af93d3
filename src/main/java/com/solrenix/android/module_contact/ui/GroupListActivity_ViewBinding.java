/*
 * Finds the four views that GroupListActivity binds in a view tree and stores them in its fields.
 * It also wires the back view's clicks to onViewClicked. view7f090089 keeps that back view, so
 * unbind can detach its listener as well as clear the fields. Each lookup is required and throws,
 * naming the field, if the id is missing or has the wrong type. unbind may run only once; a second
 * call throws.
 */
package com.solrenix.android.module_contact.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class GroupListActivity_ViewBinding implements Unbinder {
    private GroupListActivity target;

    /**
     * Holds the back view only so unbind can remove the click listener set on it.
     */
    private View view7f090089;

    public GroupListActivity_ViewBinding(GroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
        this.target = target;

        View view;
        target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", ClearEditText.class);
        // The field is looked up once, cast to TextView, and the same view gets the click listener
        // below.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f090089 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first click has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", SwipeRecyclerView.class);
        target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        GroupListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchKey = null;
        target.back = null;
        target.list = null;
        target.mu = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the cleared target.
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
