/*
 * Keeps the signed-in user's data in the default SPUtils preferences, one key per field plus a
 * Gson JSON copy of the whole LoginResponse. Each plain string getter maps a missing or empty
 * value to null, and each matching saver ignores null or empty input. saveUserDetail writes the
 * JSON and copies token, uid and csjSignParam into their own keys, while getRongYunToken reads
 * back from that JSON. isLoggedIn needs both uid and token, and clearUserData removes every key
 * except csj_sign.
 */
package com.alronor.emotionvalue.manager

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 用户数据管理器
 * 统一管理用户登录信息及相关数据的存储和获取
 * 
 * 主要功能：
 * - 用户登录状态管理
 * - 用户信息的保存和获取
 * - Token和认证信息管理
 * - 登录相关配置项的统一处理
 * 
 */
object UserDataManager {
    
    private const val TAG = "UserDataManager"
    /**
     * Created on first access of the object and shared by every method here.
     */
    private val spUtils = SPUtils.getInstance()
    private val gson = Gson()
    
    // 存储键名常量
    private const val KEY_USER_ID = "uid"
    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreadable.
     */
    private const val KEY_USER_DETAIL = "zwzUserDetail"
    private const val KEY_TOKEN = "user_token"
    private const val KEY_PHONE = "user_phone"
    private const val KEY_CHECK_RESULT = "checkResult_state"
    private const val KEY_CSJ_SIGN = "csj_sign"
    private const val KEY_OPEN_ID = "wechat_open_id"
    private const val KEY_ID_CARD = "idCard_num"
    private const val KEY_USER_NAME = "userName_name"
    private const val KEY_IS_RECEIVE = "isReceive_num"
    
    // Kotlin 调用方使用的属性形式，与对应的 getXxx()/isLoggedIn() 相同
    @get:JvmName("userIdValue") val userId: String? get() = getUserId()
    @get:JvmName("phoneValue") val phone: String? get() = getPhone()
    @get:JvmName("rongYunTokenValue") val rongYunToken: String? get() = getRongYunToken()
    @get:JvmName("userNameValue") val userName: String? get() = getUserName()
    @get:JvmName("idCardValue") val idCard: String? get() = getIdCard()
    @get:JvmName("certificationStatusValue") val certificationStatus: Boolean get() = getCertificationStatus()
    @get:JvmName("isLoggedInValue") val isLoggedIn: Boolean get() = isLoggedIn()

    // ==================== 用户基础信息管理 ====================
    
    /**
     * 保存用户ID
     */
    fun saveUserId(uid: String?) {
        // Null or empty ids are ignored rather than clearing the stored one; clearUserData is what
        // removes it.
        if (uid.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "Attempting to save empty user ID")
            return
        }
        spUtils.put(KEY_USER_ID, uid)
        MyLogUtils.d(TAG, "User ID saved: $uid")
    }
    
    /**
     * 获取用户ID
     */
    fun getUserId(): String? {
        // A missing key yields the default "", which becomes null so callers only test for null.
        val uid = spUtils.getString(KEY_USER_ID, "")
        return if (uid.isNullOrEmpty()) null else uid
    }
    
    /**
     * 保存Token
     */
    fun saveToken(token: String?) {
        if (token.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "Attempting to save empty token")
            return
        }
        spUtils.put(KEY_TOKEN, token)
        MyLogUtils.d(TAG, "Token saved")
    }
    
    /**
     * 获取Token
     */
    fun getToken(): String? {
        val token = spUtils.getString(KEY_TOKEN, "")
        return if (token.isNullOrEmpty()) null else token
    }
    
    /**
     * 保存手机号
     */
    fun savePhone(phone: String?) {
        if (phone.isNullOrEmpty()) {
            return
        }
        spUtils.put(KEY_PHONE, phone)
    }
    
    /**
     * 获取手机号
     */
    fun getPhone(): String? {
        val phone = spUtils.getString(KEY_PHONE, "")
        return if (phone.isNullOrEmpty()) null else phone
    }
    
    /**
     * 保存用户姓名
     */
    fun saveUserName(userName: String?) {
        if (userName.isNullOrEmpty()) {
            return
        }
        spUtils.put(KEY_USER_NAME, userName)
        MyLogUtils.d(TAG, "User name saved")
    }
    
    /**
     * 获取用户姓名
     */
    fun getUserName(): String? {
        val userName = spUtils.getString(KEY_USER_NAME, "")
        return if (userName.isNullOrEmpty()) null else userName
    }
    
    // ==================== 完整用户信息管理 ====================
    
    /**
     * 保存完整的用户详细信息
     */
    fun saveUserDetail(loginResponse: LoginResponse?) {
        if (loginResponse == null) {
            MyLogUtils.w(TAG, "Attempting to save null user detail")
            return
        }
        
        try {
            // 将用户详细信息序列化为JSON字符串保存
            val userDetailJson = gson.toJson(loginResponse)
            spUtils.put(KEY_USER_DETAIL, userDetailJson)
            
            // 同时保存关键字段到单独的存储项中，便于快速访问
            loginResponse.token?.let { spUtils.put(KEY_TOKEN, it) }
            loginResponse.uid?.let { saveUserId(it) }
            loginResponse.csjSignParam?.let { saveCsjSignParam(it) }
            
            MyLogUtils.d(TAG, "User detail saved successfully")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error saving user detail", e)
        }
    }
    
    /**
     * 获取完整的用户详细信息
     */
    fun getUserDetail(): LoginResponse? {
        // A blank entry returns null. JSON that fails to parse into LoginResponse is logged and
        // also returns null.
        return try {
            val userDetailJson = spUtils.getString(KEY_USER_DETAIL, "")
            if (userDetailJson.isNullOrEmpty()) {
                return null
            }
            gson.fromJson(userDetailJson, LoginResponse::class.java)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error getting user detail", e)
            null
        }
    }
    
    // ==================== 特殊配置项管理 ====================
    
    /**
     * 保存实名认证状态
     */
    fun saveCertificationStatus(checkResult: Boolean) {
        spUtils.put(KEY_CHECK_RESULT, checkResult)
        MyLogUtils.d(TAG, "Certification status saved: $checkResult")
    }
    
    /**
     * 获取实名认证状态
     */
    fun getCertificationStatus(): Boolean {
        // False when nothing was saved or after clearUserData.
        return spUtils.getBoolean(KEY_CHECK_RESULT, false)
    }
    
    /**
     * 保存穿山甲签名参数
     */
    fun saveCsjSignParam(csjSignParam: String?) {
        if (csjSignParam.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "Attempting to save empty csjSignParam")
            return
        }
        spUtils.put(KEY_CSJ_SIGN, csjSignParam)
        MyLogUtils.d(TAG, "csjSignParam saved")
    }
    
    /**
     * 获取穿山甲签名参数
     */
    fun getCsjSignParam(): String? {
        val csjSignParam = spUtils.getString(KEY_CSJ_SIGN, "")
        return if (csjSignParam.isNullOrEmpty()) null else csjSignParam
    }
    
    /**
     * 保存微信OpenId
     */
    fun saveOpenId(openId: String?) {
        if (openId.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "Attempting to save empty openId")
            return
        }
        spUtils.put(KEY_OPEN_ID, openId)
        MyLogUtils.d(TAG, "OpenId saved")
    }
    
    /**
     * 获取微信OpenId
     */
    fun getOpenId(): String? {
        val openId = spUtils.getString(KEY_OPEN_ID, "")
        return if (openId.isNullOrEmpty()) null else openId
    }
    
    /**
     * 保存身份证号
     */
    fun saveIdCard(idCard: String?) {
        if (idCard.isNullOrEmpty()) {
            return
        }
        spUtils.put(KEY_ID_CARD, idCard)
        MyLogUtils.d(TAG, "ID card saved")
    }
    
    /**
     * 获取身份证号
     */
    fun getIdCard(): String? {
        val idCard = spUtils.getString(KEY_ID_CARD, "")
        return if (idCard.isNullOrEmpty()) null else idCard
    }
    
    /**
     * 保存接收状态
     */
    fun saveIsReceive(isReceive: Int) {
        spUtils.put(KEY_IS_RECEIVE, isReceive)
        MyLogUtils.d(TAG, "IsReceive saved: $isReceive")
    }
    
    /**
     * 获取接收状态
     */
    fun getIsReceive(): Int {
        // Returns 0 when nothing was saved, which cannot be told apart from a stored 0.
        return spUtils.getInt(KEY_IS_RECEIVE, 0)
    }
    
    /**
     * 获取融云Token
     */
    fun getRongYunToken(): String? {
        // Comes from the stored JSON rather than a key of its own. It is null until saveUserDetail
        // has run, and again after clearUserData.
        val userDetail = getUserDetail()
        return userDetail?.rongYunToken
    }
    
    // ==================== 登录状态管理 ====================
    
    /**
     * 检查用户是否已登录
     */
    fun isLoggedIn(): Boolean {
        // Both values must be present; for example, a uid saved without a token still counts as
        // logged out.
        val uid = getUserId()
        val token = getToken()
        val isLoggedIn = !uid.isNullOrEmpty() && !token.isNullOrEmpty()
        MyLogUtils.d(TAG, "User logged in status: $isLoggedIn")
        return isLoggedIn
    }
    
    /**
     * 清除所有用户数据
     * 用户退出登录时调用
     */
    fun clearUserData() {
        // csj_sign is kept, so getCsjSignParam still returns the old value after logout until a
        // new one is saved.
        spUtils.remove(KEY_USER_ID)
        spUtils.remove(KEY_USER_DETAIL)
        spUtils.remove(KEY_TOKEN)
        spUtils.remove(KEY_PHONE)
        spUtils.remove(KEY_CHECK_RESULT)
        spUtils.remove(KEY_ID_CARD)
        spUtils.remove(KEY_USER_NAME)
        spUtils.remove(KEY_IS_RECEIVE)
        spUtils.remove(KEY_OPEN_ID)
        // 注意：不清除csjSignParam
        MyLogUtils.i(TAG, "User data cleared")
    }
    
    /**
     * 更新用户信息
     * 仅重新保存当前用户信息，value 未使用
     */
    fun updateUserField(key: String, value: Any) {
        try {
            // Reads the stored detail and saves it back unchanged, which also copies token, uid
            // and csjSignParam into their keys again. Nothing happens when no detail is stored.
            val userDetail = getUserDetail()
            if (userDetail != null) {
                saveUserDetail(userDetail)
                MyLogUtils.d(TAG, "User field updated: $key")
            }
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error updating user field", e)
        }
    }
}
