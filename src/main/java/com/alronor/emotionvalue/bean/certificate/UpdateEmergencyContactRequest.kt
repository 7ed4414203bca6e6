package com.alronor.emotionvalue.bean.certificate

/**
 * 更新紧急联系人请求
 */
data class UpdateEmergencyContactRequest(
    val uid: String,
    val userEmergencyContactDto: List<EmergencyContact>
)
