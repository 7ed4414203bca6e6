/*
 * Fluent builder that collects int-keyed values in a SparseArray and passes them, with an optional
 * PluginValueSet, to a new SparsePluginValueSet. The factories choose between a fresh array, a
 * sized one, a caller-owned array, or a fresh array paired with an existing set. Each put writes
 * straight into the array that toPluginValueSet hands over, and the builder itself never copies
 * it.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public final class PluginValueSetBuilder {

    public final SparseArray values;
    public PluginValueSet valueSet;
    /**
     * Built from a zero-capacity array with no backing set, and shared by every caller.
     */
    public static final PluginValueSet EMPTY_VALUE_SET = withCapacity(0).toPluginValueSet();
    public static final Function<SparseArray<Object>, Object> DEFAULT_VALUE_FUNCTION = new PluginDefaultValueFunction();

    public PluginValueSetBuilder(SparseArray values) {
        // A null array is replaced by an empty one so put always has a target; the two-argument
        // constructor stores its argument as given, and ofSet always passes a fresh array.
        this.values = values == null ? new SparseArray() : values;
    }

    public PluginValueSetBuilder(SparseArray values, PluginValueSet valueSet) {
        this.values = values;
        this.valueSet = valueSet;
    }

    public final PluginValueSet toPluginValueSet() {
        return new SparsePluginValueSet(values, valueSet);
    }

    public static final PluginValueSetBuilder create() {
        return new PluginValueSetBuilder(new SparseArray());
    }

    public static final PluginValueSetBuilder ofSet(PluginValueSet valueSet) {
        return new PluginValueSetBuilder(new SparseArray(), valueSet);

    }

    public static final PluginValueSetBuilder withCapacity(int capacity) {
        return new PluginValueSetBuilder(new SparseArray(capacity));
    }

    /**
     * The caller's array is used as is, so later changes by either side are seen by both; null
     * becomes a new empty array.
     */
    public static final PluginValueSetBuilder wrap(SparseArray<Object> raw) {
        return new PluginValueSetBuilder(raw);
    }

    /**
     * A later put with the same key replaces the earlier value. The primitive overloads store
     * boxed values, so put(3, 2.5f) stores a Float. There is no long overload here, so a long
     * argument widens to put(int, float) and is stored as a Float.
     */
    public PluginValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder put(int key, String value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder put(int key, int value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder put(int key, double value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder put(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder put(int key, float value) {
        values.put(key, value);
        return this;
    }
}
