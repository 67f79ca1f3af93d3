/*
 * Connects AccountLoginFragment to its layout: each annotated field is filled from the inflated
 * view, and the forgot-password, login and show-password views get click listeners that all call
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.solrenix.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.solrenix.android.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AccountLoginFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View view7f090172;
    private View view7f090307;
    private View view7f090456;

    public AccountLoginFragment_ViewBinding(AccountLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onViewClicked'");
        target.forgetPwd = Utils.castView(view, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
        view7f090172 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so one tap cannot
        // request login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.show_pwd, "field 'showPwd' and method 'onViewClicked'");
        target.showPwd = Utils.castView(view, R.id.show_pwd, "field 'showPwd'", TextView.class);
        view7f090456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smsTips = Utils.findRequiredViewAsType(source, R.id.sms_tips, "field 'smsTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountLoginFragment target = this.target;
        // A second call throws instead of silently detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetPwd = null;
        target.error = null;
        target.login = null;
        target.phoneNum = null;
        target.pwd = null;
        target.showPwd = null;
        target.smsTips = null;

        // Detaching the listeners drops their references to the fragment.
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f090456.setOnClickListener(null);
        view7f090456 = null;
    }
}
