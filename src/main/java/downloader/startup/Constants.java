package downloader.startup;

/**
 * Exposes one ListenerHolder, created when this class loads.
 */
public abstract class Constants {
    public static final ListenerHolder LISTENER = new ListenerHolder();
}
