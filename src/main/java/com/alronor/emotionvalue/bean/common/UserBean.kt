/*
 * Holds one user's profile as nullable strings and numbers, all defaulting to null so a record can
 * be built from partial data, with computed read-only views layered on top.
 */
package com.alronor.emotionvalue.bean.common

data class UserBean(
    val uid: String? = null,
    val id: Long? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val avatar: String? = null,
    val nickName: String? = null,
    val province: String? = null,
    val city: String? = null,
    val gender: String? = null,
    val userType: String? = null,
    val isCertified: String? = null,
    val isStudentCetified: String? = null,
    val thirdId: String? = null,
    val userStatus: String? = null,
    val userName: String? = null,
    val telephone: String? = null,
    val email: String? = null,
    val gpsLongitude: String? = null,
    val gpsLatitude: String? = null,
    val channel: String? = null,
    val appName: String? = null,
    val tenantId: String? = null,
    val token: String? = null,
    val billStatus: String? = null,
    val billExplain: String? = null,
    val rongYunToken: String? = null
) {
    val userId: String? get() = uid
    /**
     * Never null: uses nickName, falls back to telephone when nickName is null, and to an empty
     * string when both are null.
     */
    val displayName: String get() = nickName ?: telephone ?: ""
    val avatarUrl: String? get() = avatar
    val userMobile: String? get() = telephone
    /**
     * Case-sensitive exact match, so "1" or "true" give true, while null, "0" or "TRUE" give
     * false.
     */
    val isAuthenticated: Boolean get() = isCertified == "1" || isCertified == "true"
}
