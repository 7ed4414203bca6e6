package appconfig;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "player_premium";
    public static final String LIBRARY_PACKAGE_NAME = "com.pandora.ttsdk";
}
