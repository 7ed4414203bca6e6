package com.alronor.emotionvalue.bean.order

import java.io.Serializable

/**
 * <b>分期表</b>
 */
data class OrderByStagesDto(
    /**id*/
    val id: String? = null,
    /**创建时间*/
    val createTime: String? = null,
    /**更新时间*/
    val updateTime: String? = null,
    /**删除时间*/
    val deleteTime: String? = null,
    /**租期*/
    val leaseTerm: String? = null,
    /**订单 ID*/
    val orderId: String? = null,
    /**总分期数*/
    val totalPeriods: Int? = null,
    /**当前期数*/
    val currentPeriods: Int? = null,
    /**总租金*/
    val totalRent: Double? = null,
    /**当期租金*/
    val currentPeriodsRent: Double? = null,
    /**状态*/
    val status: String? = null,
    /**逾期天数*/
    val overdueDays: Int? = null,
    /**还款日*/
    val repaymentDate: String? = null,
    /**账单日*/
    val statementDate: String? = null,
    /**外部交易单号*/
    val outTransNo: String? = null,
    /**划扣状态*/
    val debitStatus: String? = null,
    /**退款流水号*/
    val refundTransactionNumber: String? = null,
    /**门店 ID*/
    val shopId: String? = null,
    /**通道id*/
    val channelId: String? = null,
    /**待分账金额 门店*/
    val toShopAmount: Double? = null,
    /**待分账金额 运营商*/
    val toOpeAmount: Double? = null,
    /**分账状态*/
    val splitBillStatus: String? = null,
    /**用户名*/
    val userName: String? = null,
    /**分账时间*/
    val splitBillTime: String? = null,
    /**抵扣次数 */
    val deductionTimes: Int? = null,
    /**逾期费用*/
    val overdueChargesAmount: Double? = null,
    /**当期应还租金*/
    val currentPayRent: Double? = null,
    /**是否锁定*/
    val isLocked: Int? = null,
    /**等待还款的租金*/
    val waitRepayAmount: Double? = null,
) : Serializable
