/*
 * Typed view over an int-keyed SparseArray: each scalar getter fetches the stored object, calls it
 * first if it is a Supplier, and returns it only when its boxed class matches exactly, otherwise a
 * default. size recounts the keys on every call, and remove writes through to the wrapped array.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public final class SparseValueSet implements ValueSet {
    public final SparseArray values;
    /**
     * Holds the key count from the latest keys() call and is -1 before the first one; size() calls
     * keys() first, so the value read through size is current.
     */
    public int cachedSize = -1;


    public SparseValueSet(SparseArray values) {
        this.values = values;
    }

    @Override
    public <T> T[] arrayValue(int key, Class<T> type) {
        Object result = values.get(key);
        if (result == null) {
            return null;
        }
        Class cls = result.getClass();
        // Only arrays whose component type is assignable to the requested type qualify: a stored
        // String[] matches Object.class, but an int[] matches no class type. Unlike the scalar
        // getters, a Supplier stored here is not called.
        boolean isType = cls.isArray() && type.isAssignableFrom(cls.getComponentType());
        if (isType) {
            return (T[]) result;
        }
        return null;
    }

    @Override
    public boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public boolean containsKey(int key) {
        return values.indexOfKey(key) >= 0;
    }

    @Override
    public double doubleValue(int key) {
        Object o = values.get(key);
        if (o instanceof Supplier) {
            o = ((Supplier<?>) o).get();
        }
        // There is no numeric widening: a stored Integer 3 or Float 2.5 reads as 0.0 here. This
        // getter has no overload that takes a default, so the fallback is always 0.
        return o instanceof Double ? (Double) o : 0D;
    }

    @Override
    public float floatValue(int key) {
        return floatValue(key, 0);
    }

    @Override
    public int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    public Set<Integer> keys() {
        final SparseArray array = this.values;
        // SparseArray keys are unique, so the set size equals array.size(); the set is rebuilt on
        // every call.
        final int size = array.size();
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < size; i++) {
            set.add(array.keyAt(i));
        }
        this.cachedSize = set.size();
        return set;
    }

    @Override
    public long longValue(int key) {
        return longValue(key, 0);
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object v = values.get(key);
        if (v == null) {
            return null;
        }
        if (v instanceof Supplier) {
            v = ((Supplier<?>) v).get();
        }
        return type.isInstance(v) ? (T) v : null;
    }

    @Override
    public void remove(int key) {
        values.remove(key);
    }

    @Override
    public int size() {
        keys();
        return cachedSize;
    }

    /**
     * Returns a shallow copy: a new array holding the same value references, so adding or removing
     * keys on the copy does not affect this set, while mutable values are shared.
     */
    @Override
    public SparseArray<Object> sparseArray() {
        SparseArray<Object> result = new SparseArray<>();
        SparseArray array = this.values;
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                result.put((array.keyAt(i)), array.valueAt(i));
            }
        }
        return result;
    }

    @Override
    public String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public boolean booleanValue(int key, boolean defaultValue) {
        Object v = values.get(key);
        if (v instanceof Supplier) {
            v = ((Supplier) v).get();
        }
        // A stored Supplier is called on every read, so one key can yield different values over
        // time; if its result is not a Boolean, the default is returned.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public float floatValue(int key, float defaultValue) {
        Object v = values.get(key);
        if (v instanceof Supplier) {
            v = ((Supplier) v).get();
        }
        return v instanceof Float ? (Float) v : defaultValue;
    }

    @Override
    public int intValue(int key, int defaultValue) {
        Object v = values.get(key);
        if (v instanceof Supplier) {
            v = ((Supplier) v).get();
        }
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Override
    public long longValue(int key, long defaultValue) {
        Object v = values.get(key);
        if (v instanceof Supplier) {
            v = ((Supplier) v).get();
        }
        // An Integer stored by put(int, int) is not a Long, so it yields the default here;
        // ValueSetBuilder.put(key, 5L) is needed for 5 to be read back.
        return v instanceof Long ? ((Long) v) : defaultValue;
    }

    @Override
    public String stringValue(int key, String defaultValue) {
        Object v = values.get(key);
        if (v instanceof Supplier) {
            v = ((Supplier) v).get();
        }
        // Only String instances pass; a StringBuilder or any other CharSequence gives the default.
        return v instanceof String ? v.toString() : defaultValue;
    }
}
