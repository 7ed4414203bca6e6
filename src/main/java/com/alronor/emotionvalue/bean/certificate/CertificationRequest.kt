/*
 * Holds one identity certification submission, with ID card details, image URLs, emergency
 * contacts and coordinates. It is Serializable, so every field value, including each contact in
 * the list, must serialize too.
 */
package com.alronor.emotionvalue.bean.certificate

import java.io.Serializable

/**
 * Description: 认证请求数据类
 */
data class CertificationRequest(
    val uid: String,                    // 用户ID
    val userName: String,               // 用户姓名
    val idCard: String,                 // 身份证号
    val idCardFrontUrl: String,         // 身份证正面URL
    val idCardBackUrl: String,          // 身份证反面URL
    val limitDate: String,              // 有效期限
    val userEmergencyContactDto: List<EmergencyContact>, // 紧急联系人列表
    val balanceType: Int = 1,           // 账户类型，默认为1
    val judgeLogo: Int = 1,             // 认证标识，默认为1
    val latitude: String,               // 纬度
    val longitude: String               // 经度
) : Serializable {
    companion object {
        /**
         * A fixed UID keeps the serialized form stable; changing it stops older serialized
         * instances from being read back.
         */
        private const val serialVersionUID: Long = 1818232972919912741L
    }
}
