package com.alronor.emotionvalue;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "qxjz.china.com";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.10";
  public static final String FLAVOR = "vivo";
  public static final String BASE_URL = "https://api.backend.example/";

  public static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";

  public static final String APPLET_APP_ID = "YOUR_APPLET_APP_ID";

  public static final boolean IS_DEBUG_MODE = false;
  public static final boolean SHOW_DEBUG_ENTRY = false;
}
