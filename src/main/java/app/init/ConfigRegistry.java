/*
 * Holds process-wide SDK registrations: listener lists keyed by type, observer and interceptor
 * lists, string configs and one crash callback. Getters return the live collections, so callers
 * change registry state directly; SdkInitializer.putExtras writes into configs this way.
 */
package app.init;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRegistry {
    public final HashMap<ListenerType, List<Object>> listenersByKey = new HashMap<>();
    /**
     * Copy-on-write lists allow iteration while other threads add or remove entries, at the cost
     * of a copy on each write.
     */
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList interceptors = new CopyOnWriteArrayList();
    public final HashMap<String, String> configs = new HashMap<>();
    /**
     * Null until SdkInitializer.setExceptionHandler assigns one; a later assignment replaces the
     * previous callback.
     */
    public CrashCallback exceptionHandler = null;

    @Nullable
    public CrashCallback getExceptionHandler() {
        return this.exceptionHandler;
    }

    @NonNull
    public List<Object> getInterceptors() {
        return this.interceptors;
    }

    @NonNull
    public List<Object> getObservers() {
        return this.observers;
    }

    @Nullable
    public List<Object> getListeners(ListenerType key) {
        return this.listenersByKey.get(key);
    }

    public Map<String, String> getConfigs() {
        return this.configs;
    }
}
