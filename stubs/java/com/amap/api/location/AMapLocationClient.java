// Stand-in for the AMap (Gaode) location SDK's AMapLocationClient. There is no GPS or network
// positioning here: the fix is read from system properties, so each running app can be put at a
// chosen place: location.latitude / location.longitude (degrees, default 39.9042 / 116.4074),
// location.country (default 中国), location.province and location.city (default 北京市).
// startLocation reports that fix once on the main thread; stopLocation drops a fix not yet reported.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(Double.parseDouble(System.getProperty("location.latitude", "39.9042")));
        fix.setLongitude(Double.parseDouble(System.getProperty("location.longitude", "116.4074")));
        fix.setTime(System.currentTimeMillis());
        fix.setCountry(System.getProperty("location.country", "中国"));
        fix.setProvince(System.getProperty("location.province", "北京市"));
        fix.setCity(System.getProperty("location.city", "北京市"));
        return fix;
    }

    private void report() {
        if (listener != null) {
            listener.onLocationChanged(getLastKnownLocation());
        }
    }
}
