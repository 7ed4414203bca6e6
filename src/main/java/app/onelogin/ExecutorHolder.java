/*
 * Shares one static single-thread executor, whose submitted tasks run one at a time in submission
 * order.
 */
package app.onelogin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();
}
