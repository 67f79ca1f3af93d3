// Stand-in for the AMap (Gaode) location SDK's AMapLocationListener: receives fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
