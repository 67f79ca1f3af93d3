// Stand-in for the AMap (Gaode) location SDK's AMapLocationClientOption. The stand-in client's
// position never changes, so it reports one fix per startLocation whatever is set here.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setInterval(long intervalMs) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        return this;
    }
}
