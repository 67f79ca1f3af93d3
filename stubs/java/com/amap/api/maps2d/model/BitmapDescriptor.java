// Stand-in for the AMap 2D map SDK's BitmapDescriptor: a marker or location icon. The stand-in map
// draws no icons, so it carries nothing.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
