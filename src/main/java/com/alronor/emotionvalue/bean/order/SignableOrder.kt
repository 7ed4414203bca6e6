/*
 * Read-only set of nullable order properties used when signing, so that any implementing order
 * type can expose them through one interface.
 */
package com.alronor.emotionvalue.bean.order

interface SignableOrder {
    val orderId: String?
    val shopId: String?
    val gzSignStatus: Int?
    val gzSignUrl: String?
    val antType: Int?
    val contractVerify: Int?
    val status: String?
    val signState: Boolean?
    val signUrl: String?
    val signStatusType: Int?
}
