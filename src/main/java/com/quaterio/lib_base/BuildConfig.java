package com.quaterio.lib_base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quaterio.lib_base";
  public static final String BUILD_TYPE = "release";
  public static final String BUGLY_KEY = "YOUR_BUGLY_APP_ID";
}
