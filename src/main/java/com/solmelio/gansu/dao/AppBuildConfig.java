/*
 * Constants for a release, non-debug build: the application id, library package name, an empty
 * flavor, and the version code and name.
 */
package com.solmelio.gansu.dao;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.dao";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.dao";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200710;
  public static final String VERSION_NAME = "1.4.5";
}
