package com.sg.brironor.pay.ctcc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.pay.ctcc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidushoujizhushou";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String ctcc = "TOOL1,TOOL2,TOOL3,TOOL4,,,TOOL7,TOOL8,TOOL9,TOOL10,TOOL11,TOOL12,TOOL13,TOOL14,TOOL15,TOOL16,TOOL17,TOOL18";
  public static final String price = "200,600,1500,2000,,,10,2500,3000,1500,600,800,2000,200,10,1400,2100,2800";
}
