/*
 * Gives the app one entry point for asynchronous user-table work: it holds the DAO from
 * AppDatabase, runs each request on a fixed pool of three threads and reports the outcome through
 * a DatabaseCallback. initialize must be called before any async method. Until then, and after
 * cleanup, each async method reports IllegalStateException through the callback instead of queuing
 * work. Requests travel either in a lambda or through task objects such as DatabaseTask. Those
 * tasks call the public static dispatch methods, which call the private load methods that query
 * the DAO and invoke the callback. Callbacks run on a pool thread, not the caller's thread.
 */
package com.alronor.emotionvalue.database;

import android.content.Context;

import com.alronor.emotionvalue.database.dao.UserDao;
import com.alronor.emotionvalue.database.entity.UserEntity;
import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 数据库管理类
 * 提供数据库操作的统一入口
 */
public class DatabaseManager {

    private static final String TAG = "DatabaseManager";
    /**
     * volatile so the lock-free read in getInstance sees a fully constructed manager.
     */
    private static volatile DatabaseManager instance;

    private Context context;
    private AppDatabase database;
    private UserDao userDao;
    private ExecutorService executorService;
    /**
     * Gate for every public operation; set true only after the database and DAO are obtained, and
     * reset by cleanup.
     */
    private boolean isInitialized = false;

    private DatabaseManager() {
        // 私有构造函数
    }

    /**
     * 获取数据库管理器单例
     * @return DatabaseManager实例
     */
    public static DatabaseManager getInstance() {
        // Same double-checked pattern as AppDatabase: at most one manager is created even if
        // threads race on the first call.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化数据库管理器
     * @param context 应用上下文
     */
    public void initialize(Context context) {
        // A second call only logs a warning, so the pool and DAO from the first call are kept.
        if (isInitialized) {
            MyLogUtils.w(TAG, "DatabaseManager already initialized");
            return;
        }

        // Stored as the application context so the long-lived singleton keeps no Activity alive.
        this.context = context.getApplicationContext();
        // Three worker threads, so at most three database requests run at once and further ones
        // wait in the pool's queue.
        this.executorService = Executors.newFixedThreadPool(3);

        // AppDatabase.getInstance converts the given context to the application context itself;
        // any failure in this block is logged and rethrown below.
        try {
            // 初始化数据库
            database = AppDatabase.getInstance(context);
            userDao = database.userDao();

            isInitialized = true;
            MyLogUtils.i(TAG, "DatabaseManager initialized successfully");

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to initialize DatabaseManager", e);
            // Wrapped in an unchecked exception so the caller's startup fails loudly;
            // isInitialized stays false in this case.
            throw new RuntimeException("Database initialization failed", e);
        }
    }

    /**
     * 获取UserDao实例
     * @return UserDao实例
     */
    public UserDao getUserDao() {
        // Unlike the async methods, which report through their callback, this throws when called
        // before initialize.
        if (!isInitialized) {
            throw new IllegalStateException("DatabaseManager not initialized");
        }
        return userDao;
    }

    /**
     * 异步插入用户
     * @param user 用户实体
     * @param callback 回调接口
     */
    public void insertUserAsync(UserEntity user, DatabaseCallback<Long> callback) {
        // Reported synchronously on the caller's thread, and only if a callback was given; nothing
        // is queued.
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // UserCallbackTask gets code 2 here; update passes 1 and delete passes 0 to the same task
        // type.
        executorService.execute(new UserCallbackTask(this, user, callback, 2));
    }

    /**
     * 批量异步插入用户
     * @param users 用户列表
     * @param callback 回调接口
     */
    public void insertUsersAsync(List<UserEntity> users, DatabaseCallback<List<Long>> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // Bulk insert goes through a lambda to dispatchInsertUsers rather than a task class.
        executorService.execute(() -> dispatchInsertUsers(this, users, callback));
    }

    /**
     * 异步更新用户
     * @param user 用户实体
     * @param callback 回调接口
     */
    public void updateUserAsync(UserEntity user, DatabaseCallback<Integer> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // Update uses code 1 of UserCallbackTask.
        executorService.execute(new UserCallbackTask(this, user, callback, 1));
    }

    /**
     * 异步删除用户
     * @param user 用户实体
     * @param callback 回调接口
     */
    public void deleteUserAsync(UserEntity user, DatabaseCallback<Integer> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        executorService.execute(new UserCallbackTask(this, user, callback, 0));
    }

    /**
     * 异步根据用户名获取用户
     * @param username 用户名
     * @param callback 回调接口
     */
    public void getUserByUsernameAsync(String username, DatabaseCallback<UserEntity> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // DatabaseTask type 1 selects the username lookup; getUserByIdAsync uses 0 and
        // searchUsersAsync uses 2.
        executorService.execute(new DatabaseTask(1, callback, this, username));
    }

    /**
     * 异步根据用户ID获取用户
     * @param userId 用户ID
     * @param callback 回调接口
     */
    public void getUserByIdAsync(String userId, DatabaseCallback<UserEntity> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        executorService.execute(new DatabaseTask(0, callback, this, userId));
    }

    /**
     * 异步获取所有用户
     * @param callback 回调接口
     */
    public void getAllUsersAsync(DatabaseCallback<List<UserEntity>> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // CallbackTask gets code 2 here, 0 for active users and 1 for statistics.
        executorService.execute(new CallbackTask(this, callback, 2));
    }

    /**
     * 异步获取活跃用户
     * @param callback 回调接口
     */
    public void getActiveUsersAsync(DatabaseCallback<List<UserEntity>> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // Active users use CallbackTask code 0.
        executorService.execute(new CallbackTask(this, callback, 0));
    }

    /**
     * 异步搜索用户
     * @param keyword 搜索关键词
     * @param callback 回调接口
     */
    public void searchUsersAsync(String keyword, DatabaseCallback<List<UserEntity>> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        // Search uses type 2, which DatabaseTask handles in its default branch.
        executorService.execute(new DatabaseTask(2, callback, this, keyword));
    }

    /**
     * 异步更新用户登录时间
     * @param userId 用户ID
     * @param lastLoginTime 最后登录时间
     * @param callback 回调接口
     */
    public void updateLastLoginTimeAsync(String userId, long lastLoginTime, DatabaseCallback<Integer> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        executorService.execute(() -> {
            try {
                // Passes the current time in milliseconds alongside the supplied login time; count
                // is the DAO's return value, handed unchanged to onSuccess.
                int count = userDao.updateLastLoginTime(userId, lastLoginTime, System.currentTimeMillis());
                if (callback != null) {
                    callback.onSuccess(count);
                }
            } catch (Exception e) {
                MyLogUtils.e(TAG, "Error updating last login time", e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * 异步更新用户认证状态
     * @param userId 用户ID
     * @param status 认证状态
     * @param callback 回调接口
     */
    public void updateAuthenticationStatusAsync(String userId, int status, DatabaseCallback<Integer> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        executorService.execute(() -> {
            try {
                // Same shape as the login-time update: the DAO also gets the current time in
                // milliseconds, and the returned count goes to onSuccess.
                int count = userDao.updateAuthenticationStatus(userId, status, System.currentTimeMillis());
                if (callback != null) {
                    callback.onSuccess(count);
                }
            } catch (Exception e) {
                MyLogUtils.e(TAG, "Error updating authentication status", e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * 异步获取用户统计信息
     * @param callback 回调接口
     */
    public void getUserStatisticsAsync(DatabaseCallback<UserDao.UserStatistics> callback) {
        if (!isInitialized) {
            if (callback != null) {
                callback.onError(new IllegalStateException("DatabaseManager not initialized"));
            }
            return;
        }

        executorService.execute(new CallbackTask(this, callback, 1));
    }

    /**
     * 清理资源
     */
    public void cleanup() {
        // shutdown stops new tasks from being accepted. Queued tasks are allowed to finish before
        // the database is closed just below.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
            try {
                // A wait of Long.MAX_VALUE milliseconds blocks until every queued and running task
                // finishes, so this call should not run on a thread that must stay responsive.
                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the method then goes on to close the database even
                // though tasks may still be running.
                Thread.currentThread().interrupt();
            }
        }

        // Closes the database obtained in initialize, after the pool has drained.
        if (database != null && database.isOpen()) {
            database.close();
        }

        // From here each async method reports IllegalStateException again, and getUserDao throws.
        isInitialized = false;
        MyLogUtils.i(TAG, "DatabaseManager cleaned up");
    }


    
    /**
     * 检查数据库管理器是否已初始化
     * @return true如果已初始化
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 数据库操作回调接口
     * @param <T> 返回数据类型
     */
    public interface DatabaseCallback<T> {
        /**
         * Both methods are invoked on a pool thread, so implementations that update views need to
         * post back to the main thread.
         */
        void onSuccess(T result);
        void onError(Exception e);
    }

    /**
     * These public static bridges give task classes outside this class access to the private load
     * methods. Callbacks are raw types, so nothing checks at compile time that a callback's type
     * matches the result it will receive.
     */
    public static void dispatchDeleteUser(DatabaseManager databaseManager, UserEntity user, DatabaseCallback callback) {
        databaseManager.loadDeleteUser(user, callback);
    }

    public static void dispatchGetActiveUsers(DatabaseManager databaseManager, DatabaseCallback callback) {
        databaseManager.loadActiveUsers(callback);
    }

    public static void dispatchGetAllUsers(DatabaseManager databaseManager, DatabaseCallback callback) {
        databaseManager.loadAllUsers(callback);
    }

    public static void dispatchGetUserById(DatabaseManager databaseManager, String userId, DatabaseCallback callback) {
        databaseManager.loadUserById(userId, callback);
    }

    public static void dispatchGetUserByUsername(DatabaseManager databaseManager, String username, DatabaseCallback callback) {
        databaseManager.loadUserByUsername(username, callback);
    }

    public static void dispatchGetUserStatistics(DatabaseManager databaseManager, DatabaseCallback callback) {
        databaseManager.loadUserStatistics(callback);
    }

    public static void dispatchInsertUser(DatabaseManager databaseManager, UserEntity user, DatabaseCallback callback) {
        databaseManager.loadInsertUser(user, callback);
    }

    /**
     * The raw List is forwarded as is; its elements must be UserEntity objects for the DAO insert.
     */
    public static void dispatchInsertUsers(DatabaseManager databaseManager, List list, DatabaseCallback callback) {
        databaseManager.loadInsertUsers(list, callback);
    }

    public static void dispatchSearchUsers(DatabaseManager databaseManager, String keyword, DatabaseCallback callback) {
        databaseManager.loadSearchUsers(keyword, callback);
    }

    public static void dispatchUpdateUser(DatabaseManager databaseManager, UserEntity user, DatabaseCallback callback) {
        databaseManager.loadUpdateUser(user, callback);
    }

    /**
     * Each load method follows one pattern: call the DAO on the current pool thread, send the
     * result to onSuccess, and on any exception log it and send it to onError. A null callback
     * skips reporting.
     */
    private void loadActiveUsers(DatabaseCallback<List<UserEntity>> callback) {
        try {
            List<UserEntity> users = userDao.getActiveUsers();
            if (callback != null) {
                callback.onSuccess(users);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting active users", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadAllUsers(DatabaseCallback<List<UserEntity>> callback) {
        try {
            List<UserEntity> users = userDao.getAllUsers();
            if (callback != null) {
                callback.onSuccess(users);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting all users", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadDeleteUser(UserEntity user, DatabaseCallback<Integer> callback) {
        try {
            int count = userDao.deleteUser(user);
            if (callback != null) {
                callback.onSuccess(count);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error deleting user", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadInsertUser(UserEntity user, DatabaseCallback<Long> callback) {
        try {
            long id = userDao.insertUser(user);
            if (callback != null) {
                callback.onSuccess(id);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error inserting user", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadInsertUsers(List users, DatabaseCallback<List<Long>> callback) {
        try {
            // The whole list goes to the DAO in one call, so either one id list or one error is
            // reported.
            List<Long> ids = userDao.insertUsers(users);
            if (callback != null) {
                callback.onSuccess(ids);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error inserting users", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadSearchUsers(String keyword, DatabaseCallback<List<UserEntity>> callback) {
        try {
            // keyword is passed through unchanged, with no trimming or null check here.
            List<UserEntity> users = userDao.searchUsers(keyword);
            if (callback != null) {
                callback.onSuccess(users);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error searching users", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadUpdateUser(UserEntity user, DatabaseCallback<Integer> callback) {
        try {
            // count is the value returned by the DAO's update, passed on unchanged.
            int count = userDao.updateUser(user);
            if (callback != null) {
                callback.onSuccess(count);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error updating user", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadUserById(String userId, DatabaseCallback<UserEntity> callback) {
        try {
            // Whatever the DAO returns for a missing id is passed to onSuccess; it is not reported
            // as an error.
            UserEntity user = userDao.getUserById(userId);
            if (callback != null) {
                callback.onSuccess(user);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting user by ID", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadUserByUsername(String username, DatabaseCallback<UserEntity> callback) {
        try {
            UserEntity user = userDao.getUserByUsername(username);
            if (callback != null) {
                callback.onSuccess(user);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting user by username", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void loadUserStatistics(DatabaseCallback<UserDao.UserStatistics> callback) {
        try {
            // Statistics come from one DAO call; UserStatistics is declared inside UserDao.
            UserDao.UserStatistics stats = userDao.getUserStatistics();
            if (callback != null) {
                callback.onSuccess(stats);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting user statistics", e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
