package com.alronor.emotionvalue.database.dao;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

/**
 * Maps rows of the users table onto UserEntity and UserStatistics. Each query prepares its own
 * statement on a connection supplied by the caller and closes it before returning.
 */
public final class UserDao_Impl implements UserDao {

  private static UserEntity queryUserByMobile(final String userMobile, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM users WHERE user_mobile = ?");
    try {
      // Bind positions are 1-based, matching the single ? placeholder.
      int _argIndex = 1;
      // A null mobile binds SQL NULL, and "= NULL" never matches, so a null argument always yields
      // null rather than users without a mobile.
      if (userMobile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userMobile);
      }
      // Indices are resolved by name before stepping, so the mapping does not depend on the column
      // order of SELECT *. A column absent from the table throws here.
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
      // Only the first matching row is mapped; with no ORDER BY, the query does not fix which row
      // is returned when several share the same mobile.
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
        // These integer columns are read without a null check, so a stored NULL becomes 0. The int
        // cast keeps only the low 32 bits, e.g. 4294967297 becomes 1.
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
        // Times stay as long with no narrowing, unlike the int fields above.
        _result.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _result.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _result.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        // Any nonzero value maps to true; a NULL reads as 0 and maps to false.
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
        // No matching row yields null, so callers must handle absence.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when binding, column lookup or mapping
      // throws; the connection itself stays open for the caller.
      _stmt.close();
    }
  }

  /**
   * Same mapping as queryUserByMobile, keyed on username; a null username likewise never matches
   * any row.
   */
  private static UserEntity queryUserByUsername(final String username, final SQLiteConnection _connection) {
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

  /**
   * COUNT(*) returns one row even on an empty table, giving 0; the int cast narrows the 64-bit
   * count.
   */
  private static Integer queryUserCount(final SQLiteConnection _connection) {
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
    // Without GROUP BY this aggregate yields one row even for an empty table. COUNT then gives 0
    // while the SUM and AVG columns are NULL, which getLong and getDouble read as 0 and 0.0.
    final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) as total_users, SUM(CASE WHEN is_active = 1 THEN 1 ELSE 0 END) as active_users, SUM(CASE WHEN authentication_status > 0 THEN 1 ELSE 0 END) as authenticated_users, SUM(CASE WHEN is_verified = 1 THEN 1 ELSE 0 END) as verified_users, AVG(login_count) as avg_login_count FROM users");
    try {
      final UserStatistics _result;
      if (_stmt.step()) {
        _result = new UserStatistics();
        // Indices 0 to 4 follow the order of the SELECT list, so reordering or inserting an
        // expression there shifts every field below.
        _result.totalUsers = (int) (_stmt.getLong(0));
        // Counts only rows storing exactly 1, while the row mappers treat any nonzero is_active as
        // true, so a stored 2 reads as active there but is left out of this count.
        _result.activeUsers = (int) (_stmt.getLong(1));
        // Any positive authentication_status counts; zero and negative values do not.
        _result.authenticatedUsers = (int) (_stmt.getLong(2));
        _result.verifiedUsers = (int) (_stmt.getLong(3));
        // AVG yields a real value, e.g. login counts 3 and 4 give 3.5, so it is read as a double
        // rather than narrowed.
        _result.avgLoginCount = _stmt.getDouble(4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
