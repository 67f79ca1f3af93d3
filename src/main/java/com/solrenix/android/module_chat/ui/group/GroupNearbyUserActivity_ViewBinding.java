/*
 * Binds GroupNearbyUserActivity's title and list fields to views found by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. findRequiredViewAsType requires each id to exist with the declared type. unbind drops
 * the target first, so a second call throws IllegalStateException.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class GroupNearbyUserActivity_ViewBinding implements Unbinder {
    private GroupNearbyUserActivity target;

    public GroupNearbyUserActivity_ViewBinding(GroupNearbyUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupNearbyUserActivity_ViewBinding(GroupNearbyUserActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mNearbyListView = Utils.findRequiredViewAsType(source, R.id.mNearbyListView, "field 'mNearbyListView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupNearbyUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mNearbyListView = null;
    }
}
