/*
 * Defers a time-range user query until a connection is supplied to invoke. The integer code picks
 * the created-time or updated-time variant. Both bounds are passed unchanged to the chosen static
 * UserDao_Impl routine, whose result is returned as is.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * 时间范围查询：queryUsersByCreateTimeRange / queryUsersByUpdateTimeRange 共用
 * 执行 SELECT * FROM users WHERE xxx_time BETWEEN :startTime AND :endTime
 */
public final class LongPairFunction implements Function1 {
    public final int operation;
    public final long startTime;
    public final long endTime;

    public LongPairFunction(long startTime, long endTime, int operation) {
        this.operation = operation;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object invoke(Object connection) {
        // Only 0 queries by creation time; any other code, for example 1, queries by update time.
        switch (operation) {
            case 0:
                return UserDao_Impl.callGetUsersByCreateTimeRange(startTime, endTime, (SQLiteConnection) connection);
            default:
                return UserDao_Impl.callGetUsersByUpdateTimeRange(startTime, endTime, (SQLiteConnection) connection);
        }
    }
}
