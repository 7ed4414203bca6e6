package app.init;

/**
 * Custom crash hook that SdkInitializer.setExceptionHandler stores in ConfigRegistry.
 */
public interface CrashCallback {
    boolean handleException(Throwable e, Thread t);

    boolean isEnabled();
}
