package com.mi.global.pocobbs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mi.global.pocobbs";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10109;
  public static final String VERSION_NAME = "1.1.9";
  public static final String serverenv = "product";
}
