/*
 * Connects InvitationFriendActivity to its layout through ButterKnife. The constructor finds five
 * views and stores them in the activity's fields. It then finds six clickable views and gives each
 * one a debouncing listener that forwards to the activity's OnClickView. This class keeps its own
 * references to those six views so that unbind can detach their listeners. Every lookup is
 * required, so the constructor only works once the activity's content view exists, and unbind may
 * be called once only.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

/**
 * Holds the activity until unbind runs; a null target marks the bindings as cleared.
 */
public class InvitationFriendActivity_ViewBinding implements Unbinder {
    private InvitationFriendActivity target;

    /**
     * These six click views are kept only so unbind can remove their listeners; each one matches
     * one id looked up in the constructor.
     */
    private View viewInviteShareLink;

    private View viewInviteShareQq;

    private View viewInviteShareCircle;

    private View viewInviteSharePosters;

    private View viewInviteShareWx;

    private View viewCopyCode;

    public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationFriendActivity_ViewBinding(final InvitationFriendActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
        // Field names differ from layout ids here: tvSuccessSize reads tvInviteCount, and
        // tvValueSize reads tvInviteRewardValue.
        target.tvSuccessSize = Utils.findRequiredViewAsType(source, R.id.tvInviteCount, "field 'tvSuccessSize'", TextView.class);
        target.tvValueSize = Utils.findRequiredViewAsType(source, R.id.tvInviteRewardValue, "field 'tvValueSize'", TextView.class);
        target.rcvPostersView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvPostersView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvInviteShareLink, "method 'OnClickView'");
        viewInviteShareLink = view;
        // All six views call the same OnClickView, so the activity must tell them apart by the
        // view passed in; the debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInviteShareQq, "method 'OnClickView'");
        viewInviteShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInviteShareWx, "method 'OnClickView'");
        viewInviteShareWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInviteShareCircle, "method 'OnClickView'");
        viewInviteShareCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInviteSharePosters, "method 'OnClickView'");
        viewInviteSharePosters = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCopyCode, "method 'OnClickView'");
        viewCopyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationFriendActivity target = this.target;
        // A second unbind fails here rather than running into the fields already set to null
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvInviteCode = null;
        target.tvSuccessSize = null;
        target.tvValueSize = null;
        target.rcvPostersView = null;

        // Detaching the anonymous listeners, which hold the activity, stops these views from
        // keeping it reachable.
        viewInviteShareLink.setOnClickListener(null);
        viewInviteShareLink = null;
        viewInviteShareQq.setOnClickListener(null);
        viewInviteShareQq = null;
        viewInviteShareWx.setOnClickListener(null);
        viewInviteShareWx = null;
        viewInviteShareCircle.setOnClickListener(null);
        viewInviteShareCircle = null;
        viewInviteSharePosters.setOnClickListener(null);
        viewInviteSharePosters = null;
        viewCopyCode.setOnClickListener(null);
        viewCopyCode = null;
    }
}
