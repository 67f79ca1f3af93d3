/*
 * Holds an int named can and a location_prefix string; the plain getters and setters store and
 * return both values unchanged.
 */
package com.quaterio.lib_network.bean.find.nearby;

public class CanChangeGroupLocation {

    private int can;
    private String location_prefix;

    public int getCan() {
        return can;
    }

    public void setCan(int can) {
        this.can = can;
    }

    public String getLocation_prefix() {
        return location_prefix;
    }

    public void setLocation_prefix(String location_prefix) {
        this.location_prefix = location_prefix;
    }
}
