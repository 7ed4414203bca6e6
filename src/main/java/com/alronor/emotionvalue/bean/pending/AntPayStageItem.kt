package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

/**
 * 蚂蚁花呗分期明细项
 */
data class AntPayStageItem(
    // ========== 核心信息 ==========
    @SerializedName("tenantId") val tenantId: String? = null,
    @SerializedName("shopId") val shopId: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    
    // ========== 分期信息 ==========
    @SerializedName("alipayCurrentPeriods") val alipayCurrentPeriods: Int? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("currentPeriods") val currentPeriods: Int? = null,
    @SerializedName("currentPeriodsRent") val currentPeriodsRent: Double? = null,
    @SerializedName("currentPeriodsRentContent") val currentPeriodsRentContent: String? = null,
    @SerializedName("dkje") val dkje: String? = null,
    
    // ========== 其他 ==========
    @SerializedName("id") val id: String? = null,
    @SerializedName("child") val child: Int? = null,
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("outTradeNo") val outTradeNo: String? = null,
    @SerializedName("refundDate") val refundDate: String? = null,
    @SerializedName("rentingUserName") val rentingUserName: String? = null,
    @SerializedName("repaymentDate") val repaymentDate: String? = null,
    @SerializedName("repaymentType") val repaymentType: String? = null,
    @SerializedName("sddk") val sddk: String? = null,
    @SerializedName("statementDate") val statementDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("telephone") val telephone: String? = null,
    @SerializedName("totalPeriods") val totalPeriods: Int? = null,
    @SerializedName("totalRent") val totalRent: Double? = null,
    @SerializedName("tradeNo") val tradeNo: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("withholdPwResidue") val withholdPwResidue: String? = null,
    @SerializedName("znhList") val znhList: String? = null
) {
    /** 是否已还款 */
    val isPaid: Boolean get() = status == "2" || status == "3"
    
    /** 是否待还款 */
    val isPending: Boolean get() = status == "1" || status == "4"
}
