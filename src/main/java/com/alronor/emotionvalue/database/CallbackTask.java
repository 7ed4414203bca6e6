/*
 * Runs one of three DatabaseManager dispatch routines, chosen by an integer code fixed at
 * construction, so one Runnable type serves every query that needs only a callback. The manager
 * and callback are passed unchanged to the static dispatcher.
 */
package com.alronor.emotionvalue.database;

/**
 * 统一的回调任务 Runnable
 * 根据 operation 参数执行相应的数据库操作并分发结果
 */
public final class CallbackTask implements Runnable {
    public final int operation;
    public final DatabaseManager manager;
    public final DatabaseManager.DatabaseCallback callback;

    public CallbackTask(DatabaseManager manager, DatabaseManager.DatabaseCallback callback, int operation) {
        this.operation = operation;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only 0 and 1 are matched exactly; any other code, such as 2 or -1, falls through to the
        // all-users dispatch.
        switch (operation) {
            case 0:
                DatabaseManager.dispatchGetActiveUsers(manager, callback);
                break;
            case 1:
                DatabaseManager.dispatchGetUserStatistics(manager, callback);
                break;
            default:
                DatabaseManager.dispatchGetAllUsers(manager, callback);
                break;
        }
    }
}
