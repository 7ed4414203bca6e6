/*
 * Fluent builder for SimpleResult that starts from failure defaults and fills in a value set when
 * none was given.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultBuilder {
    public boolean success;
    public int code;
    public String message;
    public ValueSet values;

    /**
     * The defaults are set explicitly; a bare new ResultBuilder would hold the same values except
     * code, which would be 0 instead of -1.
     */
    public static final ResultBuilder create() {
        ResultBuilder builder = new ResultBuilder();
        builder.success = false;
        builder.code = -1;
        builder.message = null;
        builder.values = null;
        return builder;
    }

    /**
     * A null values field becomes a new empty SparseValueSet at build time, so results built here
     * never carry null values; each such build gets its own set, not the shared EMPTY_VALUE_SET.
     */
    public Result build() {
        return new SimpleResult(this.success, this.code, this.message,
                values == null ? ValueSetBuilder.create().toValueSet() : values);
    }

    public ResultBuilder success(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder code(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder message(String message) {
        this.message = message;
        return this;
    }


    public ResultBuilder values(ValueSet values) {
        this.values = values;
        return this;
    }
}
