/*
 * Immutable Result that holds a success flag, code, message and value set, each returned unchanged
 * by its accessor. ResultBuilder.build is the shown producer and supplies an empty value set in
 * place of null.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class SimpleResult implements Result {

    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    public SimpleResult(boolean success, int code, String message, ValueSet values) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
