/*
 * Connects PhoneLoginFragment to its layout: it fills the annotated fields from the inflated view
 * and attaches debounced click listeners on the login and retry views, both routed to
 * onViewClicked. unbind clears the fields and listeners and throws if called a second time.
 */
package com.solrenix.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.solrenix.android.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
    private PhoneLoginFragment target;

    /**
     * Kept so unbind can detach the login view's listener.
     */
    private View view7f090307;
    /**
     * Kept so unbind can detach the retry view's listener.
     */
    private View view7f0903ed;

    public PhoneLoginFragment_ViewBinding(PhoneLoginFragment target, View source) {
        this.target = target;

        View view;
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", ClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
        // The retry view is both a bound field and a click target, so it is looked up with
        // findRequiredView and then cast.
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
        target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
        view7f0903ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginFragment target = this.target;
        // target is nulled right after this check, making unbind a one-time call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.error = null;
        target.login = null;
        target.phoneNum = null;
        target.code = null;
        target.retry = null;

        // Removing the listeners drops their references to the fragment.
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
    }
}
