package downloader.startup;

/**
 * Holds two compile-time int constants: VERSION_CODE and FLAG_ENABLED.
 */
public final class VersionInfo {
    public static final int VERSION_CODE = 108000048;

    public static final int FLAG_ENABLED = 1;
}
