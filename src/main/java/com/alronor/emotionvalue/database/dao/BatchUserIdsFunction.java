/*
 * Defers a list-based insert or update until a connection is supplied to invoke. The integer code
 * chooses which static UserDao_Impl routine receives the DAO, the list and the connection.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 批量操作：insertUsers / updateUsers 共用模式
 */
public final class BatchUserIdsFunction implements Function1 {
    public final int operation;
    public final UserDao_Impl dao;
    public final List userIds;

    public BatchUserIdsFunction(UserDao_Impl dao, List userIds, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.userIds = userIds;
    }

    @Override
    public Object invoke(Object connection) {
        // Only 0 selects insert; every other code, including 1, selects update.
        switch (operation) {
            case 0:
                return UserDao_Impl.callInsertUsers(dao, userIds, (SQLiteConnection) connection);
            default:
                return UserDao_Impl.callUpdateUsers(dao, userIds, (SQLiteConnection) connection);
        }
    }
}
