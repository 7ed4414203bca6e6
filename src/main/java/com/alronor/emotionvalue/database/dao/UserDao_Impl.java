/*
 * Implements the UserDao contract on top of a users table in SQLite, using Room's connection-based
 * API. Each public method hands a block to DBUtil.performBlocking on the stored RoomDatabase.
 * Writes pass false then true, asking for a writable connection and a transaction, while reads
 * pass true then false. Blocks either call a static helper or use a function object such as
 * UserEntityFunction, built with the DAO or plain values and a small integer argument. A helper
 * prepares one statement, binds arguments by 1-based position, steps it and closes it in a finally
 * clause. Read helpers copy rows into new UserEntity objects, and write helpers return the
 * changed-row count read straight after the step.
 */
package com.alronor.emotionvalue.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final class that holds one RoomDatabase and three entity adapters. Every other member is a
 * UserDao override, a static helper that works on a SQLiteConnection handed in by
 * DBUtil.performBlocking, or an instance helper that needs one of the adapters. The suppressed
 * warnings cover the raw List types and the unchecked casts of Object results and List arguments
 * that appear throughout the helpers below.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class UserDao_Impl implements UserDao {
  // Database that every public method passes to DBUtil.performBlocking. The DAO never opens or
  // closes a connection itself. It only receives one inside each block and uses it for the length
  // of that block, so no statement or cursor outlives a call.
  private final RoomDatabase __db;

  // Adapter for the INSERT OR REPLACE statement. insertUserAndGetId and insertUsersAndGetIds reach
  // it and return the SQLite rowid of each row written, one long per entity, in list order for the
  // batch form.
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  // Adapter for deleting a row by user_id. doDeleteUser hands it an entity and returns the number
  // of rows it removed, which is 0 when no row carries that id.
  private final EntityDeleteOrUpdateAdapter<UserEntity> __deleteAdapterOfUserEntity;

  // Adapter for the full-row UPDATE keyed by user_id. doUpdateUser and doUpdateUsers reach it and
  // receive changed-row counts, so a caller can tell whether the id existed.
  private final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Only stores the database and builds the three adapters. Nothing touches the database here, so
  // construction does no I/O, and every statement is prepared later on the connection given to
  // each call.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The placeholder positions in bind must follow the column list in createQuery exactly: 1 is
    // user_id, 6 to 9 are the four integer statuses, 12 to 14 the three times, 15 is_active, 21
    // is_verified and 24 extra_data. If one side is reordered without the other, values land in
    // the wrong columns with no error, because most neighbouring columns share a type.
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique or primary key is
        // removed and the new row is written in its place. Inserting a user whose key already
        // exists therefore overwrites every column instead of failing, and returns the rowid of
        // the newly written row.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`username`,`real_name`,`user_mobile`,`user_email`,`user_type`,`authentication_status`,`user_pwd_status`,`face_status`,`user_token`,`avatar_url`,`created_time`,`updated_time`,`last_login_time`,`is_active`,`login_count`,`device_info`,`ip_address`,`user_preferences`,`security_level`,`is_verified`,`verification_time`,`expiry_time`,`extra_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        // Each nullable String field is bound as SQL NULL when it is null and as text otherwise.
        // Every slot gets a value for every entity, so an entity with a null field never inherits
        // what an earlier entity put in that slot.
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
        // The four status fields are Java ints widened to long for binding. Nothing checks their
        // range, so any int, including negative ones, is stored as it is.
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
        // Times are bound as raw longs with no unit conversion. The range, expiry and recent-login
        // queries compare these values directly with the caller's numbers, so writers and readers
        // must use the same unit.
        statement.bindLong(12, entity.createdTime);
        statement.bindLong(13, entity.updatedTime);
        statement.bindLong(14, entity.lastLoginTime);
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read helpers turn
        // any nonzero value back into true, while getActiveUsers and the active count filter on
        // is_active = 1 exactly.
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
        // is_verified uses the same 1/0 encoding. getVerifiedUsers matches 1 and
        // getUnverifiedUsers matches 0, so a row holding any other integer would appear in neither
        // list yet still read back as verified.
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
    // The delete adapter binds only the id, so every other field of the entity passed in is
    // ignored. An entity with nothing but userId set deletes the same row as a fully loaded one.
    this.__deleteAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `users` WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        // A null userId binds NULL, and user_id = NULL is never true in SQL. Deleting an entity
        // that has no id therefore removes nothing, and the count returned is 0.
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.userId);
        }
      }
    };
    // The update adapter writes all 24 columns from the entity. Fields left at their Java defaults
    // (null strings, 0 numbers, false flags) overwrite the stored values, so a partial change
    // needs a fully loaded entity or one of the single-column update methods.
    this.__updateAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate value in a unique column,
        // fail this statement with an error instead of replacing or skipping rows. The error
        // propagates out of the write call.
        return "UPDATE OR ABORT `users` SET `user_id` = ?,`username` = ?,`real_name` = ?,`user_mobile` = ?,`user_email` = ?,`user_type` = ?,`authentication_status` = ?,`user_pwd_status` = ?,`face_status` = ?,`user_token` = ?,`avatar_url` = ?,`created_time` = ?,`updated_time` = ?,`last_login_time` = ?,`is_active` = ?,`login_count` = ?,`device_info` = ?,`ip_address` = ?,`user_preferences` = ?,`security_level` = ?,`is_verified` = ?,`verification_time` = ?,`expiry_time` = ?,`extra_data` = ? WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserEntity entity) {
        // Positions 1 to 24 fill the SET list in the same order as the insert adapter, so the two
        // bind bodies stay parallel field by field.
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
        // Position 25 is the WHERE key and takes the same userId as position 1. The row is found
        // by the entity's own id, and user_id is rewritten with the value it already has, so this
        // path cannot move a user to a different id.
        if (entity.userId == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.userId);
        }
      }
    };
  }

  // Writes one user and returns the long produced by UserEntityFunction built with argument 2.
  // updateUser and deleteUser build the same function type with 1 and 0. Unboxing the Long result
  // throws a NullPointerException if the block yields null.
  @Override
  public long insertUser(final UserEntity user) {
    return (Long) DBUtil.performBlocking(__db, false, true, new UserEntityFunction(this, user, 2));
  }

  // Batch insert through BatchUserIdsFunction with argument 0, while updateUsers uses argument 1.
  // The block runs inside one transaction, so the rows are committed together rather than one by
  // one.
  @Override
  public List<Long> insertUsers(final List<UserEntity> users) {
    return (List<Long>) DBUtil.performBlocking(__db, false, true, new BatchUserIdsFunction(this, users, 0));
  }

  // Full-row update of one user through UserEntityFunction with argument 1. The Object result is
  // cast to Integer and unboxed to the int the interface returns.
  @Override
  public int updateUser(final UserEntity user) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new UserEntityFunction(this, user, 1));
  }

  // Same shape as insertUsers, but with argument 1 and an Integer result instead of a list of ids.
  @Override
  public int updateUsers(final List<UserEntity> users) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new BatchUserIdsFunction(this, users, 1));
  }

  // Passes StringPairFunction the leading integer 1, then the update time, the token and the user
  // id. updateAvatar builds the same type with 0 and the avatar URL, so the leading integer is the
  // only difference between the two calls.
  @Override
  public int updateUserToken(final String userId, final String token, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new StringPairFunction(1, updateTime, token, userId));
  }

  @Override
  public int updateAvatar(final String userId, final String avatarUrl, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new StringPairFunction(0, updateTime, avatarUrl, userId));
  }

  // IntLongStringFunction takes the new value, then an integer that differs per caller (3 here, 2
  // for face status, 0 for password status, 1 for security level), then the update time and the
  // user id.
  @Override
  public int updateAuthenticationStatus(final String userId, final int status, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new IntLongStringFunction(status, 3, updateTime, userId));
  }

  @Override
  public int updateFaceStatus(final String userId, final int faceStatus, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new IntLongStringFunction(faceStatus, 2, updateTime, userId));
  }

  @Override
  public int updatePasswordStatus(final String userId, final int pwdStatus, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new IntLongStringFunction(pwdStatus, 0, updateTime, userId));
  }

  @Override
  public int updateSecurityLevel(final String userId, final int securityLevel, final long updateTime) {
    return (Integer) DBUtil.performBlocking(__db, false, true, new IntLongStringFunction(securityLevel, 1, updateTime, userId));
  }

  // Unlike the neighbouring updates, this one uses a lambda that calls
  // updateActiveStatusOnConnection directly. That helper turns the boolean into 1 or 0 and returns
  // the number of rows whose user_id matched.
  @Override
  public int updateActiveStatus(final String userId, final boolean isActive, final long updateTime) {
    return DBUtil.performBlocking(__db, false, true, _connection -> updateActiveStatusOnConnection(isActive, updateTime, userId, _connection));
  }

  // Builds the IN list before entering the block, because its length depends on the id list. With
  // three ids the SQL ends in IN (?,?,?), and the ids bind at positions 3, 4 and 5, after the flag
  // and the time.
  @Override
  public int batchUpdateActiveStatus(final List<String> userIds, final boolean isActive, final long updateTime) {
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("UPDATE users SET is_active = ?, updated_time = ? WHERE user_id IN (");
    // A null list still gets one placeholder so the SQL stays well formed.
    // doBatchUpdateActiveStatus then binds NULL there, which matches no row. An empty list gets no
    // placeholder at all.
    StringUtil.appendPlaceholders(_sql, userIds == null ? 1 : userIds.size());
    _sql.append(")");
    final String _query = _sql.toString();
    // The finished SQL string is captured by the lambda, so the statement is prepared on whichever
    // connection performBlocking provides, inside its transaction.
    return DBUtil.performBlocking(__db, false, true, _connection -> doBatchUpdateActiveStatus(_query, isActive, updateTime, userIds, _connection));
  }

  @Override
  public int updateLastLoginTime(final String userId, final long loginTime, final long updateTime) {
    // login_count is incremented inside the SQL rather than read and written back, so the
    // increment happens in the database within the same statement. doUpdateColumn receives
    // loginTime boxed as a Long and binds it through its Number branch. Example: a row with
    // login_count 4 ends with 5, and its last_login_time and updated_time set to the two
    // arguments.
    return DBUtil.performBlocking(__db, false, true, _connection -> doUpdateColumn("UPDATE users SET last_login_time = ?, login_count = login_count + 1, updated_time = ? WHERE user_id = ?", loginTime, updateTime, userId, _connection));
  }

  @Override
  public int updateVerificationStatus(final String userId, final boolean isVerified,
      final long verificationTime, final long updateTime) {
    // Uses ActiveStatusUpdateFunction with the id, verification time, update time and flag.
    // executeUpdateVerificationStatus holds a statement that writes exactly these four values.
    return (Integer) DBUtil.performBlocking(__db, false, true, new ActiveStatusUpdateFunction(userId, verificationTime, updateTime, isVerified));
  }

  @Override
  public int deleteUser(final UserEntity user) {
    // UserEntityFunction with argument 0. Compare deleteUserById, which deletes by the bare id
    // string without building an entity.
    return (Integer) DBUtil.performBlocking(__db, false, true, new UserEntityFunction(this, user, 0));
  }

  @Override
  public int deleteUserById(final String userId) {
    // Plain DELETE keyed by id. A null id binds NULL and removes nothing, so the result is 0.
    return DBUtil.performBlocking(__db, false, true, _connection -> callDeleteUserById(userId, _connection));
  }

  @Override
  public int batchDeleteUsers(final List<String> userIds) {
    // The same IN-list construction as batchUpdateActiveStatus, but the ids start at position 1
    // because nothing precedes them. Example: two ids give IN (?,?), and the result counts how
    // many of those ids existed and were deleted.
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("DELETE FROM users WHERE user_id IN (");
    StringUtil.appendPlaceholders(_sql, userIds == null ? 1 : userIds.size());
    _sql.append(")");
    final String _query = _sql.toString();
    return DBUtil.performBlocking(__db, false, true, _connection -> callBatchDeleteUsers(_query, userIds, _connection));
  }

  @Override
  public int deleteAllUsers() {
    // Removes every row in one statement and returns how many there were. With an empty table the
    // result is 0.
    return DBUtil.performBlocking(__db, false, true, UserDao_Impl::doDeleteAllUsers);
  }

  @Override
  public UserEntity getUserById(final String userId) {
    // Read methods pass true then false: a read-only connection and no transaction. Returns null
    // when no row has this id, so callers must check before using the result.
    return DBUtil.performBlocking(__db, true, false, _connection -> __UserEntity_queryUserById(userId, _connection));
  }

  @Override
  public UserEntity getUserByUsername(final String username) {
    // Exact match on username. If several rows share a username, only the first row SQLite yields
    // is returned, because the helper steps just once.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetUserByUsername(username, _connection));
  }

  @Override
  public UserEntity getUserByMobile(final String mobile) {
    // Exact equality on user_mobile, unlike searchUsersByMobile, which matches any mobile
    // containing the text.
    return DBUtil.performBlocking(__db, true, false, _connection -> queryUserByMobile(mobile, _connection));
  }

  @Override
  public UserEntity getUserByEmail(final String email) {
    // Exact equality on user_email, returning the first matching row or null. searchUsersByEmail
    // is the substring form.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetUserByEmail(email, _connection));
  }

  @Override
  public List<UserEntity> getAllUsers() {
    // Every row, with no ORDER BY, so callers must not rely on the order of the list.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetAllUsers);
  }

  @Override
  public List<UserEntity> getUsersByType(final int userType) {
    // Exact match on user_type. An unknown type returns an empty list, not null.
    return DBUtil.performBlocking(__db, true, false, _connection -> __private_queryUsersByType(userType, _connection));
  }

  @Override
  public List<UserEntity> getActiveUsers() {
    // Rows with is_active exactly 1. getInactiveUsers takes exactly 0, so together the two cover
    // every row only while the column holds nothing but 0 and 1.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetActiveUsers);
  }

  @Override
  public List<UserEntity> getInactiveUsers() {
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetInactiveUsers);
  }

  @Override
  public List<UserEntity> getVerifiedUsers() {
    // Rows with is_verified exactly 1. getUnverifiedUsers is the 0 counterpart.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetVerifiedUsers);
  }

  @Override
  public List<UserEntity> getUnverifiedUsers() {
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetUnverifiedUsers);
  }

  @Override
  public List<UserEntity> getUsersBySecurityLevel(final int minSecurityLevel) {
    // Minimum level, inclusive, forwarded through callGetUsersBySecurityLevel.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetUsersBySecurityLevel(minSecurityLevel, _connection));
  }

  @Override
  public List<UserEntity> getUsersByAuthStatus(final int status) {
    // Exact equality on authentication_status. getAuthenticatedUserCount instead counts every
    // status above 0, so the two use different rules.
    return DBUtil.performBlocking(__db, true, false, _connection -> queryUsersByAuthStatus(status, _connection));
  }

  @Override
  public List<UserEntity> getUsersByLoginCount(final int minLoginCount) {
    // Inclusive lower bound on login_count. Passing 0 returns every row with a nonnegative count.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetUsersByLoginCount(minLoginCount, _connection));
  }

  @Override
  public List<UserEntity> getRecentUsers(final long timestamp) {
    // The timestamp is an exclusive lower bound on last_login_time, and the newest logins come
    // first in the result.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetRecentUsers(timestamp, _connection));
  }

  @Override
  public List<UserEntity> getExpiredUsers(final long timestamp) {
    // Rows whose expiry_time is positive and strictly below the given time. An expiry_time of 0
    // never matches.
    return DBUtil.performBlocking(__db, true, false, _connection -> _populateExpiredUsers(timestamp, _connection));
  }

  @Override
  public List<UserEntity> getExpiringUsers(final long timestamp) {
    // Forwards to _getExpiringUsers. That helper's SQL text is the same as the one for
    // getExpiredUsers, so the two results differ only by the timestamp each caller passes.
    return DBUtil.performBlocking(__db, true, false, _connection -> callGetExpiringUsers(timestamp, _connection));
  }

  @Override
  public int getUserCount() {
    // Row count of the table, read from COUNT(*).
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::queryUserCount);
  }

  @Override
  public int getActiveUserCount() {
    // Counts rows whose is_active is exactly 1.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::doGetActiveUserCount);
  }

  @Override
  public int getAuthenticatedUserCount() {
    // Counts rows whose authentication_status is above 0.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetAuthenticatedUserCount);
  }

  @Override
  public UserStatistics getUserStatistics() {
    // One aggregate query. Returns a UserStatistics with zeros on an empty table, not null,
    // because COUNT(*) always yields a row.
    return DBUtil.performBlocking(__db, true, false, UserDao_Impl::callGetUserStatistics);
  }

  @Override
  public List<UserEntity> getUsersByCreateTimeRange(final long startTime, final long endTime) {
    // LongPairFunction with argument 0. getUsersByUpdateTimeRange builds the same type with 1.
    return (List<UserEntity>) DBUtil.performBlocking(__db, true, false, new LongPairFunction(startTime, endTime, 0));
  }

  @Override
  public List<UserEntity> getUsersByUpdateTimeRange(final long startTime, final long endTime) {
    return (List<UserEntity>) DBUtil.performBlocking(__db, true, false, new LongPairFunction(startTime, endTime, 1));
  }

  @Override
  public List<UserEntity> searchUsers(final String keyword) {
    // One keyword tested as a substring against four columns at once. A row matching any of them
    // is returned once, not once per matching column.
    return DBUtil.performBlocking(__db, true, false, _connection -> callSearchUsers(keyword, _connection));
  }

  @Override
  public List<UserEntity> searchUsersByUsername(final String keyword) {
    // Substring match on username only.
    return DBUtil.performBlocking(__db, true, false, _connection -> callSearchUsersByUsername(keyword, _connection));
  }

  @Override
  public List<UserEntity> searchUsersByRealName(final String keyword) {
    // Substring match on real_name only.
    return DBUtil.performBlocking(__db, true, false, _connection -> callSearchUsersByRealName(keyword, _connection));
  }

  @Override
  public List<UserEntity> searchUsersByMobile(final String keyword) {
    // Substring match on user_mobile only. Example: keyword 12 matches a mobile of 0123.
    return DBUtil.performBlocking(__db, true, false, _connection -> searchUsersByMobileOnConnection(keyword, _connection));
  }

  @Override
  public List<UserEntity> searchUsersByEmail(final String keyword) {
    // Substring match on user_email only. A null keyword makes the pattern NULL, so nothing
    // matches and the list is empty.
    return DBUtil.performBlocking(__db, true, false, _connection -> queryUsersByEmail(keyword, _connection));
  }

  // Static entry points that forward to the query bodies below.
  public static UserEntity callGetUserByEmail(String email, SQLiteConnection connection) {
    // Returns the first row whose email equals the argument, or null when none does.
    return __UserEntity_queryUserByEmail(email, connection);
  }

  public static List callGetUsersBySecurityLevel(int securityLevel, SQLiteConnection connection) {
    // The raw List return type hides the element type; callers get UserEntity objects.
    return __private_querySecurityLevelAbove(securityLevel, connection);
  }

  public static Integer callBatchDeleteUsers(String sql, List userIds, SQLiteConnection connection) {
    // The sql must already contain one placeholder per id, or one when userIds is null, as
    // batchDeleteUsers builds it. A mismatch makes the binding loop run past the placeholders.
    return doBatchDeleteUsers(sql, userIds, connection);
  }

  public static Integer callUpdateUser(UserDao_Impl dao, UserEntity entity, SQLiteConnection connection) {
    // Takes the DAO instance because the update adapter is an instance field. A static helper
    // cannot reach it otherwise.
    return dao.doUpdateUser(entity, connection);
  }

  public static Integer callUpdateAvatar(String avatarUrl, long updatedTime, String userId,
      SQLiteConnection connection) {
    // The avatar String takes doUpdateColumn's text branch. A null avatar binds NULL and clears
    // the column.
    return doUpdateColumn("UPDATE users SET avatar_url = ?, updated_time = ? WHERE user_id = ?", avatarUrl, updatedTime, userId, connection);
  }

  public static List callGetUnverifiedUsers(SQLiteConnection connection) {
    return __UserEntity_queryUnverifiedUsers(connection);
  }

  public static Integer callDeleteUserById(String userId, SQLiteConnection connection) {
    return doDeleteUserById(userId, connection);
  }

  public static UserEntity callGetUserByUsername(String username, SQLiteConnection connection) {
    return queryUserByUsername(username, connection);
  }

  public static List callInsertUsers(UserDao_Impl dao, List users, SQLiteConnection connection) {
    // Needs the DAO instance for the insert adapter, like callInsertUser.
    return dao.insertUsersAndGetIds(users, connection);
  }

  public static Integer callUpdateUsers(UserDao_Impl dao, List users, SQLiteConnection connection) {
    return dao.doUpdateUsers(users, connection);
  }

  public static List callGetInactiveUsers(SQLiteConnection connection) {
    return _getInactiveUsers(connection);
  }

  public static UserDao.UserStatistics callGetUserStatistics(SQLiteConnection connection) {
    // Returns UserStatistics, or null only if the aggregate query produced no row.
    return queryUserStatistics(connection);
  }

  public static List callGetExpiringUsers(long time, SQLiteConnection connection) {
    // The time argument becomes the exclusive upper bound on expiry_time.
    return _getExpiringUsers(time, connection);
  }

  public static Integer callUpdateSecurityLevel(int securityLevel, long updatedTime, String userId,
      SQLiteConnection connection) {
    // The int security level is boxed to an Integer, which reaches doUpdateColumn's Number branch
    // and binds as a long.
    return doUpdateColumn("UPDATE users SET security_level = ?, updated_time = ? WHERE user_id = ?", securityLevel, updatedTime, userId, connection);
  }

  public static List callGetUsersByCreateTimeRange(long startTime, long endTime,
      SQLiteConnection connection) {
    // Both bounds are inclusive, as the BETWEEN in the helper makes them.
    return queryUsersByCreateTimeRange(startTime, endTime, connection);
  }

  public static List callSearchUsersByUsername(String keyword, SQLiteConnection connection) {
    return searchUsersByUsernameOnConnection(keyword, connection);
  }

  public static List callGetAllUsers(SQLiteConnection connection) {
    return _populateAllUsers(connection);
  }

  public static List callSearchUsers(String keyword, SQLiteConnection connection) {
    return queryUsersBySearch(keyword, connection);
  }

  public static List callGetUsersByUpdateTimeRange(long startTime, long endTime,
      SQLiteConnection connection) {
    return __private_queryUsersByUpdateTimeRange(startTime, endTime, connection);
  }

  public static Integer callUpdateAuthenticationStatus(int status, long updatedTime, String userId,
      SQLiteConnection connection) {
    // The status int is boxed and bound as a long. updated_time is set in the same statement, so
    // the two change together.
    return doUpdateColumn("UPDATE users SET authentication_status = ?, updated_time = ? WHERE user_id = ?", status, updatedTime, userId, connection);
  }

  public static List callSearchUsersByRealName(String keyword, SQLiteConnection connection) {
    return searchUsersByRealNameOnConnection(keyword, connection);
  }

  public static Integer callGetAuthenticatedUserCount(SQLiteConnection connection) {
    // Boxes the count. On an empty table the result is 0.
    return _populateAuthenticatedUserCount(connection);
  }

  public static Integer callUpdateFaceStatus(int faceStatus, long updatedTime, String userId,
      SQLiteConnection connection) {
    // Same single-column pattern for face_status, keyed by user id.
    return doUpdateColumn("UPDATE users SET face_status = ?, updated_time = ? WHERE user_id = ?", faceStatus, updatedTime, userId, connection);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps inline to a String, an int, a long
    // or a boolean.
    return Collections.emptyList();
  }

  public static Long callInsertUser(UserDao_Impl dao, UserEntity entity, SQLiteConnection connection) {
    // Needs the DAO instance for the insert adapter. Returns the rowid SQLite assigned to the
    // written row.
    return dao.insertUserAndGetId(entity, connection);
  }

  public static List callGetUsersByLoginCount(int loginCount, SQLiteConnection connection) {
    // The int becomes an inclusive lower bound on login_count.
    return queryUsersByLoginCount(loginCount, connection);
  }

  public static List callGetVerifiedUsers(SQLiteConnection connection) {
    return queryVerifiedUsers(connection);
  }

  public static List callGetActiveUsers(SQLiteConnection connection) {
    // Forwards to the helper that reads rows with is_active = 1.
    return _populateActiveUsers(connection);
  }

  public static List callGetRecentUsers(long since, SQLiteConnection connection) {
    // The since value is exclusive: a login at exactly that time is left out.
    return _getRecentUsers(since, connection);
  }

  // The prepared statement is closed in the finally clause even when a bind or the step throws, so
  // no statement stays open on the connection.
  private static Integer doBatchDeleteUsers(String sql, List userIds, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    // SQLite parameters are numbered from 1, so the counter starts there and advances once per id.
    int argIndex = 1;
    try {
      // A null list has a single placeholder in the SQL, so one NULL is bound, and user_id IN
      // (NULL) deletes nothing.
      if (userIds == null) {
        statement.bindNull(1);
      } else {
        // Each id takes the next position. Example: ids a, null, c bind text at 1, NULL at 2 and
        // text at 3; the NULL entry matches no row, so at most two rows go.
        for (String userId : (List<String>) userIds) {
          if (userId == null) {
            statement.bindNull(argIndex);
          } else {
            statement.bindText(argIndex, userId);
          }
          argIndex++;
        }
      }
      // One step runs the whole DELETE. Its boolean result is ignored because a DELETE returns no
      // rows.
      statement.step();
      // Reads how many rows the statement just stepped changed on this connection. It must come
      // before any other statement runs, or it would report that statement's count instead.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  // Sets is_active and updated_time on every listed id in one statement and returns the number of
  // rows changed.
  private static Integer doBatchUpdateActiveStatus(String sql, boolean isActive, long updatedTime,
      List userIds, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    // The flag is encoded as 1 or 0 before binding, matching the encoding the adapters use.
    final long activeValue = isActive ? 1 : 0;
    try {
      statement.bindLong(1, activeValue);
      statement.bindLong(2, updatedTime);
      // Ids start at position 3 because the flag and the time take 1 and 2. Example: two ids bind
      // at 3 and 4.
      int argIndex = 3;
      if (userIds == null) {
        // A null list has one placeholder, at 3, which receives NULL and matches nothing.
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
      // Returns the count of rows actually updated, which can be lower than the number of ids when
      // some do not exist.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  // Unfiltered DELETE. The count returned is the table's row count before the call.
  private static Integer doDeleteAllUsers(SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare("DELETE FROM users");
    try {
      statement.step();
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  // Package-private, unlike the other adapter helpers. Returns the delete adapter's changed-row
  // count for the entity's id.
  Integer doDeleteUser(UserEntity entity, SQLiteConnection connection) {
    return __deleteAdapterOfUserEntity.handle(connection, entity);
  }

  // Returns 1 when a row with the entity's id exists and 0 otherwise, since user_id selects the
  // row.
  private Integer doUpdateUser(UserEntity entity, SQLiteConnection connection) {
    return __updateAdapterOfUserEntity.handle(connection, entity);
  }

  // The list is cast without checking its elements, so a non-UserEntity element fails only when
  // the adapter reaches it.
  private Integer doUpdateUsers(List users, SQLiteConnection connection) {
    return __updateAdapterOfUserEntity.handleMultiple(connection, (List<UserEntity>) users);
  }

  // The password status int is boxed and bound through the Number branch of doUpdateColumn.
  public static Integer executeUpdatePasswordStatus(int pwdStatus, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateColumn("UPDATE users SET user_pwd_status = ?, updated_time = ? WHERE user_id = ?", pwdStatus, updatedTime, userId, connection);
  }

  // A null token binds NULL and clears the stored token, while still setting updated_time.
  public static Integer executeUpdateUserToken(String token, long updatedTime, String userId,
      SQLiteConnection connection) {
    return doUpdateColumn("UPDATE users SET user_token = ?, updated_time = ? WHERE user_id = ?", token, updatedTime, userId, connection);
  }

  /**
   * Runs one of UserDao's single-column updates: the new value binds at 1 (text, or a number or
   * flag stored as an integer), the update time at 2 and the user id at 3.
   */
  private static Integer doUpdateColumn(String sql, Object value, long updatedTime, String userId,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    try {
      // A null value binds NULL whatever its intended type, so a column can be cleared through any
      // caller.
      if (value == null) {
        statement.bindNull(1);
      } else if (value instanceof String) {
        statement.bindText(1, (String) value);
      } else if (value instanceof Boolean) {
        statement.bindLong(1, (Boolean) value ? 1 : 0);
      } else {
        // Any other value must be a Number. Integer 3 binds 3, while a Double 2.9 would bind 2,
        // because longValue drops the fraction.
        statement.bindLong(1, ((Number) value).longValue());
      }
      // The update time always goes to position 2, so every caller's SQL must place updated_time
      // second.
      statement.bindLong(2, updatedTime);
      // A null userId binds NULL, which no row's user_id equals, so the count is 0.
      if (userId == null) {
        statement.bindNull(3);
      } else {
        statement.bindText(3, userId);
      }
      statement.step();
      // The count is 1 when the id exists and 0 otherwise, assuming ids are unique.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  public static Integer executeUpdateVerificationStatus(boolean isVerified, long verificationTime,
      long updatedTime, String userId, SQLiteConnection connection) {
    // Sets the flag, the verification time and the update time together, keyed by user id.
    final SQLiteStatement statement = connection.prepare(
        "UPDATE users SET is_verified = ?, verification_time = ?, updated_time = ? WHERE user_id = ?");
    try {
      // The flag is written as 1 or 0, the encoding getVerifiedUsers and getUnverifiedUsers filter
      // on.
      statement.bindLong(1, isVerified ? 1 : 0);
      statement.bindLong(2, verificationTime);
      statement.bindLong(3, updatedTime);
      if (userId == null) {
        statement.bindNull(4);
      } else {
        statement.bindText(4, userId);
      }
      statement.step();
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  // Single-row delete by id, with the same NULL handling as the batch form.
  private static Integer doDeleteUserById(String userId, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare("DELETE FROM users WHERE user_id = ?");
    try {
      if (userId == null) {
        statement.bindNull(1);
      } else {
        statement.bindText(1, userId);
      }
      statement.step();
      // Returns 0 when no row had the id, so callers can tell a missing user apart.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    } finally {
      statement.close();
    }
  }

  private static Integer doGetActiveUserCount(SQLiteConnection connection) {
    // COUNT(*) with a filter always returns one row, so the 0 fallback applies only if the step
    // yields nothing.
    final SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM users WHERE is_active = 1");
    try {
      // The count arrives as a long and is narrowed to int, which keeps it exact for any count
      // below 2^31.
      return statement.step() ? (int) statement.getLong(0) : 0;
    } finally {
      statement.close();
    }
  }

  // Query bodies that run on a connection and map rows of the users table to UserEntity objects.
  // Returns every row whose is_active column is exactly 1, mapped to a new UserEntity per row.
  // Returns an empty list, never null, when nothing matches.
  @NonNull
  private static List<UserEntity> _populateActiveUsers(@NonNull final SQLiteConnection _connection) {
    // Matches only is_active exactly 1, even though the read-back below treats any nonzero value
    // as active.
    final String _sql = "SELECT * FROM users WHERE is_active = 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Every column index is resolved by name once, before stepping. A missing column throws
      // here, so a renamed column fails at query time instead of reading the wrong field.
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      // A fresh list per call, so callers may change it without affecting later queries.
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      // step returns true for each row and false once the rows run out, which ends the loop.
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns are checked for NULL first so the entity gets null rather than a converted
        // value.
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        // Integer columns are read with getLong, where a NULL reads as 0, then narrowed to int. A
        // stored 4294967297 would become 1, because the cast keeps the low 32 bits.
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        // Time columns stay long, so no narrowing happens here.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        // Any nonzero stored value becomes true, so 2 reads back as active.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        // Each row gets its own entity, so no two list entries share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even if a column read throws partway through.
      _stmt.close();
    }
  }

  @NonNull
  private static List<UserEntity> _populateAllUsers(@NonNull final SQLiteConnection _connection) {
    // No WHERE and no ORDER BY, so the list holds every row in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM users";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Rows whose expiry has passed the given time.
  @NonNull
  private static List<UserEntity> _populateExpiredUsers(
      final long currentTime, @NonNull final SQLiteConnection _connection) {
    // expiry_time > 0 treats 0 as no expiry. Example: with currentTime 1000, expiry 500 is
    // returned, while expiry 0 and expiry 1000 are not, since the bound is strict.
    final String _sql = "SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The single time parameter binds at position 1, before the column indexes are read, so the
      // first step runs with it in place.
      _stmt.bindLong(_argIndex, currentTime);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  private static Integer _populateAuthenticatedUserCount(
      @NonNull final SQLiteConnection _connection) {
    // Counts every row whose authentication_status is above 0. Statuses 1 and 2 both count, while
    // 0 and negative values do not.
    final String _sql = "SELECT COUNT(*) FROM users WHERE authentication_status > 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      // The aggregate always yields a row, so the else branch only guards against an empty step.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> _getExpiringUsers(long careTime, final SQLiteConnection _connection) {
    // Same SQL text as _populateExpiredUsers: rows whose expiry_time is positive and strictly
    // below careTime.
    final String _sql = "SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // careTime binds at 1. Example: careTime 2000 returns a row expiring at 1500 but not one
      // expiring at 2500.
      _stmt.bindLong(_argIndex, careTime);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> _getInactiveUsers(final SQLiteConnection _connection) {
    // Matches is_active exactly 0. Rows with any other value appear neither here nor among the
    // active users.
    final String _sql = "SELECT * FROM users WHERE is_active = 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> _getRecentUsers(long oneDayAgo, final SQLiteConnection _connection) {
    // The ORDER BY sorts newest logins first. Example: with oneDayAgo 1000, rows logged in at 1500
    // and 1200 come back in that order, and 1000 is left out.
    final String _sql = "SELECT * FROM users WHERE last_login_time > ? ORDER BY last_login_time DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binding the lower bound once covers the single placeholder.
      _stmt.bindLong(_argIndex, oneDayAgo);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /*
   * Room implementation of UserDao. The private static helpers below run read queries on a
   * SQLite connection and map the rows of the users table onto UserEntity objects: one helper
   * returns all unverified users, and two return a single user looked up by email or by id.
   */

private static List<UserEntity> __UserEntity_queryUnverifiedUsers(final SQLiteConnection _connection) {
    // Matches is_verified exactly 0, with no ORDER BY.
    final String _sql = "SELECT * FROM users WHERE is_verified = 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static UserEntity __UserEntity_queryUserByEmail(final String email,
      final SQLiteConnection _connection) {
    // Exact equality on the email. A null email binds NULL and returns null, because NULL equals
    // nothing.
    final String _sql = "SELECT * FROM users WHERE user_email = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, email);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final UserEntity _result;
      // Only one step is taken, so even if several rows match, the first one is returned and the
      // rest are ignored.
      if (_stmt.step()) {
        _result = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _result.userEmail = null;
        } else {
          _result.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _result.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _result.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _result.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _result.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _result.userToken = null;
        } else {
          _result.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _result.avatarUrl = null;
        } else {
          _result.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _result.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _result.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _result.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _result.isActive = _tmp != 0;
        _result.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _result.deviceInfo = null;
        } else {
          _result.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _result.ipAddress = null;
        } else {
          _result.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _result.userPreferences = null;
        } else {
          _result.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _result.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _result.isVerified = _tmp_1 != 0;
        _result.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _result.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _result.extraData = null;
        } else {
          _result.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
      } else {
        // No matching row gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static UserEntity __UserEntity_queryUserById(final String userId,
      final SQLiteConnection _connection) {
    // Lookup by the id that the update and delete adapters also key on.
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null id binds NULL and always yields null.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final UserEntity _result;
      if (_stmt.step()) {
        _result = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _result.userEmail = null;
        } else {
          _result.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _result.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _result.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _result.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _result.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _result.userToken = null;
        } else {
          _result.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _result.avatarUrl = null;
        } else {
          _result.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _result.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _result.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _result.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _result.isActive = _tmp != 0;
        _result.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _result.deviceInfo = null;
        } else {
          _result.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _result.ipAddress = null;
        } else {
          _result.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _result.userPreferences = null;
        } else {
          _result.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _result.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _result.isVerified = _tmp_1 != 0;
        _result.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _result.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _result.extraData = null;
        } else {
          _result.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }


  private static UserEntity queryUserByMobile(final String userMobile, final SQLiteConnection _connection) {
    // Exact match on the mobile column; the prepared statement is built straight from a literal.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM users WHERE user_mobile = ?");
    try {
      int _argIndex = 1;
      if (userMobile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userMobile);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final UserEntity _result;
      if (_stmt.step()) {
        _result = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _result.userEmail = null;
        } else {
          _result.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _result.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _result.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _result.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _result.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _result.userToken = null;
        } else {
          _result.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _result.avatarUrl = null;
        } else {
          _result.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _result.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _result.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _result.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _result.isActive = _tmp != 0;
        _result.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _result.deviceInfo = null;
        } else {
          _result.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _result.ipAddress = null;
        } else {
          _result.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _result.userPreferences = null;
        } else {
          _result.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _result.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _result.isVerified = _tmp_1 != 0;
        _result.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _result.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _result.extraData = null;
        } else {
          _result.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static UserEntity queryUserByUsername(final String username, final SQLiteConnection _connection) {
    // Exact equality on username, first match only.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM users WHERE username = ?");
    try {
      int _argIndex = 1;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, username);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final UserEntity _result;
      if (_stmt.step()) {
        _result = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _result.userEmail = null;
        } else {
          _result.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _result.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _result.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _result.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _result.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _result.userToken = null;
        } else {
          _result.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _result.avatarUrl = null;
        } else {
          _result.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _result.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _result.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _result.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _result.isActive = _tmp != 0;
        _result.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _result.deviceInfo = null;
        } else {
          _result.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _result.ipAddress = null;
        } else {
          _result.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _result.userPreferences = null;
        } else {
          _result.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _result.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _result.isVerified = _tmp_1 != 0;
        _result.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _result.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _result.extraData = null;
        } else {
          _result.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Integer queryUserCount(final SQLiteConnection _connection) {
    // COUNT(*) of the whole table, narrowed to int.
    final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM users");
    try {
      final Integer _result;
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static UserStatistics queryUserStatistics(final SQLiteConnection _connection) {
    // One pass computes all five values. Each SUM(CASE ...) adds 1 for rows meeting its condition,
    // and AVG gives a double mean of login_count.
    final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) as total_users, SUM(CASE WHEN is_active = 1 THEN 1 ELSE 0 END) as active_users, SUM(CASE WHEN authentication_status > 0 THEN 1 ELSE 0 END) as authenticated_users, SUM(CASE WHEN is_verified = 1 THEN 1 ELSE 0 END) as verified_users, AVG(login_count) as avg_login_count FROM users");
    try {
      final UserStatistics _result;
      // Example: three rows with active 1, 0, 1, statuses 2, 0, 1, verified 1, 0, 0 and logins 3,
      // 0, 6 give totals 3, 2, 2, 1 and an average of 3.0.
      if (_stmt.step()) {
        _result = new UserStatistics();
        // Columns are read by position 0 to 4 in SELECT order, so reordering the SELECT list would
        // shift every field.
        _result.totalUsers = (int) (_stmt.getLong(0));
        // On an empty table SUM returns NULL, which getLong reads as 0, so the counts are zero
        // rather than an error.
        _result.activeUsers = (int) (_stmt.getLong(1));
        _result.authenticatedUsers = (int) (_stmt.getLong(2));
        _result.verifiedUsers = (int) (_stmt.getLong(3));
        // AVG of no rows is NULL, which getDouble reads as 0.0.
        _result.avgLoginCount = _stmt.getDouble(4);
      } else {
        // Reached only if the step yields no row, which an aggregate over the whole table does not
        // do.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List queryUsersByAuthStatus(int _tmpAuthenticationStatus,
      SQLiteConnection _connection) {
    // Exact status match, unlike the > 0 rule of the authenticated count.
    final String _sql = "SELECT * FROM users WHERE authentication_status = ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The status int binds as a long at position 1.
      _stmt.bindLong(_argIndex, _tmpAuthenticationStatus);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      // A raw ArrayList matching the raw List return type. It holds only UserEntity objects.
      final List _result = new ArrayList();
      while (_stmt.step()) {
        final UserEntity _item = new UserEntity();
        // Each column goes through a temporary before assignment. The result is the same as the
        // direct assignments in the other helpers.
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final String _tmpUsername;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmpUsername;
        final String _tmpRealName;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmpRealName;
        final String _tmpUserMobile;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmpUserMobile = null;
        } else {
          _tmpUserMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmpUserMobile;
        final String _tmpUserEmail;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmpUserEmail;
        final int _tmpUserType;
        _tmpUserType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmpUserType;
        final int _tmpAuthenticationStatus_1;
        _tmpAuthenticationStatus_1 = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmpAuthenticationStatus_1;
        final int _tmpUserPwdStatus;
        _tmpUserPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmpUserPwdStatus;
        final int _tmpFaceStatus;
        _tmpFaceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmpFaceStatus;
        final String _tmpUserToken;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmpUserToken;
        final String _tmpAvatarUrl;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmpAvatarUrl;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmpUpdatedTime;
        final long _tmpLastLoginTime;
        _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmpLastLoginTime;
        final boolean _tmpIsActive;
        // Narrowing to int before the nonzero test still gives true for any value whose low 32
        // bits are not zero.
        _tmpIsActive = ((int) (_stmt.getLong(_columnIndexOfIsActive))) != 0;
        _item.isActive = _tmpIsActive;
        final int _tmpLoginCount;
        _tmpLoginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmpLoginCount;
        final String _tmpDeviceInfo;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmpDeviceInfo;
        final String _tmpIpAddress;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmpIpAddress;
        final String _tmpUserPreferences;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmpUserPreferences = null;
        } else {
          _tmpUserPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmpUserPreferences;
        final int _tmpSecurityLevel;
        _tmpSecurityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmpSecurityLevel;
        final boolean _tmpIsVerified;
        _tmpIsVerified = ((int) (_stmt.getLong(_columnIndexOfIsVerified))) != 0;
        _item.isVerified = _tmpIsVerified;
        final long _tmpVerificationTime;
        _tmpVerificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmpVerificationTime;
        final long _tmpExpiryTime;
        _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmpExpiryTime;
        final String _tmpExtraData;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmpExtraData;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List queryUsersByCreateTimeRange(long _tmpStart, long _tmpEnd,
      SQLiteConnection _connection) {
    // BETWEEN includes both ends. With 100 and 200, rows created at 100 and at 200 both match, and
    // a start above the end matches nothing.
    final String _sql = "SELECT * FROM users WHERE created_time BETWEEN ? AND ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmpStart);
      _argIndex = 2;
      // The end bound goes to position 2 after the start at 1, matching the order of the two
      // placeholders.
      _stmt.bindLong(_argIndex, _tmpEnd);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List _result = new ArrayList();
      while (_stmt.step()) {
        final UserEntity _item = new UserEntity();
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final String _tmpUsername;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmpUsername;
        final String _tmpRealName;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmpRealName;
        final String _tmpUserMobile;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmpUserMobile = null;
        } else {
          _tmpUserMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmpUserMobile;
        final String _tmpUserEmail;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmpUserEmail;
        final int _tmpUserType;
        _tmpUserType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmpUserType;
        final int _tmpAuthenticationStatus;
        _tmpAuthenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmpAuthenticationStatus;
        final int _tmpUserPwdStatus;
        _tmpUserPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmpUserPwdStatus;
        final int _tmpFaceStatus;
        _tmpFaceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmpFaceStatus;
        final String _tmpUserToken;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmpUserToken;
        final String _tmpAvatarUrl;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmpAvatarUrl;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmpUpdatedTime;
        final long _tmpLastLoginTime;
        _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmpLastLoginTime;
        final boolean _tmpIsActive;
        _tmpIsActive = ((int) (_stmt.getLong(_columnIndexOfIsActive))) != 0;
        _item.isActive = _tmpIsActive;
        final int _tmpLoginCount;
        _tmpLoginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmpLoginCount;
        final String _tmpDeviceInfo;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmpDeviceInfo;
        final String _tmpIpAddress;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmpIpAddress;
        final String _tmpUserPreferences;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmpUserPreferences = null;
        } else {
          _tmpUserPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmpUserPreferences;
        final int _tmpSecurityLevel;
        _tmpSecurityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmpSecurityLevel;
        final boolean _tmpIsVerified;
        _tmpIsVerified = ((int) (_stmt.getLong(_columnIndexOfIsVerified))) != 0;
        _item.isVerified = _tmpIsVerified;
        final long _tmpVerificationTime;
        _tmpVerificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmpVerificationTime;
        final long _tmpExpiryTime;
        _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmpExpiryTime;
        final String _tmpExtraData;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmpExtraData;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns users whose login_count is at least the argument. With 5, users with 5 or more logins
   * are included. Rows whose login_count is NULL never match,
   * because a comparison with NULL is not true.
   */
  private static List queryUsersByLoginCount(int _tmpMinLoginCount, SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE login_count >= ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The minimum binds at 1, and the comparison is inclusive.
      _stmt.bindLong(_argIndex, _tmpMinLoginCount);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List _result = new ArrayList();
      while (_stmt.step()) {
        final UserEntity _item = new UserEntity();
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final String _tmpUsername;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmpUsername;
        final String _tmpRealName;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmpRealName;
        final String _tmpUserMobile;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmpUserMobile = null;
        } else {
          _tmpUserMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmpUserMobile;
        final String _tmpUserEmail;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmpUserEmail;
        final int _tmpUserType;
        _tmpUserType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmpUserType;
        final int _tmpAuthenticationStatus;
        _tmpAuthenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmpAuthenticationStatus;
        final int _tmpUserPwdStatus;
        _tmpUserPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmpUserPwdStatus;
        final int _tmpFaceStatus;
        _tmpFaceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmpFaceStatus;
        final String _tmpUserToken;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmpUserToken;
        final String _tmpAvatarUrl;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmpAvatarUrl;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmpUpdatedTime;
        final long _tmpLastLoginTime;
        _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmpLastLoginTime;
        final boolean _tmpIsActive;
        _tmpIsActive = ((int) (_stmt.getLong(_columnIndexOfIsActive))) != 0;
        _item.isActive = _tmpIsActive;
        final int _tmpLoginCount;
        _tmpLoginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmpLoginCount;
        final String _tmpDeviceInfo;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmpDeviceInfo;
        final String _tmpIpAddress;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmpIpAddress;
        final String _tmpUserPreferences;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmpUserPreferences = null;
        } else {
          _tmpUserPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmpUserPreferences;
        final int _tmpSecurityLevel;
        _tmpSecurityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmpSecurityLevel;
        final boolean _tmpIsVerified;
        _tmpIsVerified = ((int) (_stmt.getLong(_columnIndexOfIsVerified))) != 0;
        _item.isVerified = _tmpIsVerified;
        final long _tmpVerificationTime;
        _tmpVerificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmpVerificationTime;
        final long _tmpExpiryTime;
        _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmpExpiryTime;
        final String _tmpExtraData;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmpExtraData;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }


  // Loads every user whose security level is at least the given one and maps each row into a UserEntity.
  private static List<UserEntity> __private_querySecurityLevelAbove(final int level,
      final SQLiteConnection _connection) {
    // The comparison is greater than or equal. With level 2, users at level 2 and up are returned.
    // There is no ORDER BY, so row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM users WHERE security_level >= ?";
    // Prepared once per call and closed in finally, like every read helper.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, level);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Loads every user of the given type and maps each row into a UserEntity.
  private static List<UserEntity> __private_queryUsersByType(final int userType,
      final SQLiteConnection _connection) {
    // Exact equality. Example: userType 2 returns only rows whose user_type is 2.
    final String _sql = "SELECT * FROM users WHERE user_type = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The type binds as a long. An int always fits without change.
      _stmt.bindLong(_argIndex, userType);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Loads every user updated within the given time range (inclusive) and maps each row into a UserEntity.
  private static List<UserEntity> __private_queryUsersByUpdateTimeRange(
      final long startTime, final long endTime, final SQLiteConnection _connection) {
    // Inclusive on both ends, like the created_time range.
    final String _sql = "SELECT * FROM users WHERE updated_time BETWEEN ? AND ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, startTime);
      _argIndex = 2;
      // The start binds at 1 and the end at 2. Passing them swapped returns an empty list.
      _stmt.bindLong(_argIndex, endTime);
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }


  private static List<UserEntity> queryVerifiedUsers(final SQLiteConnection _connection) {
    // Rows with is_verified exactly 1.
    final String _sql = "SELECT * FROM users WHERE is_verified = 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Long insertUserAndGetId(final UserEntity user, final SQLiteConnection _connection) {
    // insertAndReturnId returns the rowid of the written row. Because of OR REPLACE, a clash
    // replaces the old row and the rowid belongs to the new one.
    return __insertAdapterOfUserEntity.insertAndReturnId(_connection, user);
  }

  private List<Long> insertUsersAndGetIds(final List<UserEntity> user,
      final SQLiteConnection _connection) {
    // Inserts every entity in list order, returning one rowid per entity in the same order.
    return __insertAdapterOfUserEntity.insertAndReturnIdsList(_connection, user);
  }

  private static List<UserEntity> queryUsersBySearch(final String query,
      final SQLiteConnection _connection) {
    // Each column is tested with LIKE against the keyword wrapped in % on both sides, and the
    // tests are joined by OR. LIKE is case-insensitive for ASCII letters by default, and a % or _
    // inside the keyword acts as a wildcard, so a_c matches abc.
    final String _sql = "SELECT * FROM users WHERE username LIKE '%' || ? || '%' OR real_name LIKE '%' || ? || '%' OR user_mobile LIKE '%' || ? || '%' OR user_email LIKE '%' || ? || '%'";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Four placeholders mean four separate parameters, so the same keyword is bound at 1 to 4.
      // An unbound parameter would be NULL and its column test would never match.
      int _argIndex = 1;
      if (query == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, query);
      }
      _argIndex = 2;
      if (query == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, query);
      }
      _argIndex = 3;
      if (query == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, query);
      }
      _argIndex = 4;
      if (query == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, query);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> queryUsersByEmail(final String email,
      final SQLiteConnection _connection) {
    // Substring match on email. A NULL keyword makes the pattern NULL, so no rows match.
    final String _sql = "SELECT * FROM users WHERE user_email LIKE '%' || ? || '%'";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, email);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _stmt.getText(_columnIndexOfUserId);
        }
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _stmt.getText(_columnIndexOfUsername);
        }
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _item.realName = null;
        } else {
          _item.realName = _stmt.getText(_columnIndexOfRealName);
        }
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _stmt.getText(_columnIndexOfUserMobile);
        }
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.authenticationStatus = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.userPwdStatus = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.faceStatus = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _item.userToken = null;
        } else {
          _item.userToken = _stmt.getText(_columnIndexOfUserToken);
        }
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _item.isActive = _tmp != 0;
        _item.loginCount = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _item.deviceInfo = null;
        } else {
          _item.deviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _item.ipAddress = null;
        } else {
          _item.ipAddress = _stmt.getText(_columnIndexOfIpAddress);
        }
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _item.userPreferences = null;
        } else {
          _item.userPreferences = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.securityLevel = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Private helpers that run user searches by mobile, real name and username, and an
  // active-status update, on a SQLite connection.
  private static List<UserEntity> searchUsersByMobileOnConnection(final String mobile,
      final SQLiteConnection _connection) {
    // Substring match on the mobile column.
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE user_mobile LIKE '%' || ? || '%'");
    try {
      // Only one parameter, so the index is fixed at 1.
      final int _argIndex = 1;
      if (mobile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mobile);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Numbered temporaries hold each column before it is assigned. The result is the same as
        // direct assignment.
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmp;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmp_1;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmp_2;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmp_3;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmp_4;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmp_5;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmp_6;
        final int _tmp_7;
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmp_7;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmp_8;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmp_9;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmp_11;
        final long _tmp_12;
        _tmp_12 = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmp_12;
        final long _tmp_13;
        _tmp_13 = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmp_13;
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _tmp_14 = _tmp_15 != 0;
        _item.isActive = _tmp_14;
        final int _tmp_16;
        _tmp_16 = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmp_16;
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmp_17;
        final String _tmp_18;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmp_18;
        final String _tmp_19;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmp_19;
        final int _tmp_20;
        _tmp_20 = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmp_20;
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _tmp_21 = _tmp_22 != 0;
        _item.isVerified = _tmp_21;
        final long _tmp_23;
        _tmp_23 = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmp_23;
        final long _tmp_24;
        _tmp_24 = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmp_24;
        final String _tmp_25;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmp_25;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> searchUsersByRealNameOnConnection(final String realName,
      final SQLiteConnection _connection) {
    // Substring match on real_name, with the same wildcard rules as the four-column search.
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE real_name LIKE '%' || ? || '%'");
    try {
      final int _argIndex = 1;
      if (realName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, realName);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmp;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmp_1;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmp_2;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmp_3;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmp_4;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmp_5;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmp_6;
        final int _tmp_7;
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmp_7;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmp_8;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmp_9;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmp_11;
        final long _tmp_12;
        _tmp_12 = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmp_12;
        final long _tmp_13;
        _tmp_13 = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmp_13;
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _tmp_14 = _tmp_15 != 0;
        _item.isActive = _tmp_14;
        final int _tmp_16;
        _tmp_16 = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmp_16;
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmp_17;
        final String _tmp_18;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmp_18;
        final String _tmp_19;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmp_19;
        final int _tmp_20;
        _tmp_20 = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmp_20;
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _tmp_21 = _tmp_22 != 0;
        _item.isVerified = _tmp_21;
        final long _tmp_23;
        _tmp_23 = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmp_23;
        final long _tmp_24;
        _tmp_24 = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmp_24;
        final String _tmp_25;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmp_25;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<UserEntity> searchUsersByUsernameOnConnection(final String username,
      final SQLiteConnection _connection) {
    // Substring match on username. An empty keyword gives the pattern %%, which matches every
    // non-null username.
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE username LIKE '%' || ? || '%'");
    try {
      final int _argIndex = 1;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, username);
      }
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
      final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
      final int _columnIndexOfRealName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "real_name");
      final int _columnIndexOfUserMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_mobile");
      final int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_email");
      final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_type");
      final int _columnIndexOfAuthenticationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authentication_status");
      final int _columnIndexOfUserPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_pwd_status");
      final int _columnIndexOfFaceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "face_status");
      final int _columnIndexOfUserToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_token");
      final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
      final int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
      final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_time");
      final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
      final int _columnIndexOfLoginCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_count");
      final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_info");
      final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
      final int _columnIndexOfUserPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_preferences");
      final int _columnIndexOfSecurityLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_level");
      final int _columnIndexOfIsVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_verified");
      final int _columnIndexOfVerificationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verification_time");
      final int _columnIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiry_time");
      final int _columnIndexOfExtraData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_data");
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfUserId);
        }
        _item.userId = _tmp;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfUsername);
        }
        _item.username = _tmp_1;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfRealName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRealName);
        }
        _item.realName = _tmp_2;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfUserMobile)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfUserMobile);
        }
        _item.userMobile = _tmp_3;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfUserEmail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfUserEmail);
        }
        _item.userEmail = _tmp_4;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmp_5;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfAuthenticationStatus));
        _item.authenticationStatus = _tmp_6;
        final int _tmp_7;
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserPwdStatus));
        _item.userPwdStatus = _tmp_7;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfFaceStatus));
        _item.faceStatus = _tmp_8;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUserToken)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUserToken);
        }
        _item.userToken = _tmp_9;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfAvatarUrl);
        }
        _item.avatarUrl = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmp_11;
        final long _tmp_12;
        _tmp_12 = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmp_12;
        final long _tmp_13;
        _tmp_13 = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmp_13;
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsActive));
        _tmp_14 = _tmp_15 != 0;
        _item.isActive = _tmp_14;
        final int _tmp_16;
        _tmp_16 = (int) (_stmt.getLong(_columnIndexOfLoginCount));
        _item.loginCount = _tmp_16;
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfDeviceInfo);
        }
        _item.deviceInfo = _tmp_17;
        final String _tmp_18;
        if (_stmt.isNull(_columnIndexOfIpAddress)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _stmt.getText(_columnIndexOfIpAddress);
        }
        _item.ipAddress = _tmp_18;
        final String _tmp_19;
        if (_stmt.isNull(_columnIndexOfUserPreferences)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _stmt.getText(_columnIndexOfUserPreferences);
        }
        _item.userPreferences = _tmp_19;
        final int _tmp_20;
        _tmp_20 = (int) (_stmt.getLong(_columnIndexOfSecurityLevel));
        _item.securityLevel = _tmp_20;
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _tmp_21 = _tmp_22 != 0;
        _item.isVerified = _tmp_21;
        final long _tmp_23;
        _tmp_23 = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.verificationTime = _tmp_23;
        final long _tmp_24;
        _tmp_24 = _stmt.getLong(_columnIndexOfExpiryTime);
        _item.expiryTime = _tmp_24;
        final String _tmp_25;
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _stmt.getText(_columnIndexOfExtraData);
        }
        _item.extraData = _tmp_25;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Integer updateActiveStatusOnConnection(boolean isActive, long updatedTime,
      String userId, final SQLiteConnection _connection) {
    // Updates the flag and the time for one id and returns the changed-row count.
    final SQLiteStatement _stmt = _connection.prepare(
        "UPDATE users SET is_active = ?, updated_time = ? WHERE user_id = ?");
    // The boolean is encoded as 1 or 0 before binding, matching the adapters.
    final long _tmp = isActive ? 1 : 0;
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, updatedTime);
      _argIndex = 3;
      // A null id binds NULL, which matches no row, so the count is 0.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      _stmt.step();
      // Read after the step, before any other statement, so it reflects this update only.
      return SQLiteConnectionUtil.getTotalChangedRows(_connection);
    } finally {
      _stmt.close();
    }
  }
}
