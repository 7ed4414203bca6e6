package com.alronor.emotionvalue.database.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

// Private helpers that run user searches by mobile, real name and username, and an
// active-status update, on a SQLite connection.
public final class UserDao_Impl implements UserDao {
  /**
   * Runs a substring search on user_mobile and maps every matching row into a new UserEntity. Rows
   * come back in whatever order SQLite produces, since there is no ORDER BY. The result is an
   * empty list, never null, when nothing matches.
   */
  private static List<UserEntity> searchUsersByMobileOnConnection(final String mobile,
      final SQLiteConnection _connection) {
    // The argument is bound, not spliced into the SQL, but any '%' or '_' inside it still act as
    // LIKE wildcards. For example, "1_3" also matches "123". SQLite's LIKE ignores case only for
    // ASCII letters by default.
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE user_mobile LIKE '%' || ? || '%'");
    try {
      final int _argIndex = 1;
      // A null argument makes '%' || ? || '%' evaluate to NULL in SQLite, and LIKE against NULL is
      // never true, so a null mobile returns an empty list rather than every row. An empty string
      // gives the pattern '%%', which matches every row whose user_mobile is not NULL.
      if (mobile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mobile);
      }
      // Columns are looked up by name once, before the first step(), because the order of SELECT *
      // follows the table definition. If a listed column is missing from users, the lookup throws
      // before any row is read.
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
      // Each step() moves to the next row and returns false after the last one. A fresh UserEntity
      // is built per row, so the list never holds two references to one object.
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        final String _tmp;
        // Text columns keep SQL NULL as Java null instead of an empty string, so callers must
        // handle null in every String field.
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
        // The integer columns are read without an isNull check, so a NULL here reads as 0. The
        // (int) cast keeps only the low 32 bits: a stored 2147483648 arrives as -2147483648.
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
        // The time columns are also read without a NULL check, so a missing time arrives as 0, not
        // as an absent value.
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
        // Any nonzero value counts as true, matching the 1/0 that updateActiveStatusOnConnection
        // writes. The value is narrowed to int before the test, so a stored 4294967296 (2^32)
        // becomes 0 and reads as false.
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
        // This uses the same int narrowing and nonzero test as is_active, so a stored 2^32 reads
        // as false here too.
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
      // The statement is closed even when a column lookup or step() throws. The returned list
      // holds plain copies of the values and does not depend on the statement staying open.
      _stmt.close();
    }
  }

  /**
   * Matches real_name the same way the mobile search matches user_mobile. A null name returns an
   * empty list, an empty name matches every non-NULL real_name, and '%' or '_' in the name act as
   * wildcards.
   */
  private static List<UserEntity> searchUsersByRealNameOnConnection(final String realName,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE real_name LIKE '%' || ? || '%'");
    try {
      final int _argIndex = 1;
      // A null realName turns the whole LIKE pattern into NULL, so no row matches.
      if (realName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, realName);
      }
      // Any column missing from users fails here, before the first row.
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
        // A NULL integer reads as 0, and the (int) cast drops the high 32 bits.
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
        // This is the same nonzero rule as the writer's 1/0 encoding, after the same int
        // narrowing.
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
      // The statement is released on both the normal and the exception path.
      _stmt.close();
    }
  }

  /**
   * Matches username as a substring, with the same null, empty and wildcard behaviour as the other
   * two searches.
   */
  private static List<UserEntity> searchUsersByUsernameOnConnection(final String username,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(
        "SELECT * FROM users WHERE username LIKE '%' || ? || '%'");
    try {
      final int _argIndex = 1;
      // A null username yields no rows, because the concatenated pattern is NULL.
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, username);
      }
      // Any column missing from users fails here, before the first row.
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
        // A NULL integer reads as 0, and the (int) cast drops the high 32 bits.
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
        // This is the same nonzero rule as the writer's 1/0 encoding, after the same int
        // narrowing.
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
      // The statement is released on both the normal and the exception path.
      _stmt.close();
    }
  }

  /**
   * Sets is_active and updated_time for the row or rows whose user_id equals userId, and returns
   * how many rows changed. updatedTime is stored exactly as given, with no clock read here.
   */
  private static Integer updateActiveStatusOnConnection(boolean isActive, long updatedTime,
      String userId, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(
        "UPDATE users SET is_active = ?, updated_time = ? WHERE user_id = ?");
    // The boolean is stored as 1 or 0 because SQLite has no boolean type. The readers treat any
    // nonzero value as true.
    final long _tmp = isActive ? 1 : 0;
    try {
      // Parameter positions are 1-based and follow the order of the ? marks in the SQL: is_active,
      // then updated_time, then user_id. Reordering the SET clause means renumbering these.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, updatedTime);
      _argIndex = 3;
      // With a null userId the clause becomes user_id = NULL, which is never true in SQL. Nothing
      // is updated and the returned count is 0.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      // One step() runs the UPDATE to completion, since it produces no result rows.
      _stmt.step();
      // This reports the change count of the most recent write on this connection. It must run on
      // the same connection right after step(), before any other write, or it returns that write's
      // count instead. It is 0 when no row has this user_id.
      return SQLiteConnectionUtil.getTotalChangedRows(_connection);
    } finally {
      // The statement is closed before the count is returned to the caller.
      _stmt.close();
    }
  }
}
