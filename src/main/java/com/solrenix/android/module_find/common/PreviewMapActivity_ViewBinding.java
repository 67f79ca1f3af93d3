/*
 * Connects the views in PreviewMapActivity's layout to its annotated fields and routes clicks on
 * the back, select-map and locate views to onViewClick through debounced listeners. The
 * constructor must run after the activity's content view is set, because every lookup is required.
 * unbind reverses the work once: it clears the fields and detaches the three listeners it kept
 * references to.
 */
package com.solrenix.android.module_find.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.solrenix.android.R;

public class PreviewMapActivity_ViewBinding implements Unbinder {
    private PreviewMapActivity target;

    private View ivBackView;
    private View ivSelectMapView;
    private View ivMyLocationView;

    public PreviewMapActivity_ViewBinding(PreviewMapActivity target) {
        // The window's decor view acts as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewMapActivity_ViewBinding(final PreviewMapActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception thrown when the view is absent or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept so that unbind can detach its listener.
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // These views have no click handler and are only looked up and cast to their field types.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_map, "field 'ivSelectMap' and method 'onViewClick'");
        target.ivSelectMap = Utils.castView(view, R.id.iv_select_map, "field 'ivSelectMap'", ImageView.class);
        ivSelectMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMyLocation, "field 'ivMyLocation' and method 'onViewClick'");
        target.ivMyLocation = Utils.castView(view, R.id.ivMyLocation, "field 'ivMyLocation'", ImageView.class);
        ivMyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewMapActivity target = this.target;
        // A second call throws here, because the first call nulls target before it clears
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mMapView = null;
        target.tvAddressName = null;
        target.tvAddress = null;
        target.ivSelectMap = null;
        target.ivMyLocation = null;

        // Removing the listeners breaks the reference from each view back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSelectMapView.setOnClickListener(null);
        ivSelectMapView = null;
        ivMyLocationView.setOnClickListener(null);
        ivMyLocationView = null;
    }
}
