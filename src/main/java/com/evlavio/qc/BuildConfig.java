package com.evlavio.qc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evlavio.qc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "4.5.7";
  // Fields from build type: release
  public static final String server_protocol = "http://";
  public static final String server_phone = "+910000000000";
  public static final String sms_key = "SMS_KEY_PLACEHOLDER";
  public static final String app_name = "ORLPortal";
  public static final String host_name = System.getProperty("host_name", "203.0.113.10");
  public static final long schema_version = 42L;
  public static final String app_port = System.getProperty("app_port", "80");
}
