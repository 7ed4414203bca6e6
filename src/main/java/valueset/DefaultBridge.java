/*
 * A Bridge that answers every call with a false or zero value of the requested type and exposes
 * the shared empty value set.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> type) {

        // Primitive and boxed classes both match, so call(id, v, int.class) yields an Integer 0;
        // any other type, such as String, gives null. The id and value set are not read.
        if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (type == Integer.class || type == int.class) {
            return (T) Integer.valueOf(0);
        } else if (type == Long.class || type == long.class) {
            return (T) Long.valueOf(0L);
        } else if (type == Double.class || type == double.class) {
            return (T) Double.valueOf(0D);
        } else if (type == Float.class || type == float.class) {
            return (T) Float.valueOf(0f);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }
}
