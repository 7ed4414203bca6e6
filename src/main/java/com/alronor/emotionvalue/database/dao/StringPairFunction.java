/*
 * Defers a single-string-column update of one user until a connection is supplied to invoke. The
 * integer code chooses the avatar update or the token update, and both receive the value, the
 * update time and the user id.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * 双字符串+时间字段更新：updateAvatar / updateUserToken 共用
 * 执行 UPDATE users SET field = :value, updated_time = :updateTime WHERE user_id = :userId
 */
public final class StringPairFunction implements Function1 {
    public final int operation;
    public final long updateTime;
    public final String value;
    public final String userId;

    /**
     * Arguments arrive as operation, time, value, userId, but invoke passes them on as value,
     * time, userId.
     */
    public StringPairFunction(int operation, long updateTime, String value, String userId) {
        this.operation = operation;
        this.updateTime = updateTime;
        this.value = value;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object connection) {
        // Code 0 updates the avatar; every other code updates the token.
        switch (operation) {
            case 0:
                return UserDao_Impl.callUpdateAvatar(value, updateTime, userId, (SQLiteConnection) connection);
            default:
                return UserDao_Impl.executeUpdateUserToken(value, updateTime, userId, (SQLiteConnection) connection);
        }
    }
}
