package com.rentatix.sandtaxi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rentatix.sandtaxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "2.2";
  // Fields from build type: release
  public static final String Copyright = "https://www.agency.example/mgov-copyright-policy/?depot_name=Department";
  public static final String Help_URL = "https://portal.example/contactUs";
  public static final String Privacy_policy = "https://www.agency.example/mgov-privacy-policy/?depot_name=Department";
  public static final String SERVER_URL = "https://portal.example/rest/";
  public static final String TC_URL = "https://www.agency.example/mgov-terms-conditions/?depot_name=Sample Office&capital=Sample City";
}
