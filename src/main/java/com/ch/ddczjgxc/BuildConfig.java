package com.ch.ddczjgxc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ch.ddczjgxc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String API_BASE = System.getProperty("api.base", "https://www.shop.example/shopservice/app/ssl/");
  public static final String FILE_BASE = "https://www.shop.example";
  public static final String XG_TAG = "PRO_TAG";
  public static final String WX_APPID = "YOUR_WX_APPID";
  public static final boolean LEO_DEBUG = false;
}
