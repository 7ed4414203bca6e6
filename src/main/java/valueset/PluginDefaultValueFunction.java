/*
 * Same fallback as DefaultValueFunction, used as the plugin builder's default-value function: a
 * SparseArray carrying a requested type yields false or a zero of that type.
 */
package valueset;

import android.util.SparseArray;

import java.util.function.Function;

public final class PluginDefaultValueFunction implements Function {
    @Override
    public Object apply(Object sparseArray) {

        // Non-SparseArray input, no stored type, or a type other than boolean, int, long, double
        // or float gives null; double.class gives a boxed 0.0.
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
