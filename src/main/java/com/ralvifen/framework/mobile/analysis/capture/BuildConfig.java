package com.ralvifen.framework.mobile.analysis.capture;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralvifen.framework.mobile.analysis.capture";
  public static final String BUILD_TYPE = "release";
  public static final String ANS_SDK_VERSION = "3.0.24";
}
