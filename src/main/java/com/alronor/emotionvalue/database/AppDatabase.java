/*
 * Declares the Room database with one entity table at version 1 and keeps one shared instance per
 * process. getInstance builds it lazily under a class lock. closeDatabase closes it and clears the
 * reference, so the next getInstance builds a fresh one. userDao is left abstract for Room to
 * supply.
 */
package com.alronor.emotionvalue.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alronor.emotionvalue.database.dao.UserDao;
import com.alronor.emotionvalue.database.entity.UserEntity;
import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * Room数据库主类
 * 负责数据库的创建和DAO的获取
 */
@Database(
    entities = {UserEntity.class},
    version = 1,
    exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "blockchain_sign.db";
    private static final String TAG = "AppDatabase";
    
    // volatile so a thread that skips the lock in getInstance sees a fully built database, not a
    // partly published reference.
    private static volatile AppDatabase instance;

    /**
     * 获取UserDao实例
     * @return UserDao
     */
    public abstract UserDao userDao();

    /**
     * 获取数据库实例（单例模式）
     * @param context 应用上下文
     * @return AppDatabase实例
     */
    public static AppDatabase getInstance(Context context) {
        // Checked once without the lock for the fast path and again inside it, so two threads
        // racing on first use build only one database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the long-lived singleton does not hold on
                    // to an Activity passed in by a caller.
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            DATABASE_NAME
                    )
                    .addCallback(new Callback() {
                        // Room calls onCreate only when the database file is first created and
                        // onOpen on every open; both overrides here only log.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            MyLogUtils.i(TAG, "Database created successfully");
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            MyLogUtils.i(TAG, "Database opened successfully");
                        }
                    })
                    .build();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭数据库连接
     */
    public static void closeDatabase() {
        if (instance != null && instance.isOpen()) {
            instance.close();
            // Clearing the reference makes getInstance rebuild instead of returning a closed
            // database.
            instance = null;
            MyLogUtils.i(TAG, "Database closed");
        }
    }


    /**
     * 检查数据库是否已打开
     * @return true如果数据库已打开
     */
    public static boolean isDatabaseOpen() {
        return instance != null && instance.isOpen();
    }
    
    /**
     * 获取数据库名称
     * @return 数据库文件名
     */
    public static String getDatabaseName() {
        return DATABASE_NAME;
    }
}
