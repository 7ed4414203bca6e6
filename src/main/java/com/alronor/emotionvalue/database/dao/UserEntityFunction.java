/*
 * Defers a single-entity delete, update or insert until a connection is supplied to invoke. Delete
 * goes through an instance method of the DAO. Update and insert go through static UserDao_Impl
 * helpers that take the DAO explicitly.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.alronor.emotionvalue.database.entity.UserEntity;

import kotlin.jvm.functions.Function1;

/**
 * 单实体操作：insertUser / updateUser / deleteUser 共用模式
 */
public final class UserEntityFunction implements Function1 {
    public final int operation;
    public final UserDao_Impl dao;
    public final UserEntity user;

    public UserEntityFunction(UserDao_Impl dao, UserEntity user, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Object invoke(Object connection) {
        // Code 0 deletes and 1 updates; any other value, such as 2, inserts the entity.
        switch (operation) {
            case 0:
                return dao.doDeleteUser(user, (SQLiteConnection) connection);
            case 1:
                return UserDao_Impl.callUpdateUser(dao, user, (SQLiteConnection) connection);
            default:
                return UserDao_Impl.callInsertUser(dao, user, (SQLiteConnection) connection);
        }
    }
}
