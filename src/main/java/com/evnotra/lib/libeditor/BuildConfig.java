package com.evnotra.lib.libeditor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evnotra.lib.libeditor";
  public static final String BUILD_TYPE = "release";
}
