/*
 * Attaches AddFriendActivity's views to its fields and sends clicks on back, ll_add_contacts and
 * ll_add_scan to onViewClicked, matching the id list of that method's @OnClick. The window
 * constructor resolves ids from the decor view; the two-argument one resolves them from any root
 * given. Every lookup is required, so a missing id stops construction. The three clickable views
 * are kept so unbind can remove their listeners. unbind clears all seven fields and refuses a
 * second call.
 */
package com.solrenix.android.module_chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.solrenix.android.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * Held only so unbind can detach the listener from the back view; the next two fields do the
     * same for the two add-option rows.
     */
    private View view6f5;
    private View view95e;
    private View view964;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // searchKey gets no listener here; its text-change and editor-action listeners are
        // attached in the activity's initView.
        target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view6f5 = view;
        // The debouncing listener passes the clicked view on, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_contacts, "field 'llAddContacts' and method 'onViewClicked'");
        target.llAddContacts = Utils.castView(view, R.id.ll_add_contacts, "field 'llAddContacts'", LinearLayout.class);
        view95e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_scan, "field 'llAddScan' and method 'onViewClicked'");
        target.llAddScan = Utils.castView(view, R.id.ll_add_scan, "field 'llAddScan'", LinearLayout.class);
        view964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAddLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_layout, "field 'llAddLayout'", LinearLayout.class);
        // The RecyclerView is bound bare; its layout manager and adapter are set in initView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and nulling the target first means a repeated call hits the null check and
        // throws.
        AddFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchKey = null;
        target.back = null;
        target.llAddContacts = null;
        target.llAddScan = null;
        target.llAddLayout = null;
        target.list = null;
        target.mu = null;

        // Detaching the listeners drops their reference to the activity before the stored view
        // references are released.
        view6f5.setOnClickListener(null);
        view6f5 = null;
        view95e.setOnClickListener(null);
        view95e = null;
        view964.setOnClickListener(null);
        view964 = null;
    }
}
