/*
 * Wraps one string-argument user lookup as a Runnable for DatabaseManager's thread pool and
 * chooses the query from type when it runs.
 */
package com.alronor.emotionvalue.database;

/**
 * 按类型分发带字符串参数的用户查询：0 按ID，1 按用户名，其他为搜索
 */
public final class DatabaseTask implements Runnable {
    public final int type;
    public final DatabaseManager manager;
    public final String argument;
    /**
     * Raw callback: the result it receives depends on type, a single UserEntity for 0 and 1 and a
     * list for search.
     */
    public final DatabaseManager.DatabaseCallback callback;

    public DatabaseTask(int type, DatabaseManager.DatabaseCallback callback, DatabaseManager manager, String argument) {
        this.type = type;
        this.manager = manager;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DatabaseManager.dispatchGetUserById(this.manager, this.argument, this.callback);
                return;
            case 1:
                DatabaseManager.dispatchGetUserByUsername(this.manager, this.argument, this.callback);
                return;
            // Every other value, including 2 and negative numbers, runs a search with argument as
            // the keyword.
            default:
                DatabaseManager.dispatchSearchUsers(this.manager, this.argument, this.callback);
                return;
        }
    }
}
