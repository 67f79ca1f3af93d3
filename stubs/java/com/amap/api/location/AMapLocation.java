// Stand-in for the AMap (Gaode) location SDK's AMapLocation: a fix (an android.location.Location)
// with its error code and country, province and city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;

    /**
     * Always 0 in this stub, which has no setErrorCode, unlike the AMap SDK, so no failure code is
     * ever reported.
     */
    private int errorCode = LOCATION_SUCCESS;
    private String country;
    private String province;
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", latitude=" + getLatitude() + ", longitude="
                + getLongitude() + ", country=" + country + ", province=" + province + ", city=" + city + "}";
    }
}
