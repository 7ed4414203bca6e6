package downloader.startup;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.downloader.dl;

import downloader.api.DownloadSetup;
import downloader.config.RetryPolicy;
import downloader.config.TaskLogger;
import downloader.core.DownloadStatusHandler;
import downloader.core.GlobalInfo;
import downloader.impl.ComponentFactory;
import downloader.impl.ConfigReader;
import downloader.impl.ContextConfigProvider;
import downloader.impl.DownloadListenerImpl;
import downloader.request.ActionCallback;
import downloader.request.DownloadConfig;
import downloader.request.DownloadTask;
import downloader.request.StatusListener;

import app.dialog.PickerHost;
import app.dialog.SelectionListener;
import app.download.DownloadCallback;
import app.download.cache.AdModelManager;
import app.download.chain.DownloadHandlerChain;
import app.download.install.InstallDownloadManager;
import monitor.SafeExecutor;

/**
 * Central entry point for the downloader. Its constructor stores the context in GlobalInfo and
 * wires InstallDownloadManager with config readers, one download listener, a status handler and
 * the handler chain. Start, retry, toast and key/value requests do not run inline. Each one packs
 * its arguments into a small Runnable handed to SafeExecutor, which later calls the matching
 * TaskManager method. The shared instance lives in the volatile INSTANCE field, which
 * InstanceCreator fills.
 */
public final class DownloadManagerFacade {
    public static volatile DownloadManagerFacade INSTANCE;

    public final ServiceRegistry serviceHolder;
    /**
     * Set at construction and reset by updateStartTime; getStartTime reads it.
     */
    public long startTime;
    public final DownloaderConfigurator configurator;
    public final TaskManager taskManager;
    /**
     * Null until the first getStatsProvider call fills it.
     */
    public StatsProvider statsProvider;

    public DownloadManagerFacade(Context context) {
        this.taskManager = TaskManager.getInstance();
        this.configurator = new DownloaderConfigurator();
        // Construction order matters here. GlobalInfo.set(context) must come first, because the
        // following calls read GlobalInfo.getContext().
        this.startTime = System.currentTimeMillis();

        // Initialize internal components
        GlobalInfo.set(context);
        com.ss.android.socialbase.downloader.downloader.e_2.g(GlobalInfo.getContext());
        AdModelManager.getInstance().preload();
        InstallDownloadManager.getInstance().initConfig(GlobalInfo.getContext(), "misc_config", new ConfigReader(),
                new ContextConfigProvider(context), new MiscConfigHandler());

        // The same listener instance is registered both with InstallDownloadManager and through
        // e_2.g(context).z, so both sources report to one object.
        DownloadListenerImpl downloadListener = new DownloadListenerImpl();
        InstallDownloadManager.getInstance().addDownloadListener(downloadListener);
        com.ss.android.socialbase.downloader.downloader.e_2.g(context).z(downloadListener);
        InstallDownloadManager.getInstance().setStatusHandler(new DownloadStatusHandler());
        dl.z(new ComponentFactory());
        InstallDownloadManager.getInstance().setHandlerChain(DownloadHandlerChain.getInstance());

        this.serviceHolder = ServiceRegistry.getInstance();
    }

    /**
     * INSTANCE is assigned by InstanceCreator when SafeExecutor runs it, not inside this method.
     * The returned value is whatever INSTANCE holds at the return statement.
     */
    public static DownloadManagerFacade getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadManagerFacade.class) {
                if (INSTANCE == null) {
                    SafeExecutor.execute(new InstanceCreator(context));
                }
            }
        }
        return INSTANCE;
    }

    public void updateStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    public void refreshTasks() {
        TaskRefresher.getInstance().refresh();
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Created lazily on first use, then cached in the field and returned as a PickerHost.
     */
    public PickerHost getStatsProvider() {
        if (this.statsProvider == null) {
            this.statsProvider = StatsProvider.getInstance();
        }
        return this.statsProvider;
    }

    public String getVersion() {
        return GlobalInfo.getSdkVersion();
    }

    public com.ss.android.socialbase.downloader.e.dl getDownloadInfo(String id) {
        // An empty or null id returns null without querying InstallDownloadManager.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return InstallDownloadManager.getInstance().getDownloadInfo(GlobalInfo.getContext(), id);
    }

    public DownloadSetup getConfigurator() {
        return this.configurator;
    }

    public DownloadSetup getConfiguratorFor(String id) {
        DownloadConfigHolder.getInstance().getConfig();
        return this.configurator;
    }

    public SelectionListener getServiceHolder() {
        return this.serviceHolder;
    }

    @MainThread
    public void showToast(Context context, int id, StatusListener listenerA, DownloadTask listenerB) {
        SafeExecutor.execute(new ShowToastTask(this, context, id, listenerA, listenerB));
    }

    /**
     * This seven-argument overload goes through DelayedDownloadTask; the five-argument one below
     * goes through DelayedDownloadStartTask. Each reaches the taskManager.startDownload overload
     * with the same parameters.
     */
    @MainThread
    public void startDownload(String url, long id, int type, DownloadConfig dialog, ActionCallback selectionListener,
                              TaskLogger logger, RetryPolicy titleLogger) {
        SafeExecutor.execute(new DelayedDownloadTask(this, url, id, type, dialog, selectionListener, logger,
                titleLogger));
    }

    @MainThread
    public void startDownload(String url, long id, int type, DownloadConfig dialog, ActionCallback selectionListener) {
        SafeExecutor.execute(new DelayedDownloadStartTask(this, url, id, type, dialog, selectionListener));
    }

    @MainThread
    public void retryDownload(String url, long id, int type, DownloadConfig dialog, ActionCallback selectionListener,
                              RetryPolicy retryPolicy) {
        SafeExecutor.execute(new DelayedDownloadRetryTask(this, url, id, type, dialog, selectionListener,
                retryPolicy));
    }

    /**
     * The key and value reach taskManager.postIntValue only when SafeExecutor runs the task.
     */
    @MainThread
    public void postIntValue(String keyOrMessage, int value) {
        SafeExecutor.execute(new DelayedStringIntTask(this, keyOrMessage, value));
    }

    @MainThread
    public void postBooleanValue(String keyOrMessage, boolean value) {
        SafeExecutor.execute(new DelayedStringBoolTask(this, keyOrMessage, value));
    }

    public void registerCallback(DownloadCallback callback) {
        taskManager.registerCallback(callback);
    }

    public com.ss.android.socialbase.downloader.e.dl queryDownloadInfo(String url, String packageName,
                                                                       boolean useInstallDownload) {
        // The url goes through getDownloadInfo only when packageName is empty and
        // useInstallDownload is true; getDownloadInfo then returns null for an empty url. Every
        // other combination queries e_2 with both url and packageName.
        if (TextUtils.isEmpty(packageName) && useInstallDownload) {
            return getDownloadInfo(url);
        }
        return com.ss.android.socialbase.downloader.downloader.e_2.g(GlobalInfo.getContext()).g(url, packageName);
    }

}
