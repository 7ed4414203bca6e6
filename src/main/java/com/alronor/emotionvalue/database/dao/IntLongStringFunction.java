/*
 * Defers one of four single-column status updates until a connection is supplied to invoke. The
 * integer code picks the static UserDao_Impl routine, and each routine receives the same status,
 * timestamp and string value in that order, together with the connection.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * 状态更新操作：updateAuthenticationStatus / updateFaceStatus / updatePasswordStatus / updateSecurityLevel 共用
 * 执行 UPDATE ... SET col = :status, updated_time = :updateTime WHERE user_id = :userId
 */
public final class IntLongStringFunction implements Function1 {
    public final int operation;
    public final int status;
    public final long timestamp;
    public final String value;

    /**
     * Constructor order differs from field order: status comes first and operation second.
     * Swapping these two ints still compiles, but it would select a different update and write the
     * code as the status.
     */
    public IntLongStringFunction(int status, int operation, long timestamp, String value) {
        this.operation = operation;
        this.status = status;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public Object invoke(Object connection) {
        // Codes 0, 1 and 2 select password, security level and face; any other value, such as 3,
        // updates the authentication status.
        switch (operation) {
            case 0:
                return UserDao_Impl.executeUpdatePasswordStatus(status, timestamp, value, (SQLiteConnection) connection);
            case 1:
                return UserDao_Impl.callUpdateSecurityLevel(status, timestamp, value, (SQLiteConnection) connection);
            case 2:
                return UserDao_Impl.callUpdateFaceStatus(status, timestamp, value, (SQLiteConnection) connection);
            default:
                return UserDao_Impl.callUpdateAuthenticationStatus(status, timestamp, value, (SQLiteConnection) connection);
        }
    }
}
