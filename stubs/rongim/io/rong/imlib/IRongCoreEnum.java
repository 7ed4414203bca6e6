/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib;

public interface IRongCoreEnum {

    /** Why a connection was refused. */
    enum ConnectionErrorCode {
        /** connect() before init(), or init() without an app key. */
        APP_NOT_INITIALIZED(1),
        /** The token is empty or names no user. */
        TOKEN_INCORRECT(2);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** Why a message operation failed. */
    enum CoreErrorCode {
        NOT_CONNECTED(1, "not connected"),
        PARAMETER_ERROR(2, "parameter error");

        private final int code;
        private final String message;

        CoreErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
