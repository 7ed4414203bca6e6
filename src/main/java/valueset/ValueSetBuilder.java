/*
 * Fluent builder that fills an int-keyed SparseArray and wraps it in a SparseValueSet, and holds
 * shared defaults: a zero-answering Bridge, an empty value set and a zero-producing value
 * function. toValueSet wraps the builder's own array, so puts made after building show up in sets
 * already built, and two calls give two views of one array.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public final class ValueSetBuilder {

    public final SparseArray values;
    public static final Bridge BRIDGE = new DefaultBridge();
    /**
     * A single instance shared by every caller, including DefaultBridge.values(), wrapping a
     * zero-capacity array.
     */
    public static final ValueSet EMPTY_VALUE_SET = withCapacity(0).toValueSet();
    public static final Function<SparseArray<Object>, Object> DEFAULT_VALUE_FUNCTION = new DefaultValueFunction();

    public ValueSetBuilder(SparseArray values) {
        // Null is replaced by an empty array, so wrap(null) still gives a usable builder.
        this.values = values == null ? new SparseArray() : values;
    }

    public final ValueSet toValueSet() {
        return new SparseValueSet(values);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public static final ValueSetBuilder wrap(SparseArray<Object> raw) {
        return new ValueSetBuilder(raw);
    }

    /**
     * A later put with the same key replaces the earlier value. Primitive overloads store boxed
     * values whose class decides which SparseValueSet getter finds them: put(1, 7) stores an
     * Integer that intValue reads but longValue does not, while put(1, 7L) stores a Long.
     */
    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, double value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, float value) {
        values.put(key, value);
        return this;
    }
}
