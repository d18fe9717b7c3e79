package com.norvidor.lib_data_download;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.norvidor.lib_data_download";
  public static final String BUILD_TYPE = "debug";
}
