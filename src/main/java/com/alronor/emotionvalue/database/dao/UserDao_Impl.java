package com.alronor.emotionvalue.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;
import java.util.Collections;
import java.util.List;

/**
 * This class holds one insert, one delete and one update adapter for UserEntity. Delete and update
 * both locate the row by user_id.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  private final EntityDeleteOrUpdateAdapter<UserEntity> __deleteAdapterOfUserEntity;

  private final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a unique-constraint conflict the old row is deleted and this one written in its
        // place. The placeholder order here must match the bind indices 1 to 24 below.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`username`,`real_name`,`user_mobile`,`user_email`,`user_type`,`authentication_status`,`user_pwd_status`,`face_status`,`user_token`,`avatar_url`,`created_time`,`updated_time`,`last_login_time`,`is_active`,`login_count`,`device_info`,`ip_address`,`user_preferences`,`security_level`,`is_verified`,`verification_time`,`expiry_time`,`extra_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        // Each nullable text field binds NULL explicitly rather than passing null to bindText.
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
        if (entity.username == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.username);
        }
        if (entity.realName == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.realName);
        }
        if (entity.userMobile == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.userMobile);
        }
        if (entity.userEmail == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.userEmail);
        }
        // Primitive fields cannot be null, so they are bound directly. A default 0 is stored as 0,
        // not as NULL.
        statement.bindLong(6, entity.userType);
        statement.bindLong(7, entity.authenticationStatus);
        statement.bindLong(8, entity.userPwdStatus);
        statement.bindLong(9, entity.faceStatus);
        if (entity.userToken == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.userToken);
        }
        if (entity.avatarUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.avatarUrl);
        }
        statement.bindLong(12, entity.createdTime);
        statement.bindLong(13, entity.updatedTime);
        statement.bindLong(14, entity.lastLoginTime);
        // SQLite has no boolean type, so flags are stored as 1 or 0 and must be read back with the
        // same mapping.
        final int _tmp = entity.isActive ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.loginCount);
        if (entity.deviceInfo == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.deviceInfo);
        }
        if (entity.ipAddress == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.ipAddress);
        }
        if (entity.userPreferences == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.userPreferences);
        }
        statement.bindLong(20, entity.securityLevel);
        final int _tmp_1 = entity.isVerified ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.verificationTime);
        statement.bindLong(23, entity.expiryTime);
        if (entity.extraData == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.extraData);
        }
      }
    };
    this.__deleteAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only user_id is matched, so the entity's other fields do not affect which row is
        // removed.
        return "DELETE FROM `users` WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        // A null userId binds NULL, and that deletes nothing.
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-five placeholders: 1 to 24 follow the insert column order, and 25 selects the
        // row. OR ABORT makes a constraint violation fail the statement instead of replacing
        // another row.
        return "UPDATE OR ABORT `users` SET `user_id` = ?,`username` = ?,`real_name` = ?,`user_mobile` = ?,`user_email` = ?,`user_type` = ?,`authentication_status` = ?,`user_pwd_status` = ?,`face_status` = ?,`user_token` = ?,`avatar_url` = ?,`created_time` = ?,`updated_time` = ?,`last_login_time` = ?,`is_active` = ?,`login_count` = ?,`device_info` = ?,`ip_address` = ?,`user_preferences` = ?,`security_level` = ?,`is_verified` = ?,`verification_time` = ?,`expiry_time` = ?,`extra_data` = ? WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
        if (entity.username == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.username);
        }
        if (entity.realName == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.realName);
        }
        if (entity.userMobile == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.userMobile);
        }
        if (entity.userEmail == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.userEmail);
        }
        statement.bindLong(6, entity.userType);
        statement.bindLong(7, entity.authenticationStatus);
        statement.bindLong(8, entity.userPwdStatus);
        statement.bindLong(9, entity.faceStatus);
        if (entity.userToken == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.userToken);
        }
        if (entity.avatarUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.avatarUrl);
        }
        statement.bindLong(12, entity.createdTime);
        statement.bindLong(13, entity.updatedTime);
        statement.bindLong(14, entity.lastLoginTime);
        final int _tmp = entity.isActive ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.loginCount);
        if (entity.deviceInfo == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.deviceInfo);
        }
        if (entity.ipAddress == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.ipAddress);
        }
        if (entity.userPreferences == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.userPreferences);
        }
        statement.bindLong(20, entity.securityLevel);
        final int _tmp_1 = entity.isVerified ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.verificationTime);
        statement.bindLong(23, entity.expiryTime);
        if (entity.extraData == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.extraData);
        }
        // Index 25 is the WHERE key and reuses the entity's own userId, so the SET at index 1
        // writes back the value it matched on. A row's user_id is never changed here, and a null
        // userId matches no row because SQL NULL never compares equal.
        if (entity.userId == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.userId);
        }
      }
    };
  }

  // Static entry points that forward to the query bodies below.
  public static UserEntity callGetUserByEmail(String email, SQLiteConnection connection) {
    return doGetUserByEmail(email, connection);
  }

  public static List callGetUsersBySecurityLevel(int securityLevel, SQLiteConnection connection) {
    return doGetUsersBySecurityLevel(securityLevel, connection);
  }

  public static Integer callBatchDeleteUsers(String sql, List userIds, SQLiteConnection connection) {
    return doBatchDeleteUsers(sql, userIds, connection);
  }

  /**
   * Entity-based writes go through the instance's adapters, so the DAO instance is passed in
   * rather than called statically.
   */
  public static Integer callUpdateUser(UserDao_Impl dao, UserEntity entity, SQLiteConnection connection) {
    return dao.doUpdateUser(entity, connection);
  }

  public static Integer callUpdateAvatar(String avatarUrl, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateAvatar(avatarUrl, updatedTime, userId, connection);
  }

  public static List callGetUnverifiedUsers(SQLiteConnection connection) {
    return doGetUnverifiedUsers(connection);
  }

  public static Integer callDeleteUserById(String userId, SQLiteConnection connection) {
    return doDeleteUserById(userId, connection);
  }

  public static UserEntity callGetUserByUsername(String username, SQLiteConnection connection) {
    return doGetUserByUsername(username, connection);
  }

  public static List callInsertUsers(UserDao_Impl dao, List users, SQLiteConnection connection) {
    return dao.doInsertUsers(users, connection);
  }

  public static Integer callUpdateUsers(UserDao_Impl dao, List users, SQLiteConnection connection) {
    return dao.doUpdateUsers(users, connection);
  }

  public static List callGetInactiveUsers(SQLiteConnection connection) {
    return doGetInactiveUsers(connection);
  }

  public static UserDao.UserStatistics callGetUserStatistics(SQLiteConnection connection) {
    return doGetUserStatistics(connection);
  }

  public static List callGetExpiringUsers(long time, SQLiteConnection connection) {
    return doGetExpiringUsers(time, connection);
  }

  public static Integer callUpdateSecurityLevel(int securityLevel, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateSecurityLevel(securityLevel, updatedTime, userId, connection);
  }

  public static List callGetUsersByCreateTimeRange(long startTime, long endTime,
      SQLiteConnection connection) {
    return doGetUsersByCreateTimeRange(startTime, endTime, connection);
  }

  public static List callSearchUsersByUsername(String keyword, SQLiteConnection connection) {
    return doSearchUsersByUsername(keyword, connection);
  }

  public static List callGetAllUsers(SQLiteConnection connection) {
    return doGetAllUsers(connection);
  }

  public static List callSearchUsers(String keyword, SQLiteConnection connection) {
    return doSearchUsers(keyword, connection);
  }

  public static List callGetUsersByUpdateTimeRange(long startTime, long endTime,
      SQLiteConnection connection) {
    return doGetUsersByUpdateTimeRange(startTime, endTime, connection);
  }

  public static Integer callUpdateAuthenticationStatus(int status, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateAuthenticationStatus(status, updatedTime, userId, connection);
  }

  public static List callSearchUsersByRealName(String keyword, SQLiteConnection connection) {
    return doSearchUsersByRealName(keyword, connection);
  }

  public static Integer callGetAuthenticatedUserCount(SQLiteConnection connection) {
    return doGetAuthenticatedUserCount(connection);
  }

  public static Integer callUpdateFaceStatus(int faceStatus, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateFaceStatus(faceStatus, updatedTime, userId, connection);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static Long callInsertUser(UserDao_Impl dao, UserEntity entity, SQLiteConnection connection) {
    return dao.doInsertUser(entity, connection);
  }

  public static List callGetUsersByLoginCount(int loginCount, SQLiteConnection connection) {
    return doGetUsersByLoginCount(loginCount, connection);
  }

  public static List callGetVerifiedUsers(SQLiteConnection connection) {
    return doGetVerifiedUsers(connection);
  }

  public static List callGetActiveUsers(SQLiteConnection connection) {
    return doGetActiveUsers(connection);
  }

  public static List callGetRecentUsers(long since, SQLiteConnection connection) {
    return doGetRecentUsers(since, connection);
  }

  /**
   * The caller builds sql with exactly one placeholder per id, numbered from 1 in list order. An
   * empty list binds nothing, and unbound SQLite parameters read as NULL.
   */
  private static Integer doBatchDeleteUsers(String sql, List userIds, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    int argIndex = 1;
    try {
      // A null list binds NULL to the first placeholder, and with SQL NULL comparison that matches
      // no row.
      if (userIds == null) {
        statement.bindNull(1);
      } else {
        // The cast is unchecked, so an element that is not a String throws ClassCastException
        // here, after earlier ids are already bound.
        for (String userId : (List<String>) userIds) {
          if (userId == null) {
            statement.bindNull(argIndex);
          } else {
            statement.bindText(argIndex, userId);
          }
          argIndex++;
        }
      }
      statement.step();
      // A single step runs the write. The result is the changed-row count the connection reports
      // afterwards.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  /**
   * Indices 1 and 2 are fixed, so ids bind from 3. For ids [a, b] the sql needs four placeholders,
   * and a and b land at 3 and 4.
   */
  private static Integer doBatchUpdateActiveStatus(String sql, boolean isActive, long updatedTime,
      List userIds, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    // The flag is stored as 1 or 0, the same mapping the adapters use for is_active.
    final long activeValue = isActive ? 1 : 0;
    try {
      statement.bindLong(1, activeValue);
      statement.bindLong(2, updatedTime);
      int argIndex = 3;
      if (userIds == null) {
        statement.bindNull(3);
      } else {
        for (String userId : (List<String>) userIds) {
          if (userId == null) {
            statement.bindNull(argIndex);
          } else {
            statement.bindText(argIndex, userId);
          }
          argIndex++;
        }
      }
      statement.step();
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  private static Integer doDeleteAllUsers(SQLiteConnection connection) {
    // This removes every row in users. The returned count is the number of rows deleted.
    final SQLiteStatement statement = connection.prepare("DELETE FROM users");
    try {
      statement.step();
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  private Integer doDeleteUser(UserEntity entity, SQLiteConnection connection) {
    return __deleteAdapterOfUserEntity.handle(connection, entity);
  }

  private static Integer doDeleteUserById(String userId, SQLiteConnection connection) {
    // A null userId binds NULL, which matches no row, so the count is 0.
    final SQLiteStatement statement = connection.prepare("DELETE FROM users WHERE user_id = ?");
    try {
      if (userId == null) {
        statement.bindNull(1);
      } else {
        statement.bindText(1, userId);
      }
      statement.step();
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  private static Integer doGetActiveUserCount(SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM users WHERE is_active = 1");
    try {
      // COUNT(*) always yields one row, so the 0 fallback covers only a step that returns no row.
      // The long is narrowed to int.
      return statement.step() ? (int) statement.getLong(0) : 0;
    } finally {
      statement.close();
    }
  }
}
