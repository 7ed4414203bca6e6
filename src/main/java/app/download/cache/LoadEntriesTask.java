/*
 * Copies all stored ad records into the manager's adsById once, using a volatile flag that is
 * checked both before and inside a class-level lock.
 */
package app.download.cache;

/**
 * Internal task to load entries from persistent storage into memory.
 */
public final class LoadEntriesTask implements Runnable {

    public final AdModelManager manager;

    public LoadEntriesTask(AdModelManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.loaded) {
            return;
        }

        synchronized (AdModelManager.class) {
            if (!manager.loaded) {
                // putAll replaces any in-memory records that share an id with a stored one.
                manager.adsById.putAll(DownloadEventStore.getInstance().loadAllEntries());
                manager.loaded = true;
            }
        }
    }
}
