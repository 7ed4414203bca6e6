package com.alronor.emotionvalue.database.dao;

import androidx.annotation.NonNull;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

// Query bodies that run on a connection and map rows of the users table to UserEntity objects.
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class UserDao_Impl implements UserDao {
  // Returns every row whose is_active column is exactly 1, mapped to a new UserEntity per row.
  // Returns an empty list, never null, when nothing matches.
  @NonNull
  private static List<UserEntity> _populateActiveUsers(@NonNull final SQLiteConnection _connection) {
    // Values such as 2 or -1 do not match this filter, even though the mapping below would read
    // them as isActive true.
    final String _sql = "SELECT * FROM users WHERE is_active = 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column positions are looked up by name once, before stepping, so the column order of
      // SELECT * does not matter. A column missing from the table throws here before any row is
      // read.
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
      // Each step moves to the next row. On an empty result the loop never runs and the empty list
      // is returned.
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns are checked for NULL first so that a NULL column becomes a null field
        // rather than a read of an absent value.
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
        // Integer columns are not NULL-checked; SQLite reads a NULL integer as 0. The (int) cast
        // keeps only the low 32 bits, so a stored 4294967297 becomes 1.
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
        // Time columns stay long with no narrowing, so any 64-bit value stored is kept as is.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        final int _tmp;
        // Narrowing happens before the zero test, so any value whose low 32 bits are nonzero, such
        // as 1, 2 or -1, gives true, and 0 or NULL gives false.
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
        // Same rule as is_active: nonzero after the int cast means true.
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
      // The list is fully built before the statement closes, and the entities hold copied field
      // values, so they stay usable after the close.
      return _result;
    } finally {
      // This runs on every exit path, including a throw from a column lookup or a read, so the
      // prepared statement never outlives this call.
      _stmt.close();
    }
  }

  // Returns every row in the users table with the same mapping as the active-users query. With no
  // ORDER BY, SQLite does not promise any row order.
  @NonNull
  private static List<UserEntity> _populateAllUsers(@NonNull final SQLiteConnection _connection) {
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

  // Returns users whose expiry_time is positive and strictly earlier than currentTime. currentTime
  // is compared directly with the stored value, so it must use the same unit as expiry_time.
  @NonNull
  private static List<UserEntity> _populateExpiredUsers(
      final long currentTime, @NonNull final SQLiteConnection _connection) {
    // Rows with expiry_time 0 or negative are never returned. Because the comparison is strict,
    // with currentTime 1000 a row expiring at 999 is returned and one expiring at 1000 is not.
    final String _sql = "SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite parameter indexes start at 1, matching the single placeholder in the query.
      int _argIndex = 1;
      // The value is bound before the column lookups and the first step, and it must be bound
      // before the statement is stepped.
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

  // Counts users whose authentication_status is greater than 0. Rows holding 0, a negative value
  // or NULL are not counted.
  @NonNull
  private static Integer _populateAuthenticatedUserCount(
      @NonNull final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM users WHERE authentication_status > 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      // COUNT(*) with no GROUP BY always yields exactly one row, even on an empty table, in which
      // case the count is 0.
      if (_stmt.step()) {
        final int _tmp;
        // The count is narrowed to int, which holds any row count below 2147483648 unchanged.
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        // Fallback that keeps the result non-null if no row comes back.
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
