/*
 * Holds one row of the Room table users, keyed by the user_id text column, and adds helpers that
 * read its integer status codes and timestamps. Room builds rows through the no-argument
 * constructor, which stamps the created and updated times with the current clock and sets the
 * entity active, with zero logins, security level 1 and unverified. The two-argument constructor
 * is marked @Ignore so Room skips it, and it chains to the no-argument one before setting id and
 * name. updateLoginInfo and updateTimestamp change fields in memory only; nothing here writes to
 * the database.
 */
package com.alronor.emotionvalue.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "users")
public class UserEntity {

    /**
     * Starts as the empty string so the non-null primary key has a value before a caller sets it;
     * isValid treats that empty id as invalid.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public String userId = "";

    @ColumnInfo(name = "username")
    public String username;

    @ColumnInfo(name = "real_name")
    public String realName;

    @ColumnInfo(name = "user_mobile")
    public String userMobile;

    @ColumnInfo(name = "user_email")
    public String userEmail;

    @ColumnInfo(name = "user_type")
    public int userType;

    @ColumnInfo(name = "authentication_status")
    public int authenticationStatus;

    @ColumnInfo(name = "user_pwd_status")
    public int userPwdStatus;

    @ColumnInfo(name = "face_status")
    public int faceStatus;

    @ColumnInfo(name = "user_token")
    public String userToken;

    @ColumnInfo(name = "expiry_time")
    public long expiryTime;

    @ColumnInfo(name = "created_time")
    public long createdTime;

    @ColumnInfo(name = "updated_time")
    public long updatedTime;

    @ColumnInfo(name = "is_active")
    public boolean isActive;

    @ColumnInfo(name = "login_count")
    public int loginCount;

    @ColumnInfo(name = "last_login_time")
    public long lastLoginTime;

    @ColumnInfo(name = "ip_address")
    public String ipAddress;

    @ColumnInfo(name = "device_info")
    public String deviceInfo;

    @ColumnInfo(name = "avatar_url")
    public String avatarUrl;

    @ColumnInfo(name = "user_preferences")
    public String userPreferences;

    @ColumnInfo(name = "security_level")
    public int securityLevel;

    @ColumnInfo(name = "verification_time")
    public long verificationTime;

    @ColumnInfo(name = "is_verified")
    public boolean isVerified;

    @ColumnInfo(name = "extra_data")
    public String extraData;

    /**
     * When Room reads a row, it assigns the stored column values to these public fields after this
     * runs, so these defaults only last for entities created in code.
     */
    public UserEntity() {
        this.createdTime = System.currentTimeMillis();
        this.updatedTime = System.currentTimeMillis();
        this.isActive = true;
        this.loginCount = 0;
        this.securityLevel = 1;
        this.isVerified = false;
    }

    @Ignore
    public UserEntity(@NonNull String userId, String username) {
        // Runs the no-argument constructor first so the defaults are in place; only id and name
        // differ from it.
        this();
        this.userId = userId;
        this.username = username;
    }

    @NonNull
    public String getUserId() { return userId; }
    public void setUserId(@NonNull String userId) { this.userId = userId; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }

    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }

    public String getUserEmail() { return userEmail; }
    public void setUserEmail(String userEmail) { this.userEmail = userEmail; }

    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }

    public int getAuthenticationStatus() { return authenticationStatus; }
    public void setAuthenticationStatus(int authenticationStatus) { this.authenticationStatus = authenticationStatus; }

    public int getUserPwdStatus() { return userPwdStatus; }
    public void setUserPwdStatus(int userPwdStatus) { this.userPwdStatus = userPwdStatus; }

    public int getFaceStatus() { return faceStatus; }
    public void setFaceStatus(int faceStatus) { this.faceStatus = faceStatus; }

    public String getUserToken() { return userToken; }
    public void setUserToken(String userToken) { this.userToken = userToken; }

    public long getExpiryTime() { return expiryTime; }
    public void setExpiryTime(long expiryTime) { this.expiryTime = expiryTime; }

    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }

    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }

    public boolean isActive() { return isActive; }
    public void setActive(boolean active) { isActive = active; }

    public int getLoginCount() { return loginCount; }
    public void setLoginCount(int loginCount) { this.loginCount = loginCount; }

    public long getLastLoginTime() { return lastLoginTime; }
    public void setLastLoginTime(long lastLoginTime) { this.lastLoginTime = lastLoginTime; }

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    public String getDeviceInfo() { return deviceInfo; }
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }

    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getUserPreferences() { return userPreferences; }
    public void setUserPreferences(String userPreferences) { this.userPreferences = userPreferences; }

    public int getSecurityLevel() { return securityLevel; }
    public void setSecurityLevel(int securityLevel) { this.securityLevel = securityLevel; }

    public long getVerificationTime() { return verificationTime; }
    public void setVerificationTime(long verificationTime) { this.verificationTime = verificationTime; }

    public boolean isVerified() { return isVerified; }
    public void setVerified(boolean verified) { isVerified = verified; }

    public String getExtraData() { return extraData; }
    public void setExtraData(String extraData) { this.extraData = extraData; }

    /**
     * Reads the clock twice, so lastLoginTime and updatedTime can differ slightly; loginCount goes
     * up by one per call, for example from 4 to 5.
     */
    public void updateLoginInfo() {
        this.lastLoginTime = System.currentTimeMillis();
        this.loginCount++;
        this.updatedTime = System.currentTimeMillis();
    }

    public void updateTimestamp() {
        this.updatedTime = System.currentTimeMillis();
    }

    /**
     * Any positive code counts, so a code of 3 returns true here even though neither narrower
     * check below matches it and the text helper gives its fallback label.
     */
    public boolean isAuthenticated() {
        return this.authenticationStatus > 0;
    }

    public boolean isIndividualAuthenticated() {
        return this.authenticationStatus == 1;
    }

    public boolean isInstitutionAuthenticated() {
        return this.authenticationStatus == 2;
    }

    /**
     * Codes 0, 1 and 2 line up with the checks above and map to fixed labels; any other code,
     * negatives included, gets the fallback label.
     */
    public String getAuthenticationStatusText() {
        switch (authenticationStatus) {
            case 0:
                return "未认证";
            case 1:
                return "个人认证";
            case 2:
                return "企业认证";
            default:
                return "未知状态";
        }
    }

    /**
     * Any positive code counts as set; 0, the field's initial value, and negatives count as not
     * set.
     */
    public boolean hasPassword() {
        return this.userPwdStatus > 0;
    }

    public boolean hasFaceRecognition() {
        return this.faceStatus > 0;
    }

    public boolean isSuperAdmin() {
        return this.userType == 1;
    }

    public boolean isManager() {
        return this.userType == 2;
    }

    /**
     * Only codes 1 and 2 have labels; the initial value 0 falls to the fallback label like any
     * other code.
     */
    public String getUserTypeText() {
        switch (userType) {
            case 1:
                return "管理员";
            case 2:
                return "经理";
            default:
                return "未知类型";
        }
    }

    /**
     * Prefers a non-empty real name, then any non-null username, then a fixed fallback. Username
     * is only checked for null, so a realName of "" with a username of "" returns "".
     */
    public String getDisplayName() {
        if (this.realName != null && !this.realName.isEmpty()) {
            return this.realName;
        }
        if (this.username != null) {
            return this.username;
        }
        return "未知用户";
    }

    /**
     * Username, real name and mobile must all be non-null and non-empty; email and the other
     * fields are not checked.
     */
    public boolean isProfileComplete() {
        return this.username != null && !this.username.isEmpty() 
            && this.realName != null && !this.realName.isEmpty()
            && this.userMobile != null && !this.userMobile.isEmpty();
    }

    /**
     * An entity from the no-argument constructor fails this until userId and username are set,
     * because userId starts as "" and username starts null; setActive(false) also makes it fail.
     */
    public boolean isValid() {
        return this.userId != null && !this.userId.isEmpty() 
            && this.username != null && !this.username.isEmpty()
            && this.isActive;
    }

    /**
     * Prints only the id, name, contact, type, authentication, active and login-count fields; the
     * others are left out.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", realName='" + realName + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userType=" + userType +
                ", authenticationStatus=" + authenticationStatus +
                ", isActive=" + isActive +
                ", loginCount=" + loginCount +
                '}';
    }
}
