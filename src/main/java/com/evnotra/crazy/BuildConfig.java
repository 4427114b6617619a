package com.evnotra.crazy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evnotra.crazy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19080901;
  public static final String VERSION_NAME = "8.2.2";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
  public static final int EVN = 3;
  public static final boolean SHOW_RECOMMOND = true;
}
