/*
 * Fluent configuration surface for the downloader. Each set overload stores one setting and
 * returns this so calls can be chained before init. Most overloads store into GlobalInfo;
 * InstallListener goes to InstallDownloadManager and gz goes to e_2. init reports when GlobalInfo
 * is not initialized, stores MonitorReporter, applies GlobalInfo's init settings to
 * InstallDownloadManager, and attaches the ServiceRegistry and a new StartupCallback.
 */
package downloader.startup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.downloader.gz;

import downloader.api.DownloadSetup;
import downloader.config.AppConfig;
import downloader.config.DownloadValidator;
import downloader.config.LogLevel;
import downloader.config.Notifier;
import downloader.config.ResourceProvider;
import downloader.config.SettingsProvider;
import downloader.config.StatusCallback;
import downloader.config.UserConfig;
import downloader.core.GlobalInfo;
import downloader.impl.DownloaderHook;
import downloader.listener.EventListener;
import downloader.listener.InstallListener;
import downloader.plugin.DownloadInterceptor;

import app.download.install.InstallDownloadManager;
import monitor.MonitorReporter;

/**
 * Configurator for downloader.
 */
public final class DownloaderConfigurator implements DownloadSetup {

    @Override
    public DownloadSetup set(gz config) {
        // A DefaultDownloaderComponent is passed to config.z only when config.io() returns null,
        // so an existing one is kept. A DownloaderHook is passed on every call.
        if (config.io() == null) {
            config.z(new DefaultDownloaderComponent());
        }
        config.z(new DownloaderHook()); // Attach custom handler
        com.ss.android.socialbase.downloader.downloader.e_2.z(config, true);
        return this; // Return the same instance
    }

    @Override
    public DownloadSetup set(@NonNull LogLevel logLevel) {
        GlobalInfo.set(logLevel);
        return this;
    }

    /**
     * Besides storing the callback, every call creates a new AppStatusListener and passes it to
     * z_2.z().z.
     */
    @Override
    public DownloadSetup set(@NonNull StatusCallback callback) {
        GlobalInfo.set(callback);
        com.ss.android.socialbase.downloader.z.z_2.z().z(new AppStatusListener());
        return this;
    }

    @Override
    public DownloadSetup set(SettingsProvider provider) {
        GlobalInfo.set(provider);
        return this;
    }

    @Override
    public DownloadSetup set(@NonNull DownloadValidator validator) {
        GlobalInfo.set(validator);
        return this;
    }

    @Override
    public DownloadSetup set(EventListener listener) {
        GlobalInfo.set(listener);
        return this;
    }

    /**
     * Unlike the other setters, this one does not touch GlobalInfo and stores the listener in
     * InstallDownloadManager.
     */
    @Override
    public DownloadSetup set(InstallListener listener) {
        InstallDownloadManager.getInstance().setInstallListener(listener);
        return this;
    }

    @Override
    public DownloadSetup set(ResourceProvider provider) {
        GlobalInfo.set(provider);
        return this;
    }

    @Override
    public DownloadSetup set(String dir) {
        GlobalInfo.set(dir);
        return this;
    }

    @Override
    public DownloadSetup set(@NonNull UserConfig config) {
        GlobalInfo.set(config);
        return this;
    }

    @Override
    public DownloadSetup set(@NonNull AppConfig config) {
        GlobalInfo.set(config);
        return this;
    }

    @Override
    public DownloadSetup set(@NonNull DownloadInterceptor interceptor) {
        GlobalInfo.set(interceptor);
        return this;
    }

    @Override
    public DownloadSetup set(@NonNull Notifier notifier) {
        GlobalInfo.set(notifier);
        return this;
    }

    @Override
    public void init() {
        // A missing initialization only sends a monitor message; the rest of init still runs.
        if (!GlobalInfo.isInitialized()) {
            MonitorReporter.getInstance().reportMessage("ttdownloader init error");
        }
        GlobalInfo.set(MonitorReporter.getInstance());
        // An exception from applySettings is caught and passed to wp.z, so the registry and
        // TaskRefresher callback below are still set.
        try {
            InstallDownloadManager.getInstance().applySettings(GlobalInfo.getInitSettings());
        } catch (Exception e) {
            wp.z(e);
        }
        InstallDownloadManager.getInstance().setServiceRegistry(ServiceRegistry.getInstance());
        TaskRefresher.getInstance().setCallback(new StartupCallback());
    }
}
