package com.sg.dormelia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.dormelia.baidu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidushoujizhushou";
  public static final int VERSION_CODE = 205;
  public static final String VERSION_NAME = "2.0.5";
}
