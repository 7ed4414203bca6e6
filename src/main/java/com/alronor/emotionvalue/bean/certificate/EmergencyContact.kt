/*
 * Describes one emergency contact, with every field nullable and defaulting to null. It is
 * Serializable, so it can be carried inside a serialized CertificationRequest.
 */
package com.alronor.emotionvalue.bean.certificate

import java.io.Serializable

/**
 * Description: 紧急联系人数据类
 */
data class EmergencyContact(
    val id: String? = null,             // 联系人ID
    val name: String? = null,           // 联系人姓名
    val phone: String? = null,           // 联系人电话
    val relation: Int? = null            // 与联系人的关系
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -1997576310718267055L
    }
}
