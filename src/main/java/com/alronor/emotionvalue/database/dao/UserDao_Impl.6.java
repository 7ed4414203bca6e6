package com.alronor.emotionvalue.database.dao;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the users table. Each query below reads every column of a matching row into a
 * fresh UserEntity and returns the rows in a new list owned by the caller. The connection is only
 * borrowed; each prepared statement is closed before its method returns.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Returns every user whose authentication_status equals the given value. The query has no ORDER
   * BY, so rows come in whatever order SQLite yields them. No match gives an empty list, never
   * null.
   */
  private static List queryUsersByAuthStatus(int _tmpAuthenticationStatus,
      SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE authentication_status = ?";
    // Everything after prepare sits inside the try, so the finally below releases the statement on
    // every path.
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite bind positions start at 1, not 0. Position 1 is the single "?" in the query.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmpAuthenticationStatus);
      // Column positions are looked up by name once, before stepping, so the mapping does not
      // depend on the order SELECT * returns columns in. If the result lacks any of these names,
      // the lookup throws before any row is read, which exposes a table that no longer matches the
      // entity.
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
      // Each step() advances one row and returns false after the last. A new entity per row keeps
      // list items from sharing state.
      while (_stmt.step()) {
        final UserEntity _item = new UserEntity();
        final String _tmpUserId;
        // Text columns can hold SQL NULL, so they are tested first and stored as Java null rather
        // than read as text.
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
        // Numeric columns are read without a null test, and SQLite reports NULL as 0 when read as
        // an integer, so a missing value becomes 0 here. The cast to int keeps only the low 32
        // bits: 4294967297 (2^32 + 1) becomes 1.
        _tmpUserType = (int) (_stmt.getLong(_columnIndexOfUserType));
        _item.userType = _tmpUserType;
        // Suffixed because the parameter already uses the name _tmpAuthenticationStatus, and Java
        // does not allow a local variable to redeclare it.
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
        // Time columns stay as long, so no narrowing happens here. NULL still reads as 0.
        _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.updatedTime = _tmpUpdatedTime;
        final long _tmpLastLoginTime;
        _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        _item.lastLoginTime = _tmpLastLoginTime;
        final boolean _tmpIsActive;
        // Any nonzero value means true; 0 or NULL means false. The value is narrowed to int before
        // the test, so only its low 32 bits count: 2^32 reads as false.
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
      // The list is complete at this point. The finally below still runs after this return value
      // is computed.
      return _result;
    } finally {
      // Runs whether the loop ends normally or a lookup or read throws, so a failed query does not
      // leave the statement open on the connection.
      _stmt.close();
    }
  }

  /**
   * Returns users whose created_time lies in [start, end], with both ends inclusive. With start
   * 100 and end 200, rows at exactly 100 and 200 are included. If start is greater than end,
   * BETWEEN matches nothing and the list is empty.
   */
  private static List queryUsersByCreateTimeRange(long _tmpStart, long _tmpEnd,
      SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE created_time BETWEEN ? AND ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Start binds to the first "?" and end to the second. If start is below end, swapping them
      // turns the range empty.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmpStart);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _tmpEnd);
      // Same name-based lookup as in the status query; a missing column throws before stepping.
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
      // Rows are mapped by the same rules as the status query: text is null-checked, NULL numbers
      // read as 0, int fields keep their low 32 bits, and flags are true when nonzero.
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
        // No suffix here, since no parameter of this method uses this name.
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
      // Closes the statement on success and on failure alike.
      _stmt.close();
    }
  }

  /**
   * Returns users whose login_count is strictly greater than the argument. With 5, a user with 5
   * logins is left out and one with 6 is included. Rows whose login_count is NULL never match,
   * because a comparison with NULL is not true.
   */
  private static List queryUsersByLoginCount(int _tmpMinLoginCount, SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE login_count > ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The int widens to long for binding without loss.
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
      // Same per-row mapping as the other two queries.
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
        // login_count is narrowed to int here, while the filter above compared the full stored
        // value.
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
      // Closes the statement on success and on failure alike.
      _stmt.close();
    }
  }
}
