/*
 * Connects UserMoreDetailsActivity's four view fields to its layout and nulls them on unbind. None
 * of these views gets a click listener.
 */
package com.solrenix.android.module_contact.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class UserMoreDetailsActivity_ViewBinding implements Unbinder {
    private UserMoreDetailsActivity target;

    public UserMoreDetailsActivity_ViewBinding(UserMoreDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field in
     * the message.
     */
    public UserMoreDetailsActivity_ViewBinding(UserMoreDetailsActivity target, View source) {
        this.target = target;

        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llFriendPhone = Utils.findRequiredViewAsType(source, R.id.ll_friend_phone, "field 'llFriendPhone'", LinearLayout.class);
        target.tvFriendPhone = Utils.findRequiredViewAsType(source, R.id.tv_friend_phone, "field 'tvFriendPhone'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    }

    @Override
    public void unbind() {
        UserMoreDetailsActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are left null, so any code that reads tvSign or the others
        // afterwards must allow for null.
        target.tvSign = null;
        target.llFriendPhone = null;
        target.tvFriendPhone = null;
        target.tvSource = null;
    }
}
