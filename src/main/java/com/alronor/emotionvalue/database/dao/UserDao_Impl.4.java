package com.alronor.emotionvalue.database.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * Room implementation of UserDao. The private static helpers below run read queries on a
 * SQLite connection and map the rows of the users table onto UserEntity objects: one helper
 * returns all unverified users, and two return a single user looked up by email or by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {

// Returns every row whose is_verified column holds 0, in the order SQLite produces them, since the
// query has no ORDER BY. With no matching rows, the result is an empty list, never null.
private static List<UserEntity> __UserEntity_queryUnverifiedUsers(final SQLiteConnection _connection) {
    // Rows with a NULL is_verified do not match here, because NULL = 0 is not true in SQL. Yet the
    // mapping below reads such a row as isVerified == false. So a user that maps as unverified can
    // still be missing from this list.
    final String _sql = "SELECT * FROM users WHERE is_verified = 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Columns are found by name, not by position, so the order of the columns in the table does
      // not matter to SELECT *. If any of these names is missing from the result, the lookup
      // throws before any row is read. The finally block still closes the statement.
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
      // Stays empty when step() returns false at once, so callers get an empty list rather than
      // null.
      final List<UserEntity> _result = new ArrayList<UserEntity>();
      while (_stmt.step()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Text columns are tested for NULL first, so a NULL cell comes back as Java null rather
        // than as whatever getText gives for a NULL cell.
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
        // Integer columns get no NULL check. SQLite reads a NULL integer as 0, so a NULL
        // user_type, status or level shows up as 0 and is indistinguishable from a stored 0. The
        // cast keeps only the low 32 bits: a stored 4294967297 becomes 1.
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
        // Timestamps are read as raw longs with no NULL check, so a NULL time reads as 0. No unit
        // or conversion is applied here.
        _item.createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
        _item.updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
        _item.lastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime);
        // The cast to int happens before the zero test, so the truncation can change the flag. A
        // stored 2 gives true, but a stored 4294967296 casts to 0 and gives false. A NULL
        // is_active gives false.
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
        // Same rule as is_active: any nonzero low 32 bits read as verified, and NULL reads as not
        // verified.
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
      // Runs on every path, including a throw from a column lookup or a getter, so the prepared
      // statement is always released before the method returns or throws.
      _stmt.close();
    }
  }

  // Returns the first row whose user_email equals the argument, or null when no row matches. If
  // several rows share the email, only the first one stepped is mapped and the rest are ignored.
  // With no ORDER BY, which one comes first is not fixed by this query.
  private static UserEntity __UserEntity_queryUserByEmail(final String email,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE user_email = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Parameter indexes in SQLite start at 1, matching the single ? in the query.
      int _argIndex = 1;
      // A null email is bound as SQL NULL. Because user_email = NULL is never true, a null
      // argument always yields null. It does not find rows whose email is NULL.
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, email);
      }
      // The column lookups run after binding but before step(). A missing column throws even when
      // no row would match.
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
      // Only one step() is taken. A false result means no match and leads to the null return
      // below.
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
        // A null return is the only signal for "not found"; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Same mapping as the email lookup, keyed on user_id. It returns the first matching row or null.
  // If user_id is not unique in the table, further matches are ignored.
  private static UserEntity __UserEntity_queryUserById(final String userId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null userId binds SQL NULL. user_id = NULL never matches, so the result is always null,
      // even if a row has a NULL user_id.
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
      // A single step: at most one row is mapped, and no match leaves the result null.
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
      // Closed on every path, as in the other two helpers. The returned entity keeps only copied
      // values, so it stays usable after the statement is closed.
      _stmt.close();
    }
  }
}
