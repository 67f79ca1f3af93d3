/*
 * Owns at most one location client at a time. init stores the application context; start builds a
 * new client with continuous mode, the interval and address options, and hands results to the
 * listener; stop stops and destroys the client. It can also check whether the system GPS and
 * network providers are off and open the system location settings.
 */
package com.quaterio.lib_base.manager.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：start 开始连续定位（每 2 秒一次，带地址），结果交给监听；stop 结束并释放。
 */
public class LocationManager {

    /**
     * Milliseconds between fixes in continuous mode.
     */
    private static final long LOCATION_INTERVAL = 2000L;

    private volatile static LocationManager mInstance;

    private Context mContext;
    private AMapLocationClient mLocationClient;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (mInstance == null) {
            synchronized (LocationManager.class) {
                if (mInstance == null) {
                    mInstance = new LocationManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Must run before start, because start builds the client from this context.
        mContext = context.getApplicationContext();
    }

    /**
     * 开始定位。已在定位时先结束上一次，新的监听替换旧的。
     */
    public void start(AMapLocationListener listener) {
        // Stopping first releases any running client, so a repeated start never leaves an old
        // client reporting to an old listener.
        stop();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(false);
        option.setInterval(LOCATION_INTERVAL);
        option.setNeedAddress(true);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field makes a second stop a no-op.
            mLocationClient = null;
        }
    }

    /**
     * 系统定位服务（GPS 与网络定位）是否都关着
     */
    public boolean isLocationNotEnabled(Context context) {
        android.location.LocationManager locationManager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            // Without a location service, the answer is "not enabled".
            return true;
        }
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        // GPS off with network on gives false; only both off gives true.
        return !gps && !network;
    }

    /**
     * 打开系统的定位服务设置页
     */
    public void launcherLocationService(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // Devices without a location-settings screen get the general settings screen instead.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
