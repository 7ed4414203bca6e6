/*
 * Answers typed lookups by integer key from two layers: its own sparse array first, then an
 * optional base set. Each typed getter asks fromBase which layer to use, and the one-argument
 * getters pass fixed defaults to the two-argument ones. Key counts and membership span both
 * layers, while removal and the raw sparse array touch only its own layer.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Set;

/**
 * PluginValueSet over a SparseArray, laid over an optional base set: a key that the array holds
 * answers from the array, any other key from the base (when there is one), else the default.
 */
public final class SparsePluginValueSet implements PluginValueSet {
    public final SparseValueSet own;
    public final PluginValueSet base;

    public SparsePluginValueSet(SparseArray values, PluginValueSet base) {
        this.own = new SparseValueSet(values);
        this.base = base;
    }

    /**
     * Own entries win: with 5 held in both, own answers; 7 held only by base goes to base; 9 held
     * by neither goes to own, which gives the default.
     */
    private boolean fromBase(int key) {
        return base != null && !own.containsKey(key) && base.containsKey(key);
    }

    @Override
    public <T> T[] arrayValue(int key, Class<T> type) {
        return fromBase(key) ? base.arrayValue(key, type) : own.arrayValue(key, type);
    }

    @Override
    public boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public boolean booleanValue(int key, boolean defaultValue) {
        return fromBase(key) ? base.booleanValue(key, defaultValue) : own.booleanValue(key, defaultValue);
    }

    @Override
    public boolean containsKey(int key) {
        return own.containsKey(key) || (base != null && base.containsKey(key));
    }

    @Override
    public double doubleValue(int key) {
        return fromBase(key) ? base.doubleValue(key) : own.doubleValue(key);
    }

    @Override
    public float floatValue(int key) {
        return floatValue(key, 0);
    }

    @Override
    public float floatValue(int key, float defaultValue) {
        return fromBase(key) ? base.floatValue(key, defaultValue) : own.floatValue(key, defaultValue);
    }

    @Override
    public int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public int intValue(int key, int defaultValue) {
        return fromBase(key) ? base.intValue(key, defaultValue) : own.intValue(key, defaultValue);
    }

    @Override
    public boolean isEmpty() {
        return size() <= 0;
    }

    /**
     * Adds base's keys into the set own returned, so a key held by both is counted once.
     */
    @Override
    public Set<Integer> keys() {
        Set<Integer> keys = own.keys();
        if (base != null) {
            keys.addAll(base.keys());
        }
        return keys;
    }

    @Override
    public long longValue(int key) {
        return longValue(key, 0L);
    }

    @Override
    public long longValue(int key, long defaultValue) {
        return fromBase(key) ? base.longValue(key, defaultValue) : own.longValue(key, defaultValue);
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        return fromBase(key) ? base.objectValue(key, type) : own.objectValue(key, type);
    }

    /**
     * Only own loses the key; if base holds it, containsKey stays true and getters now answer from
     * base.
     */
    @Override
    public void remove(int key) {
        own.remove(key);
    }

    /**
     * Counts the union of keys, so own {1,2} over base {2,3} has size 3.
     */
    @Override
    public int size() {
        return keys().size();
    }

    /**
     * Holds own's entries only; base's values are not merged in.
     */
    @Override
    public SparseArray<Object> sparseArray() {
        return own.sparseArray();
    }

    @Override
    public String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public String stringValue(int key, String defaultValue) {
        return fromBase(key) ? base.stringValue(key, defaultValue) : own.stringValue(key, defaultValue);
    }
}
