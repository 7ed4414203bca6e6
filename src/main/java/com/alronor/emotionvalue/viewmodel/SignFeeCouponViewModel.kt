/*
 * Loads the sign-fee coupon for a signable order with two chained requests. The contract pay
 * preview comes first. Its amount, the order's shop ID and the current user ID then feed a coupon
 * lookup. The first usable coupon is merged with the preview and the order into one
 * CouponItemInfo, posted to signFeeCouponMessage while isLoading brackets the work. Errors from
 * either request show a toast and end loading.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest
import com.alronor.emotionvalue.bean.order.CouponItemInfo
import com.alronor.emotionvalue.bean.order.SignableOrder
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class SignFeeCouponViewModel : ViewModel() {

    /**
     * isLoading exposes this same object, so writing either field changes what observers see.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    /** 优惠券加载状态 */
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _signFeeCouponMessage = MutableLiveData<CouponItemInfo>()
    /** 签约费优惠券信息 */
    val signFeeCouponMessage: MutableLiveData<CouponItemInfo> = _signFeeCouponMessage

    /**
     * 加载签约费优惠券数据。
     *
     * 流程：
     *  1. 调用 getContractPayPreview 获取合同金额
     *  2. 用合同金额调用 getUserCouponListByPaySta 获取签约优惠券
     *  3. 取第一张可用券写入 [signFeeCouponMessage]
     *
     * @param order 当前签约订单
     */
    @Suppress("UNCHECKED_CAST")
    fun loadSignFeeCoupon(order: SignableOrder) {
        // Loading turns true before any request is made. Only the null-field return, the coupon
        // success path or an error callback set it back to false.
        _isLoading.value = true

        // 步骤1：获取合同金额预览
        RxManager.method?.getContractPayPreview(
            mapOf("orderId" to order.orderId) as Map<String, Any>
        )?.requestWithLoading(
            { },
            { payMoney, _ ->
                // 步骤2：用合同金额获取签约费可用优惠券
                val shopId = order.shopId
                // The preview amount is converted to a Double for the coupon request. A missing
                // amount stops the chain, just like a missing shop or user ID.
                val amount = payMoney.payMoney?.toDouble()
                val userId = UserDataManager.userId
                if (shopId == null || amount == null || userId == null) {
                    _isLoading.value = false
                    return@requestWithLoading
                }
                val request = CouponPayStaRequest(
                    shopId,
                    amount,
                    userId,
                    "signPay"
                )
                // This starts only after the preview succeeds. A null shopId, payMoney or userId
                // ends loading above, and the coupon request is never sent.
                RxManager.method?.getUserCouponListByPaySta(request)?.requestWithLoading(
                    { },
                    { couponList, _ ->
                        isLoading.value = false
                        // Only the first entry of canList is used. When canList is null or empty,
                        // useNum and discountAmount both stay null, yet a CouponItemInfo is still
                        // posted, so observers get the preview amount with no coupon applied.
                        val useNum = if (couponList.canList != null && couponList.canList!!.isNotEmpty()) {
                            couponList.canList!![0].useNum
                        } else {
                            null
                        }
                        val discountAmount = if (couponList.canList != null && couponList.canList!!.isNotEmpty()) {
                            couponList.canList!![0].discountAmount
                        } else {
                            null
                        }
                        _signFeeCouponMessage.value = CouponItemInfo(payMoney, order, useNum, discountAmount)
                        _isLoading.value = false
                    },
                    { error -> onCouponLoadError(error) }
                )
            },
            { error -> onCouponPreviewError(error) }
        )
    }

    fun onCouponLoadError(error: String?) {
        isLoading.value = false
        Toaster.show(error)
        _isLoading.value = false
    }

    fun onCouponPreviewError(error: String?) {
        onCouponLoadError(error)
    }

    /**
     * Keeps payMoney and order from the current value and replaces only the coupon fields. If this
     * runs before any load has finished, payMoney and order become null.
     */
    fun updateSignFeeCoupon(useNum: String?, discountAmount: String?) {
        _signFeeCouponMessage.value = CouponItemInfo(
            _signFeeCouponMessage.value?.payMoney, _signFeeCouponMessage.value?.order,
            useNum, discountAmount
        )
    }

}
