/*
 * Gives four client platform types fixed numeric codes, stored as strings rather than ints.
 */
package com.quaterio.lib_network.http;

public class HttpType {
    public static final String PC = "4";
    public static final String IOS = "1";
    public static final String ANDROID = "2";
    public static final String H5 = "3";
}
