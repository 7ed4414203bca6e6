/*
 * Backs a points-order detail page by loading the order, requesting a payment URL and cancelling
 * the order, each through RxManager's service with the order id and a fixed channel id. Results
 * land in separate LiveData fields: orderDetail, payUrl and cancelSuccess. Loading and paying
 * share isLoading, and all three calls share errorMessage, so a later error overwrites an earlier
 * one. The clear methods reset the one-shot fields to null after the page has handled them. Every
 * request method returns without doing anything if getMethod yields null.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.points.IntegralOrderDetail
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableData

/**
 * 积分订单详情页面 ViewModel
 */
class IntegralOrderDetailViewModel : ViewModel() {

    // 订单详情数据
    private val _orderDetail = MutableLiveData<IntegralOrderDetail>()
    val orderDetail: LiveData<IntegralOrderDetail> = _orderDetail

    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // 错误消息
    private val _errorMessage = MutableLiveData<String>()
    /**
     * clearError sets this to null, so observers receive null after a message has been handled.
     */
    val errorMessage: LiveData<String> = _errorMessage

    // 取消订单成功
    private val _cancelSuccess = MutableLiveData<String?>()
    val cancelSuccess: LiveData<String?> = _cancelSuccess

    // 支付URL
    private val _payUrl = MutableLiveData<String?>()
    val payUrl: LiveData<String?> = _payUrl

    /**
     * 加载订单详情
     */
    fun loadOrderDetail(orderId: String) {
        val apiService = RxManager.getMethod() ?: return

        val params = mapOf(
            "orderId" to orderId,
            "channelId" to "001"
        )

        val observable = apiService.findIntegralOrderDetail(params)
        observable.requestWithLoading(
            isLoading = { loading -> _isLoading.value = loading },
            onSuccess = { data, msg -> onIntegralOrderDetailResult(data, msg) },
            onError = { error -> _errorMessage.value = error }
        )
    }

    /**
     * msg is not used; the new detail object replaces whatever was shown before.
     */
    fun onIntegralOrderDetailResult(data: IntegralOrderDetail, msg: String) {
        _orderDetail.value = data
    }

    /**
     * 调用支付接口，获取支付参数
     */
    fun payOrder(orderId: String) {
        val apiService = RxManager.getMethod() ?: return

        val params = mapOf(
            "orderId" to orderId,
            "uid" to (UserDataManager.getUserId() ?: ""),
            "channelId" to "001"
        )

        apiService.integralOrderPay(params).requestWithLoading(
            isLoading = { loading -> _isLoading.value = loading },
            onSuccess = { url, msg -> onTextResult(url, msg) },
            onError = { error -> _errorMessage.value = "支付失败：$error" }
        )
    }

    fun onTextResult(url: String, msg: String) {
        // An empty URL counts as failure: a success response carrying "" sets errorMessage to the
        // fixed text and leaves payUrl unchanged.
        if (url.isEmpty()) _errorMessage.value = "获取支付参数失败" else _payUrl.value = url
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String) {
        val apiService = RxManager.getMethod() ?: return
        val params = mapOf(
            "orderId" to orderId,
            "uid" to (UserDataManager.getUserId() ?: ""),
            "channelId" to "001"
        )
        val pairObservable = apiService.cancelIntegralOrder(params)
        // No loading flag is toggled here, unlike load and pay.
        pairObservable.requestWithNullableData(
            onSuccess = { data, msg -> onActionResult(data, msg) },
            onError = { error -> _errorMessage.value = "取消订单失败：$error" }
        )
    }

    fun onActionResult(data: Any?, msg: String) {
        // The response data is ignored. An empty server message falls back to the fixed text;
        // otherwise the server's msg is shown as is.
        _cancelSuccess.value = if (msg.isEmpty()) "订单已取消" else msg
    }

    /**
     * 清除错误消息
     */
    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * 清除取消成功标记
     */
    fun clearCancelSuccess() {
        _cancelSuccess.value = null
    }

    /**
     * 清除支付URL
     */
    fun clearPayUrl() {
        _payUrl.value = null
    }
}
