/*
 * Runs a user-specific DatabaseManager dispatch, chosen by an integer code fixed at construction,
 * so delete, update and insert can share one Runnable type when posted for later execution. The
 * captured user entity, manager and callback are forwarded unchanged to the static dispatcher.
 */
package com.alronor.emotionvalue.database;

import com.alronor.emotionvalue.database.entity.UserEntity;

/**
 * 统一的用户回调任务 Runnable
 * 根据 operation 参数执行相应的数据库操作并分发结果
 */
public final class UserCallbackTask implements Runnable {
    public final int operation;
    public final DatabaseManager manager;
    public final UserEntity user;
    public final DatabaseManager.DatabaseCallback callback;

    public UserCallbackTask(DatabaseManager manager, UserEntity user, DatabaseManager.DatabaseCallback callback, int operation) {
        this.operation = operation;
        this.manager = manager;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Code 0 deletes and 1 updates; every other value, such as 2 or 7, inserts the user.
        switch (operation) {
            case 0:
                DatabaseManager.dispatchDeleteUser(manager, user, callback);
                break;
            case 1:
                DatabaseManager.dispatchUpdateUser(manager, user, callback);
                break;
            default:
                DatabaseManager.dispatchInsertUser(manager, user, callback);
                break;
        }
    }
}
