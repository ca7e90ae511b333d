package com.elvaren.momarsd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.elvaren.momarsd";
  public static final String BUILD_TYPE = "release";
    public static final String GRADLE_DEPENDENCIES = BUILD_TYPE;
    public static final String MOMARS_VERSION = "2.1.8.1";
    public static final String BUILD_TIME = "2024/01/17 15:44";
}
