package com.alronor.emotionvalue.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of UserDao over the users table. Every query here maps each row into
 * a fresh UserEntity, and the caller supplies and owns the open connection.
 */
public final class UserDao_Impl implements UserDao {
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  private static List<UserEntity> queryVerifiedUsers(final SQLiteConnection _connection) {
    // Only rows whose is_verified equals exactly 1 are returned. The mapping below treats any
    // nonzero value as verified, so a row storing 2 would read as verified but would not be
    // selected here.
    final String _sql = "SELECT * FROM users WHERE is_verified = 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Columns are resolved by name once, before stepping, so the order of SELECT * does not
      // matter. If the table lacks any of these columns, this throws before any row is read.
      // Adding a field to UserEntity means adding its lookup here and in the other two queries.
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
      // The list starts empty, so no matching rows gives an empty list, never null.
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns are checked for NULL first so that a SQL NULL stays null in the entity
        // instead of becoming text.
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
        // Integer columns are read as 64-bit and narrowed to int, so a stored value beyond the int
        // range wraps. For example, 2147483648 becomes -2147483648. These columns get no NULL
        // check, and SQLite reads a NULL integer as 0.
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
        // Times are kept as long with no narrowing. A NULL here reads as 0, the same as a stored
        // zero.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
        // Booleans are stored as integers, and any nonzero value maps to true. Because the long is
        // narrowed to int first, a value like 4294967296 narrows to 0 and reads as false.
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
        // Same conversion as isActive: any nonzero integer that fits an int is true.
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        // One new entity per row, added in the order SQLite returns rows. No ORDER BY is given, so
        // that order is not guaranteed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the statement even when a column lookup throws or a step fails
      // partway. In that case, rows already mapped are discarded.
      _stmt.close();
    }
  }

  private Long insertUserAndGetId(final UserEntity user, final SQLiteConnection _connection) {
    // Inserts one user and returns the row id SQLite assigned to it. The insert uses the caller's
    // connection, so it joins whatever transaction that connection has open.
    return __insertAdapterOfUserEntity.insertAndReturnId(_connection, user);
  }

  private List<Long> insertUsersAndGetIds(final List<UserEntity> user,
      final SQLiteConnection _connection) {
    // Inserts each user in list order and returns their ids in that same order. An empty list
    // inserts nothing. If an insert fails midway, earlier rows stay unless the caller's
    // transaction rolls back.
    return __insertAdapterOfUserEntity.insertAndReturnIdsList(_connection, user);
  }

  private static List<UserEntity> queryUsersBySearch(final String query,
      final SQLiteConnection _connection) {
    // The same search text fills all four placeholders, so a row matches if any of the four
    // columns contains it. SQLite LIKE ignores case for ASCII letters only. A '%' or '_' inside
    // query acts as a wildcard, because nothing escapes it. When query is null, '%' || NULL || '%'
    // is NULL, so no row matches and the result is empty.
    final String _sql = "SELECT * FROM users WHERE username LIKE '%' || ? || '%' OR real_name LIKE '%' || ? || '%' OR user_mobile LIKE '%' || ? || '%' OR user_email LIKE '%' || ? || '%'";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Placeholders are numbered 1 to 4 in the order they appear in the SQL. Each one must be
      // bound separately even though the value is the same. An unbound placeholder is treated as
      // NULL, which would stop that column from ever matching.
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
      // Column lookup comes after binding but does not depend on it. The same name-based
      // resolution as the verified query applies here.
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
      // Row mapping is identical to the verified query: NULL text stays null, integers are
      // narrowed to int, and nonzero means true.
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
      // The statement is closed even if binding or mapping throws.
      _stmt.close();
    }
  }

  private static List<UserEntity> queryUsersByEmail(final String email,
      final SQLiteConnection _connection) {
    // Matches emails that contain the argument anywhere, not only exact matches. A null email
    // makes the pattern NULL, so the list comes back empty rather than holding every user.
    final String _sql = "SELECT * FROM users WHERE user_email LIKE '%' || ? || '%'";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, email);
      }
      // The same name-based column resolution applies. A missing column throws before the search
      // runs.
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
      // The mapping matches the other two queries. Keep all three in step when the entity changes.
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
      // The statement is released whether or not the mapping completes.
      _stmt.close();
    }
  }
}
