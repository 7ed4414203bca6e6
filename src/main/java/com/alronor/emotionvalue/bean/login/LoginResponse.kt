/*
 * Holds user profile and session fields, all nullable and defaulting to null (most are strings, id
 * is a Long), so a partly filled instance can still be constructed. Four read-only helpers derive
 * values from these fields: the avatar as stored, a display name, the certification state, and
 * whether a token is present. No method changes state, and none depends on another being called
 * first.
 */
package com.alronor.emotionvalue.bean.login

/**
 * 登录响应数据模型
 */
data class LoginResponse(
    /**
     * 用户唯一标识
     */
    val uid: String? = null,

    /**
     * 用户ID
     */
    val userId: String? = null,

    /**
     * ID
     */
    val id: Long? = null,
    
    /**
     * 创建日期
     */
    val createTime: String? = null,
    
    /**
     * 修改日期
     */
    val updateTime: String? = null,
    
    /**
     * 头像URL
     */
    val avatar: String? = null,
    
    /**
     * 昵称
     */
    val nickName: String? = null,
    
    /**
     * 省份
     */
    val province: String? = null,
    
    /**
     * 城市
     */
    val city: String? = null,
    
    /**
     * 性别
     */
    val gender: String? = null,
    
    /**
     * 用户类型
     */
    val userType: String? = null,
    
    /**
     * 实名认证状态("1" 或 "true" 表示已认证)
     */
    val isCertified: String? = null,
    
    /**
     * 学生认证状态
     */
    val isStudentCetified: String? = null,
    
    /**
     * 第三方ID
     */
    val thirdId: String? = null,
    
    /**
     * 用户状态
     */
    val userStatus: String? = null,
    
    /**
     * 用户名
     */
    val userName: String? = null,
    
    /**
     * 手机号
     */
    val telephone: String? = null,
    
    /**
     * 邮箱
     */
    val email: String? = null,
    
    /**
     * 经度
     */
    val gpsLongitude: String? = null,
    
    /**
     * 纬度
     */
    val gpsLatitude: String? = null,
    
    /**
     * 渠道
     */
    val channel: String? = null,
    
    /**
     * 应用标识
     */
    val appName: String? = null,
    
    /**
     * 当前租户Id
     */
    val tenantId: String? = null,
    
    /**
     * TOKEN
     */
    val token: String? = null,
    
    /**
     * 开票状态
     */
    val billStatus: String? = null,
    
    /**
     * 发票说明
     */
    val billExplain: String? = null,

    /**
     * 融云TOKEN
     */
    val rongYunToken: String? = null,

    val openId: String? = null,

    val csjSignParam: String? = null,
) {
    /**
     * 获取用户头像URL
     */
    fun getAvatarUrl(): String? {
        // Returns the stored avatar unchanged, null included; no URL is built or checked here.
        return avatar
    }
    
    /**
     * 获取显示名称，优先使用昵称，其次使用手机号
     */
    fun getDisplayName(): String {
        // Falls back only on null: an empty nickName is returned as is rather than skipping to
        // telephone, and with both null the result is "".
        return nickName ?: telephone ?: ""
    }
    
    /**
     * 判断是否已实名认证
     */
    fun isAuthenticated(): Boolean {
        // Exact, case-sensitive match: "1" or "true" yield true, while "TRUE", "0", null or any
        // other value yield false.
        return isCertified == "1" || isCertified == "true"
    }
    
    /**
     * 判断token是否有效
     */
    fun isTokenValid(): Boolean {
        // Only presence is checked: null or "" yield false, and any other string yields true, with
        // no format or expiry check.
        return !token.isNullOrEmpty()
    }

}
