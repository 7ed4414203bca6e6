package com.alronor.emotionvalue.database.dao;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alronor.emotionvalue.database.entity.UserEntity;

import java.util.List;

/**
 * 用户数据访问对象
 * 提供对用户表的增删改查操作
 */
@Dao
public interface UserDao {
    
    // ==================== 插入操作 ====================
    
    /**
     * 插入单个用户
     * 如果用户ID已存在，则替换现有记录
     * 
     * @param user 用户实体
     * @return 插入的行ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(UserEntity user);
    
    /**
     * 批量插入用户列表
     * 如果用户ID已存在，则替换现有记录
     * 
     * @param users 用户实体列表
     * @return 插入的行ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertUsers(List<UserEntity> users);
    
    // ==================== 更新操作 ====================
    
    /**
     * 更新用户信息
     * 
     * @param user 要更新的用户实体
     * @return 更新的行数
     */
    @Update
    int updateUser(UserEntity user);
    
    /**
     * 批量更新用户列表
     * 
     * @param users 要更新的用户实体列表
     * @return 更新的行数
     */
    @Update
    int updateUsers(List<UserEntity> users);
    
    /**
     * 根据用户ID更新用户令牌
     * 
     * @param userId 用户ID
     * @param token 新的用户令牌
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET user_token = :token, updated_time = :updateTime WHERE user_id = :userId")
    int updateUserToken(String userId, String token, long updateTime);
    
    /**
     * 根据用户ID更新用户头像
     * 
     * @param userId 用户ID
     * @param avatarUrl 新的头像URL
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET avatar_url = :avatarUrl, updated_time = :updateTime WHERE user_id = :userId")
    int updateAvatar(String userId, String avatarUrl, long updateTime);
    
    /**
     * 根据用户ID更新用户认证状态
     * 
     * @param userId 用户ID
     * @param status 新的认证状态
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET authentication_status = :status, updated_time = :updateTime WHERE user_id = :userId")
    int updateAuthenticationStatus(String userId, int status, long updateTime);
    
    /**
     * 根据用户ID更新人脸录入状态
     * 
     * @param userId 用户ID
     * @param faceStatus 人脸录入状态
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET face_status = :faceStatus, updated_time = :updateTime WHERE user_id = :userId")
    int updateFaceStatus(String userId, int faceStatus, long updateTime);
    
    /**
     * 根据用户ID更新密码状态
     * 
     * @param userId 用户ID
     * @param pwdStatus 密码状态
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET user_pwd_status = :pwdStatus, updated_time = :updateTime WHERE user_id = :userId")
    int updatePasswordStatus(String userId, int pwdStatus, long updateTime);
    
    /**
     * 根据用户ID更新安全级别
     * 
     * @param userId 用户ID
     * @param securityLevel 安全级别
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET security_level = :securityLevel, updated_time = :updateTime WHERE user_id = :userId")
    int updateSecurityLevel(String userId, int securityLevel, long updateTime);
    
    /**
     * 根据用户ID更新激活状态
     * 
     * @param userId 用户ID
     * @param isActive 激活状态
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET is_active = :isActive, updated_time = :updateTime WHERE user_id = :userId")
    int updateActiveStatus(String userId, boolean isActive, long updateTime);
    
    /**
     * 批量更新用户激活状态
     * 
     * @param userIds 用户ID列表
     * @param isActive 激活状态
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET is_active = :isActive, updated_time = :updateTime WHERE user_id IN (:userIds)")
    int batchUpdateActiveStatus(List<String> userIds, boolean isActive, long updateTime);
    
    /**
     * 根据用户ID更新登录信息
     * 更新最后登录时间和登录次数
     * 
     * @param userId 用户ID
     * @param loginTime 最后登录时间
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET last_login_time = :loginTime, login_count = login_count + 1, updated_time = :updateTime WHERE user_id = :userId")
    int updateLastLoginTime(String userId, long loginTime, long updateTime);
    
    /**
     * 根据用户ID更新验证状态
     * 
     * @param userId 用户ID
     * @param isVerified 验证状态
     * @param verificationTime 验证时间
     * @param updateTime 更新时间
     * @return 更新的行数
     */
    @Query("UPDATE users SET is_verified = :isVerified, verification_time = :verificationTime, updated_time = :updateTime WHERE user_id = :userId")
    int updateVerificationStatus(String userId, boolean isVerified, long verificationTime, long updateTime);
    
    // ==================== 删除操作 ====================
    
    /**
     * 删除用户
     * 
     * @param user 要删除的用户实体
     * @return 删除的行数
     */
    @Delete
    int deleteUser(UserEntity user);
    
    /**
     * 根据用户ID删除用户
     * 
     * @param userId 用户ID
     * @return 删除的行数
     */
    @Query("DELETE FROM users WHERE user_id = :userId")
    int deleteUserById(String userId);
    
    /**
     * 批量删除用户列表
     * 
     * @param userIds 要删除的用户ID列表
     * @return 删除的行数
     */
    @Query("DELETE FROM users WHERE user_id IN (:userIds)")
    int batchDeleteUsers(List<String> userIds);
    
    /**
     * 删除所有用户
     * 谨慎使用此方法
     * 
     * @return 删除的行数
     */
    @Query("DELETE FROM users")
    int deleteAllUsers();
    
    // ==================== 查询操作 ====================
    
    /**
     * 根据用户ID查询用户
     * 
     * @param userId 用户ID
     * @return 用户实体，如果不存在则返回null
     */
    @Query("SELECT * FROM users WHERE user_id = :userId")
    UserEntity getUserById(String userId);
    
    /**
     * 根据用户名查询用户
     * 
     * @param username 用户名
     * @return 用户实体，如果不存在则返回null
     */
    @Query("SELECT * FROM users WHERE username = :username")
    UserEntity getUserByUsername(String username);
    
    /**
     * 根据手机号查询用户
     * 
     * @param mobile 手机号
     * @return 用户实体，如果不存在则返回null
     */
    @Query("SELECT * FROM users WHERE user_mobile = :mobile")
    UserEntity getUserByMobile(String mobile);
    
    /**
     * 根据邮箱查询用户
     * 
     * @param email 邮箱
     * @return 用户实体，如果不存在则返回null
     */
    @Query("SELECT * FROM users WHERE user_email = :email")
    UserEntity getUserByEmail(String email);
    
    /**
     * 查询所有用户
     * 
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users")
    List<UserEntity> getAllUsers();
    
    /**
     * 根据用户类型查询用户列表
     * 
     * @param userType 用户类型
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE user_type = :userType")
    List<UserEntity> getUsersByType(int userType);
    
    /**
     * 查询激活用户列表
     * 
     * @return 激活用户实体列表
     */
    @Query("SELECT * FROM users WHERE is_active = 1")
    List<UserEntity> getActiveUsers();
    
    /**
     * 查询非激活用户列表
     * 
     * @return 非激活用户实体列表
     */
    @Query("SELECT * FROM users WHERE is_active = 0")
    List<UserEntity> getInactiveUsers();
    
    /**
     * 查询已验证用户列表
     * 
     * @return 已验证用户实体列表
     */
    @Query("SELECT * FROM users WHERE is_verified = 1")
    List<UserEntity> getVerifiedUsers();
    
    /**
     * 查询未验证用户列表
     * 
     * @return 未验证用户实体列表
     */
    @Query("SELECT * FROM users WHERE is_verified = 0")
    List<UserEntity> getUnverifiedUsers();
    
    /**
     * 根据安全级别查询用户列表
     * 
     * @param minSecurityLevel 最小安全级别
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE security_level >= :minSecurityLevel")
    List<UserEntity> getUsersBySecurityLevel(int minSecurityLevel);
    
    /**
     * 根据认证状态查询用户列表
     * 
     * @param status 认证状态
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE authentication_status = :status")
    List<UserEntity> getUsersByAuthStatus(int status);
    
    /**
     * 根据登录次数查询用户列表
     * 
     * @param minLoginCount 最小登录次数
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE login_count >= :minLoginCount")
    List<UserEntity> getUsersByLoginCount(int minLoginCount);
    
    /**
     * 查询最近登录的用户列表
     * 
     * @param timestamp 时间戳起始时间
     * @return 用户实体列表，按最后登录时间降序排列
     */
    @Query("SELECT * FROM users WHERE last_login_time > :timestamp ORDER BY last_login_time DESC")
    List<UserEntity> getRecentUsers(long timestamp);
    
    /**
     * 查询过期的用户列表
     * 
     * @param timestamp 当前时间
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < :timestamp")
    List<UserEntity> getExpiredUsers(long timestamp);
    
    /**
     * 查询即将过期的用户列表
     * 
     * @param timestamp 时间戳阈值
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE expiry_time > 0 AND expiry_time < :timestamp")
    List<UserEntity> getExpiringUsers(long timestamp);
    
    // ==================== 统计操作 ====================
    
    /**
     * 获取用户总数
     * 
     * @return 用户总数
     */
    @Query("SELECT COUNT(*) FROM users")
    int getUserCount();
    
    /**
     * 获取激活用户数量
     * 
     * @return 激活用户数量
     */
    @Query("SELECT COUNT(*) FROM users WHERE is_active = 1")
    int getActiveUserCount();
    
    /**
     * 获取已认证用户数量
     * 
     * @return 已认证用户数量
     */
    @Query("SELECT COUNT(*) FROM users WHERE authentication_status > 0")
    int getAuthenticatedUserCount();
    
    /**
     * 获取用户统计信息
     * 
     * @return 用户统计信息对象
     */
    @Query("SELECT " +
           "COUNT(*) as total_users, " +
           "SUM(CASE WHEN is_active = 1 THEN 1 ELSE 0 END) as active_users, " +
           "SUM(CASE WHEN authentication_status > 0 THEN 1 ELSE 0 END) as authenticated_users, " +
           "SUM(CASE WHEN is_verified = 1 THEN 1 ELSE 0 END) as verified_users, " +
           "AVG(login_count) as avg_login_count " +
           "FROM users")
    UserStatistics getUserStatistics();
    
    /**
     * 根据创建时间范围查询用户列表
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE created_time BETWEEN :startTime AND :endTime")
    List<UserEntity> getUsersByCreateTimeRange(long startTime, long endTime);
    
    /**
     * 根据更新时间范围查询用户列表
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE updated_time BETWEEN :startTime AND :endTime")
    List<UserEntity> getUsersByUpdateTimeRange(long startTime, long endTime);
    
    // ==================== 搜索操作 ====================
    
    /**
     * 根据关键词搜索用户（用户名、真实姓名、手机号、邮箱）
     * 
     * @param keyword 关键词
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE " +
           "username LIKE '%' || :keyword || '%' OR " +
           "real_name LIKE '%' || :keyword || '%' OR " +
           "user_mobile LIKE '%' || :keyword || '%' OR " +
           "user_email LIKE '%' || :keyword || '%'")
    List<UserEntity> searchUsers(String keyword);
    
    /**
     * 根据用户名模糊搜索用户
     * 
     * @param keyword 关键词
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE username LIKE '%' || :keyword || '%'")
    List<UserEntity> searchUsersByUsername(String keyword);
    
    /**
     * 根据真实姓名模糊搜索用户
     * 
     * @param keyword 关键词
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE real_name LIKE '%' || :keyword || '%'")
    List<UserEntity> searchUsersByRealName(String keyword);
    
    /**
     * 根据手机号模糊搜索用户
     * 
     * @param keyword 关键词
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE user_mobile LIKE '%' || :keyword || '%'")
    List<UserEntity> searchUsersByMobile(String keyword);
    
    /**
     * 根据邮箱模糊搜索用户
     * 
     * @param keyword 关键词
     * @return 用户实体列表
     */
    @Query("SELECT * FROM users WHERE user_email LIKE '%' || :keyword || '%'")
    List<UserEntity> searchUsersByEmail(String keyword);
    
    // ==================== 内部类 ====================
    
    /**
     * 用户统计信息类
     */
    class UserStatistics {
        /**
         * Filled from the total_users alias in getUserStatistics. Room matches result columns to
         * fields by name, so this name and that alias must change together. COUNT(*) counts every
         * row whatever its flags, and it gives 0, not NULL, on an empty table, so it is always
         * defined. Each count below is taken from the same rows, so none can exceed this total.
         */
        @ColumnInfo(name = "total_users")
        public int totalUsers;
        
        /**
         * Counts only rows whose is_active equals 1, which is the same test getActiveUserCount
         * uses. Any other stored value counts as inactive. On an empty table SUM yields NULL,
         * which SQLite reads as 0 into this primitive int. An empty table and a table with no
         * active users therefore look the same here.
         */
        @ColumnInfo(name = "active_users")
        public int activeUsers;
        
        /**
         * Counts rows with authentication_status greater than 0, the same test
         * getAuthenticatedUserCount uses. Zero and negative statuses both count as not
         * authenticated: statuses 0, 1, 2 and -1 give 2. On an empty table this reads 0, as with
         * activeUsers.
         */
        @ColumnInfo(name = "authenticated_users")
        public int authenticatedUsers;
        
        /**
         * Counts only rows whose is_verified equals 1. Room stores booleans as integer 1 or 0, so
         * rows written through updateVerificationStatus with true are counted. This uses the same
         * condition as getVerifiedUsers, so the two stay consistent.
         */
        @ColumnInfo(name = "verified_users")
        public int verifiedUsers;
        
        /**
         * AVG yields a real number, hence a double rather than an int. Login counts 1, 2 and 4
         * give 7 / 3, about 2.33. On an empty table AVG is NULL and this reads 0.0.
         * updateLastLoginTime raises login_count by exactly 1 per call, so repeated calls for one
         * user pull this average up.
         */
        @ColumnInfo(name = "avg_login_count")
        public double avgLoginCount;
    }
}
