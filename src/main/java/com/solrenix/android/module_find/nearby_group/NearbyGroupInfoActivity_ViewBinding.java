/*
 * Connects the activity's annotated view fields to views in its layout and releases them again.
 * The one-argument constructor searches from the window's decor view, and the two-argument
 * constructor looks up each id under the given root. unbind nulls every field and drops the stored
 * target, so it works once per binding.
 */
package com.solrenix.android.module_find.nearby_group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class NearbyGroupInfoActivity_ViewBinding implements Unbinder {
    private NearbyGroupInfoActivity target;

    public NearbyGroupInfoActivity_ViewBinding(NearbyGroupInfoActivity target) {
        // Searching from the decor view requires the layout to be set already; a required view
        // that is not found makes the lookup throw instead of leaving the field null.
        this(target, target.getWindow().getDecorView());
    }

    public NearbyGroupInfoActivity_ViewBinding(NearbyGroupInfoActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        // viewLine is a plain View, so this lookup checks only that the view exists, not its
        // class.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tvGroupDesc, "field 'tvGroupDesc'", TextView.class);
        target.tvGroupSource = Utils.findRequiredViewAsType(source, R.id.tvGroupSource, "field 'tvGroupSource'", TextView.class);
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    }

    @Override
    public void unbind() {
        NearbyGroupInfoActivity target = this.target;
        // Calling unbind a second time throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvDistance = null;
        target.tvLocation = null;
        target.viewLine = null;
        target.tvGroupDesc = null;
        target.tvGroupSource = null;
        target.tvOption = null;
    }
}
