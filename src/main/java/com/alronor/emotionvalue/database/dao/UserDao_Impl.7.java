package com.alronor.emotionvalue.database.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the users table into UserEntity objects. Each helper prepares its own statement on
 * the connection it is given, binds the arguments, reads every column and closes the statement
 * before returning. The connection stays open and belongs to the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {

  // Loads every user whose security level is above the given one and maps each row into a UserEntity.
  private static List<UserEntity> __private_querySecurityLevelAbove(final int level,
      final SQLiteConnection _connection) {
    // The comparison is strictly greater than. With level 2, users at level 3 and up are returned
    // and users at level 2 are not. There is no ORDER BY, so row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM users WHERE security_level > ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite placeholder indices start at 1, not 0.
      int _argIndex = 1;
      // The int is widened to long for binding, so no value is lost.
      _stmt.bindLong(_argIndex, level);
      // Column positions are looked up by name once, before the loop, not once per row. The query
      // is SELECT *, so every name listed here must exist in the users table. A renamed or dropped
      // column makes this throw before any row is read.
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
      // A new list is built on every call. With no matching rows, the caller gets an empty list,
      // never null.
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      // step() returns false once the rows run out. One UserEntity is added per row, in the order
      // SQLite returns them.
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns are null-checked, so a SQL NULL stays null in the entity instead of being
        // read as text.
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
        // Integer columns are read without a null check, so a SQL NULL arrives as 0. Values are
        // narrowed from long to int, so anything outside the int range wraps; for example,
        // 4294967297 becomes 1.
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
        // Time columns keep the full long width. A NULL time reads as 0, never as null.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        // The flag is stored as an integer and narrowed to int before the test. Any non-zero
        // result reads as true, and 0 or SQL NULL reads as false.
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
        // A NULL security_level never satisfies the > filter. So in this query the value read here
        // is never a NULL turned into 0, and it is always above the bound level.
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
      // Closing in finally releases the statement even when a column lookup or a read throws.
      _stmt.close();
    }
  }

  // Loads every user of the given type and maps each row into a UserEntity.
  private static List<UserEntity> __private_queryUsersByType(final int userType,
      final SQLiteConnection _connection) {
    // This is an exact match on user_type. A NULL user_type never equals the argument, so such
    // rows are never returned. There is no ORDER BY, so row order is unspecified.
    final String _sql = "SELECT * FROM users WHERE user_type = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userType);
      // This uses the same by-name lookup as the level query. The same columns must exist, or this
      // throws before any row is read.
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
        // Every row here matched the filter, so this read gives back the bound userType.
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
      // The statement is released here on both normal return and exception.
      _stmt.close();
    }
  }

  // Loads every user updated within the given time range (inclusive) and maps each row into a UserEntity.
  private static List<UserEntity> __private_queryUsersByUpdateTimeRange(
      final long startTime, final long endTime, final SQLiteConnection _connection) {
    // BETWEEN is inclusive at both ends. With 100 and 200, rows updated at exactly 100 or 200 are
    // included. If startTime is greater than endTime, no row matches and the list is empty.
    final String _sql = "SELECT * FROM users WHERE updated_time BETWEEN ? AND ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // startTime must go to placeholder 1 and endTime to placeholder 2, following their order in
      // the SQL. A swapped pair matches nothing unless the two values are equal.
      _stmt.bindLong(_argIndex, startTime);
      _argIndex = 2;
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
        // The filter excludes NULL updated_time, so every value read here lies within
        // startTime..endTime.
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
      // The statement is released here on both normal return and exception.
      _stmt.close();
    }
  }
}
