/*
 * Network checker that reports availability for a context by delegating entirely to
 * NetworkUtils.isNetworkAvailable.
 */
package app.monitor;

import android.content.Context;

import app.apm.NetworkChecker;
import app.net.NetworkUtils;

public final class ContextValidator implements NetworkChecker {
    @Override
    public boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
