/*
 * Binds MyTeamActivity's view fields to views found by id under a root view and wires three of
 * them to onViewClicked. The one-argument constructor uses the activity's decor view as that root.
 * unbind reverses the work: it clears every field, detaches the three click listeners and marks
 * the binding as used, so a second call fails.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what makes a repeated unbind throw.
     */
    private MyTeamActivity target;

    /**
     * Keeps the clickable views apart from the typed fields so unbind can still remove their
     * listeners after the activity's fields are nulled.
     */
    private View ivCopyView;
    private View llMyInviteView;
    private View llMyRangerView;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // exception message names the field it was meant for.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // Lookup and cast are separate steps here so the raw view can be kept in ivCopyView and
        // given a listener. The same pattern repeats for the two row layouts below.
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
        target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        this.ivCopyView = view;
        // The debouncing listener drops a click that comes right after another one has been
        // handled. A quick double tap on copy then gives one copy and one toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", RelativeLayout.class);
        target.tvMyInvite = Utils.findRequiredViewAsType(source, R.id.tv_my_invite, "field 'tvMyInvite'", TextView.class);
        // The invite row forwards to onViewClicked, which opens MyInviteActivity.
        view = Utils.findRequiredView(source, R.id.ll_my_invite, "field 'llMyInvite' and method 'onViewClicked'");
        target.llMyInvite = Utils.castView(view, R.id.ll_my_invite, "field 'llMyInvite'", LinearLayout.class);
        this.llMyInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyRanger = Utils.findRequiredViewAsType(source, R.id.tv_my_ranger, "field 'tvMyRanger'", TextView.class);
        // The ranger row forwards to onViewClicked, which opens the tips dialog.
        view = Utils.findRequiredView(source, R.id.ll_my_ranger, "field 'llMyRanger' and method 'onViewClicked'");
        target.llMyRanger = Utils.castView(view, R.id.ll_my_ranger, "field 'llMyRanger'", LinearLayout.class);
        this.llMyRangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivInvitePhoto = Utils.findRequiredViewAsType(source, R.id.iv_invite_photo, "field 'ivInvitePhoto'", ImageView.class);
        target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
        target.tvInviteId = Utils.findRequiredViewAsType(source, R.id.tv_invite_id, "field 'tvInviteId'", TextView.class);
        target.tvInviteSize = Utils.findRequiredViewAsType(source, R.id.tv_invite_size, "field 'tvInviteSize'", TextView.class);
        target.llInviteLayout = Utils.findRequiredViewAsType(source, R.id.ll_invite_layout, "field 'llInviteLayout'", LinearLayout.class);
        target.llInviteNoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_invite_none_layout, "field 'llInviteNoneLayout'", LinearLayout.class);
        target.ivRangerPhoto = Utils.findRequiredViewAsType(source, R.id.iv_ranger_photo, "field 'ivRangerPhoto'", ImageView.class);
        target.tvRangerName = Utils.findRequiredViewAsType(source, R.id.tv_ranger_name, "field 'tvRangerName'", TextView.class);
        target.tvRangerId = Utils.findRequiredViewAsType(source, R.id.tv_ranger_id, "field 'tvRangerId'", TextView.class);
        target.tvRangerSize = Utils.findRequiredViewAsType(source, R.id.tv_ranger_size, "field 'tvRangerSize'", TextView.class);
        target.llRangerLayout = Utils.findRequiredViewAsType(source, R.id.ll_ranger_layout, "field 'llRangerLayout'", LinearLayout.class);
        target.llRangerNoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_ranger_none_layout, "field 'llRangerNoneLayout'", LinearLayout.class);
        target.adContainerLayout = Utils.findRequiredViewAsType(source, R.id.ad_container_layout, "field 'adContainerLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // Fails fast on a second unbind instead of touching an activity that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field, so code that runs in the activity after unbind sees null
        // instead of old views.
        target.titleView = null;
        target.ivUserHead = null;
        target.ivUserIcon = null;
        target.rvView = null;
        target.tvNickname = null;
        target.tvUserId = null;
        target.tvMyCode = null;
        target.tvInviteCode = null;
        target.ivCopy = null;
        target.llUserInfo = null;
        target.tvMyInvite = null;
        target.llMyInvite = null;
        target.tvMyRanger = null;
        target.llMyRanger = null;
        target.ivInvitePhoto = null;
        target.tvInviteName = null;
        target.tvInviteId = null;
        target.tvInviteSize = null;
        target.llInviteLayout = null;
        target.llInviteNoneLayout = null;
        target.ivRangerPhoto = null;
        target.tvRangerName = null;
        target.tvRangerId = null;
        target.tvRangerSize = null;
        target.llRangerLayout = null;
        target.llRangerNoneLayout = null;
        target.adContainerLayout = null;

        // Removes the listeners so the views no longer hold anonymous objects that reference the
        // activity. The view fields are then cleared as well.
        this.ivCopyView.setOnClickListener(null);
        this.ivCopyView = null;
        this.llMyInviteView.setOnClickListener(null);
        this.llMyInviteView = null;
        this.llMyRangerView.setOnClickListener(null);
        this.llMyRangerView = null;
    }
}
