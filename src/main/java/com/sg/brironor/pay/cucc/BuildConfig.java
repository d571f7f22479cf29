package com.sg.brironor.pay.cucc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.pay.cucc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidushoujizhushou";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String channelid = "00000000";
  public static final String cucc = "001,002,003,004,,,007,008,009,010,011,012,013,014,015,016,017,018";
  public static final String cuccmonth = null;
  public static final String price = "200,600,1500,2000,,,10,2500,3000,1500,600,800,2000,200,10,1400,2100,2800";
}
