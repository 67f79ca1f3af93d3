// Stand-in for the AMap 2D map SDK's AMap: keeps the camera centre, zoom and one marker, and has
// its MapView write them out as text. With the own position turned on it reports one fix (the
// stand-in AMapLocationClient's, from system properties; extras errorCode 0 and CityCode = the
// city). A tap on the map is reported at the camera centre.
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.Locale;

public final class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMyLocationChangeListener locationListener;
    private OnMapClickListener clickListener;
    private LatLng center;
    private float zoom = 10;
    private LatLng marker;

    AMap(MapView mapView) {
        this.mapView = mapView;
        center = toLatLng(new AMapLocationClient(mapView.getContext()).getLastKnownLocation());
        mapView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Reports the camera centre, not the tapped point that the AMap SDK passes.
                clickListener.onMapClick(center);
            }
        });
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /**
     * Jumps at once and ignores durationMs, where the AMap SDK animates. onFinish comes on the
     * next main-loop turn, and onCancel is never called.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        if (update.position != null) {
            center = update.position.target;
        }
        zoom = update.zoom;
        redraw();
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    public void clear() {
        marker = null;
        redraw();
    }

    public void addMarker(MarkerOptions options) {
        marker = options.getPosition();
        redraw();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        // Reports one fix only once, while the AMap SDK keeps reporting as the position changes.
        handler.post(() -> {
            AMapLocation fix = new AMapLocationClient(mapView.getContext()).getLastKnownLocation();
            Bundle extras = new Bundle();
            extras.putInt("errorCode", fix.getErrorCode());
            extras.putString("CityCode", fix.getCity());
            fix.setExtras(extras);
            if (locationListener != null) {
                locationListener.onMyLocationChange(fix);
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    private static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void redraw() {
        StringBuilder text = new StringBuilder(String.format(Locale.US, "地图 %.6f, %.6f (%.0f级)",
                center.latitude, center.longitude, zoom));
        if (marker != null) {
            text.append(String.format(Locale.US, "\n标记 %.6f, %.6f", marker.latitude, marker.longitude));
        }
        mapView.show(text.toString());
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
