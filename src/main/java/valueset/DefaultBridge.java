package valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Fallback Bridge that ignores the call id and arguments. Boolean and numeric types get false or
 * zero, all other types get null, and values() is the shared empty set.
 */
public final class DefaultBridge implements Bridge {

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> tClass) {

        if (tClass == Boolean.class || tClass == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (tClass == Integer.class || tClass == int.class) {
            return (T) Integer.valueOf(0);
        } else if (tClass == Long.class || tClass == long.class) {
            return (T) Long.valueOf(0L);
        } else if (tClass == Double.class || tClass == double.class) {
            return (T) Double.valueOf(0D);
        } else if (tClass == Float.class || tClass == float.class) {
            return (T) Float.valueOf(0f);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }
}
