package com.alronor.emotionvalue.database.dao;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the users table to UserEntity objects. Each query method uses a connection supplied
 * by its caller and never closes it. Only the prepared statement each method creates is closed
 * here.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Returns users whose expiry_time is positive and strictly below careTime, in no defined order.
   * Rows with expiry_time 0 or negative are never returned, and a row equal to careTime is left
   * out. With careTime 1000, an expiry of 999 is included and 1000 is not. When nothing matches,
   * the result is an empty list, never null.
   */
  private static List<UserEntity> _getExpiringUsers(long careTime, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // The finally block closes the statement on every exit path, including when a column lookup or
    // step() throws partway through.
    try {
      int _argIndex = 1;
      // Parameter indexes start at 1, so index 1 is the single ? in the query.
      _stmt.bindLong(_argIndex, careTime);
      // Columns are looked up by name because SELECT * returns them in table order, not in the
      // order read below. A missing column throws here, before any row is read. Each index is
      // resolved once and reused for every row.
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
      // step() returns false after the last row, so a query with no matches skips the loop and
      // returns the empty list.
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns keep SQL NULL as Java null rather than turning it into an empty string.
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
        // Integer columns are read without a null check. SQLite reports NULL as 0 through getLong,
        // so a NULL status arrives as 0. The cast keeps only the low 32 bits, so 4294967297
        // becomes 1.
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
        // Time columns stay long, so nothing is truncated here. A NULL time still reads as 0.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        // The narrowing to int happens before the zero test. A stored 2 maps to true, but
        // 4294967296 narrows to 0 and maps to false.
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
        // is_verified follows the same rule as is_active: it is narrowed to int first, then any
        // nonzero value means true.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVerified));
        _item.isVerified = _tmp_1 != 0;
        _item.verificationTime = _stmt.getLong(_columnIndexOfVerificationTime);
        _item.expiryTime = _stmt.getLong(_columnIndexOfExpiryTime);
        if (_stmt.isNull(_columnIndexOfExtraData)) {
          _item.extraData = null;
        } else {
          _item.extraData = _stmt.getText(_columnIndexOfExtraData);
        }
        // A new entity is created for each row, so no object is shared between list entries.
        _result.add(_item);
      }
      // Rows are appended in step order, so the list keeps whatever order SQLite produced.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns users whose is_active is exactly 0, in no defined order. Rows with NULL is_active do
   * not match, because NULL = 0 is not true in SQL. The mapping below would still turn such a row
   * into isActive false if another query returned it. Any other value, such as 2, counts as active
   * in the SQL, and the mapping also turns it into true.
   */
  private static List<UserEntity> _getInactiveUsers(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE is_active = 0";
    // This query takes no parameters, so nothing is bound before the column lookups.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column lookup, null handling and integer narrowing follow the same rules as in
      // _getExpiringUsers.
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
      // When nothing matches, the result is an empty list, never null.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns users whose last_login_time is strictly after the bound value, newest first. Rows that
   * tie on last_login_time come back in no defined order. Rows with NULL last_login_time never
   * satisfy the comparison, so they are never returned. With a bound of 500, a login at 500 is
   * excluded and 501 is included.
   */
  private static List<UserEntity> _getRecentUsers(long oneDayAgo, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE last_login_time > ? ORDER BY last_login_time DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The bound is compared directly with the stored last_login_time values. No unit conversion
      // happens here, so the caller must pass the same units the column holds.
      _stmt.bindLong(_argIndex, oneDayAgo);
      // Column lookup, null handling and integer narrowing follow the same rules as in
      // _getExpiringUsers.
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
      // The list keeps the ORDER BY result because rows are appended in step order. Sorting or
      // deduplicating it afterwards would lose the newest-first order.
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
