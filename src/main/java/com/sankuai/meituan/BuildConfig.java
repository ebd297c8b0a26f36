package com.sankuai.meituan;

/**
 * The build constants that Android's Gradle build generates for the app package; this Maven build
 * has no such step, so they are written here, matching AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.meituan";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "8.2.41";
}
