/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib.model;

/** How a received message arrived: how many more are queued behind it, and whether it waited offline. */
public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    public int getLeft() {
        return left;
    }

    /** Offline messages are handed over one by one here, never in a package. */
    public boolean hasPackage() {
        return false;
    }

    public boolean isOffline() {
        return offline;
    }
}
