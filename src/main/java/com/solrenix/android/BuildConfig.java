package com.solrenix.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.solrenix.android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "server1Version";
    public static final int VERSION_CODE = 53;
    public static final String VERSION_NAME = "3.0.0";
}
