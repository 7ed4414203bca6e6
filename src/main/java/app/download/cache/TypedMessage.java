/*
 * Immutable message carrying a type, a numeric code and optional text. Each shorter constructor
 * delegates to the three-argument one, filling a missing code with 0 and a missing message with
 * null.
 */
package app.download.cache;

public final class TypedMessage {
    public final int type;
    public final int code;
    public final String message;

    public TypedMessage(int type) {
        this(type, 0, null);
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public TypedMessage(int type, int code) {
        this(type, code, null);
    }

    public TypedMessage(int type, String message) {
        this(type, 0, message);
    }

    public TypedMessage(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }
}
