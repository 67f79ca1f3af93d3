/*
 * Connects LoginActivity's fields to the views in its layout and sends their clicks to the
 * activity's OnViewClick. The constructor finds each view by id, casts it to the field's type,
 * stores it on the activity, and keeps its own reference for the six clickable ones. unbind undoes
 * this: it clears the activity fields and removes the listeners, and it may be called only once.
 */
package com.solrenix.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View llTitleBackView;
    private View tvAppLoginView;
    private View tvTmgLoginView;
    private View userAgreementView;
    private View privacyPolicyView;
    private View serverView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the source view; the description
        // string only makes that error readable.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'OnViewClick'");
        target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", RelativeLayout.class);
        llTitleBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does
        // not, for example, start two login pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        // The title text has no click handler, so it gets no listener and no stored view
        // reference.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_app_login, "field 'tvAppLogin' and method 'OnViewClick'");
        target.tvAppLogin = Utils.castView(view, R.id.tv_app_login, "field 'tvAppLogin'", TextView.class);
        tvAppLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tmg_login, "field 'tvTmgLogin' and method 'OnViewClick'");
        target.tvTmgLogin = Utils.castView(view, R.id.tv_tmg_login, "field 'tvTmgLogin'", TextView.class);
        tvTmgLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'OnViewClick'");
        target.userAgreement = Utils.castView(view, R.id.userAgreement, "field 'userAgreement'", TextView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'OnViewClick'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.server, "field 'server' and method 'OnViewClick'");
        target.server = Utils.castView(view, R.id.server, "field 'server'", ImageView.class);
        serverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because target is cleared at the start of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to the views once the bindings are
        // released.
        target.llTitleBack = null;
        target.tvTitleText = null;
        target.tvAppLogin = null;
        target.tvTmgLogin = null;
        target.userAgreement = null;
        target.privacyPolicy = null;
        target.server = null;

        // Each listener's doClick refers to the activity, so clearing the listeners stops the
        // views from keeping the activity reachable.
        llTitleBackView.setOnClickListener(null);
        llTitleBackView = null;
        tvAppLoginView.setOnClickListener(null);
        tvAppLoginView = null;
        tvTmgLoginView.setOnClickListener(null);
        tvTmgLoginView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        serverView.setOnClickListener(null);
        serverView = null;
    }
}
