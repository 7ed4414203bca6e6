/*
 * Holds the DownloadEventStore instance, created when this class initializes.
 */
package app.download.cache;

/**
 * 单例持有者（在类初始化时创建实例，线程安全）
 */
public abstract class Registry {
    public static final DownloadEventStore INSTANCE = new DownloadEventStore();
}
