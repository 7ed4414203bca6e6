/*
 * Mutable result holder with a numeric code and a status, whose setters return this for chaining.
 * A new instance starts at status 0 and code 0, and isOk is true only when status equals STATUS_OK
 * (1).
 */
package app.download.cache;

public final class TaskStatus {
    public static int DEFAULT_STATUS = 0;
    public static int STATUS_FAILED = 2;
    public static int STATUS_OK = 1;

    public int code;
    public int status;

    public TaskStatus() {
        this.status = DEFAULT_STATUS;
        this.code = 0;
    }

    public int getCode() {
        return code;
    }

    public boolean isOk() {
        return status == STATUS_OK;
    }

    public TaskStatus setCode(int code) {
        this.code = code;
        return this;
    }

    public TaskStatus setStatus(int status) {
        this.status = status;
        return this;
    }
}
