/*
 * A fallback function that takes a SparseArray describing a request and returns false or a zero of
 * the requested boolean or numeric type.
 */
package valueset;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultValueFunction implements Function {
    @Override
    public Object apply(Object sparseArray) {

        // Input that is not a SparseArray, a missing type entry, or a type outside the five listed
        // returns null. With Long.class stored under the key the result is 0L; with int.class it
        // is an Integer 0.
        if (sparseArray instanceof SparseArray) {
            // the requested value type is stored under this key
            Class cls = (Class) ((SparseArray) sparseArray).get(-99999985);
            if (cls == Boolean.class || cls == boolean.class) {
                return Boolean.FALSE;
            } else if (cls == Integer.class || cls == int.class) {
                return 0;
            } else if (cls == Long.class || cls == long.class) {
                return 0L;
            } else if (cls == Double.class || cls == double.class) {
                return 0D;
            } else if (cls == Float.class || cls == float.class) {
                return 0f;
            }
        }

        return null;
    }
}
