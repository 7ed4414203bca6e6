package downloader.startup;

import downloader.config.ExtraConfig;

/**
 * Lazily creates one shared holder through getInstance. getConfig returns null.
 */
public final class DownloadConfigHolder {
    public static volatile DownloadConfigHolder INSTANCE;

    public static DownloadConfigHolder getInstance() {
        // Double-checked locking: once INSTANCE is set, the volatile read skips the lock. The
        // second check under the lock stops two racing threads from each creating a holder.
        if (INSTANCE == null) {
            synchronized (DownloadConfigHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadConfigHolder();
                }
            }
        }
        return INSTANCE;
    }

    public ExtraConfig getConfig() {
        return null;
    }
}
