/*
 * Holds the arguments of a verification-status update so they can be applied later to whatever
 * connection the invoker supplies. invoke forwards all four values and the connection to a static
 * UserDao_Impl routine and returns its result unchanged.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * 验证状态更新：updateVerificationStatus
 * 执行 UPDATE users SET is_verified = :isVerified, verification_time = :verificationTime, updated_time = :updateTime WHERE user_id = :userId
 */
public final class ActiveStatusUpdateFunction implements Function1 {
    public final boolean isVerified;
    public final long verificationTime;
    public final long updateTime;
    public final String userId;

    public ActiveStatusUpdateFunction(String userId, long verificationTime, long updateTime, boolean isVerified) {
        this.isVerified = isVerified;
        this.verificationTime = verificationTime;
        this.updateTime = updateTime;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object connection) {
        // The cast throws ClassCastException if the invoker passes anything other than a
        // SQLiteConnection.
        return UserDao_Impl.executeUpdateVerificationStatus(isVerified, verificationTime, updateTime, userId, (SQLiteConnection) connection);
    }
}
