/*
 * Groups the network calls used to settle a pending credit order: the pending amount, payment
 * channels, usable coupons, bound cards, shops, installment stages, and creation of installment or
 * friend-pay orders. Each method builds a request object or parameter map and sends it through the
 * shared RxManager.method API. It then forwards the result or the error to the caller's callbacks.
 * The class keeps no state between calls. If RxManager.method is null, the safe-call chains send
 * nothing, and neither callback ever runs.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.bean.payment.PayChannelItem
import com.alronor.emotionvalue.bean.pending.AntPayCreateRequest
import com.alronor.emotionvalue.bean.pending.AntPayStageItem
import com.alronor.emotionvalue.bean.pending.PendingCreditRequest
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse
import com.alronor.emotionvalue.bean.pending.ShopCreditItem
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

class PendingCreditViewModel : ViewModel() {

    /**
     * 查询待催款订单
     * @param orderId 订单ID
     */
    fun loadPendingCredit(orderId: String?, shopId: String, onSuccess: (PendingCreditResponse?) -> Unit, onError: (String) -> Unit) {
        // orderId may be null and is passed on unchanged beside shopId.
        val request = PendingCreditRequest(orderId, shopId)
        // The nullable variant is used, so onSuccess may receive null instead of a response. The
        // message argument is dropped.
        RxManager.method?.queryPendingCredit(request)?.requestWithNullableLoading(
            { },
            { response, _ -> onSuccess(response) },
            { error -> onError(error) }
        )
    }

    /**
     * 查询支付渠道列表
     */
    fun loadPayChannelList(orderId: String?, onSuccess: (List<PayChannelItem>) -> Unit, onError: () -> Unit) {
        // This error path discards the error text and calls onError with no argument, as
        // loadCouponListByPaySta and loadShopList also do.
        RxManager.method?.getPayChannelList(orderId)?.requestWithLoading(
            { },
            { data, _ -> onSuccess(data) },
            { _ -> onError() }
        )
    }

    /**
     * 查询用户优惠券列表-通过支付场景
     * @param request 请求参数
     */
    fun loadCouponListByPaySta(
        request: CouponPayStaRequest,
        onSuccess: (List<CouponItem>) -> Unit,
        onError: () -> Unit
    ) {
        // Only canList is forwarded, and a null list becomes empty, so the caller sees no coupons
        // in both cases.
        RxManager.method?.getUserCouponListByPaySta(request)?.requestWithLoading(
            { },
            { data, _ -> onSuccess(data.canList ?: emptyList()) },
            { _ -> onError() }
        )
    }

    /**
     * 查询银行卡/账号绑定列表
     * @param shopId 店铺或商户ID
     */
    fun loadBankCardList(
        shopId: String,
        onSuccess: (List<BankCardItem>) -> Unit,
        onError: (String) -> Unit
    ) {
        // A missing user id becomes an empty string, and the request is still sent.
        val uid = com.alronor.emotionvalue.manager.UserDataManager.getUserId().orEmpty()
        // channelId is the same fixed value for every lookup. Only shopId and uid vary per call.
        val params = mapOf(
            "shopId" to shopId,
            "uid" to uid,
            "channelId" to "001"
        )
        RxManager.method?.getBankCardList(params)?.requestWithLoading(
            { },
            { data, _ -> onSuccess(data) },
            { error -> onError(error) }
        )
    }

    /**
     * 蚂蚁花呗-账单分期查询
     * @param orderId 订单编号
     */
    fun loadAntPayStages(orderId: String, onSuccess: (List<AntPayStageItem>) -> Unit, onError: (String) -> Unit) {
        // The stage lookup sends only the order number, as a one-entry map.
        val params = mapOf("orderId" to orderId)
        RxManager.method?.findAntPayStages(params)?.requestWithLoading(
            { },
            { data, _ -> onSuccess(data) },
            { error -> onError(error) }
        )
    }

    /**
     * 创建蚂蚁花呗分期支付
     * @param orderId 订单编号
     * @param alipayCurrentPeriods 所选分期期数
     */
    fun createAntPay(orderId: String, alipayCurrentPeriods: Int, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // The success value, named payUrl, is handed to onSuccess unchanged as a String.
        val request = AntPayCreateRequest(orderId, alipayCurrentPeriods)
        RxManager.method?.createAntPay(request)?.requestWithLoading(
            { },
            { payUrl, _ -> onSuccess(payUrl) },
            { error -> onError(error) }
        )
    }

    /**
     * 创建朋友代付单
     * @param params 请求参数
     */
    fun friendPayRecord(params: Map<String, Any>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // params is forwarded as is, so the caller decides every key the server receives. The
        // returned code goes to onSuccess.
        RxManager.method?.friendPayRecord(params)?.requestWithLoading(
            { },
            { code, _ -> onSuccess(code) },
            { error -> onError(error) }
        )
    }

    /**
     * Only userShopCreditDtos is forwarded, and null becomes an empty list. Failures reach onError
     * without any message.
     */
    fun loadShopList(onSuccess: (List<ShopCreditItem>) -> Unit, onError: () -> Unit) {
        RxManager.method?.queryShopCredit()?.requestWithLoading(
            { },
            { data, _ -> onSuccess(data.userShopCreditDtos ?: emptyList()) },
            { _ -> onError() }
        )
    }
}
