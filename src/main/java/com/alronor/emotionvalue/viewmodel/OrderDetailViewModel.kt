/*
 * Holds order-detail screen state as pairs of a private MutableLiveData written here and a
 * read-only LiveData for observers. Each action (load detail, cancel, pay, add to wishlist) builds
 * a request and sends it through RxManager.method. The result goes to a success or error method
 * that writes the matching LiveData, and each action returns without any callback when the API
 * service is null. All actions report failures through errorMessage, while isLoading is shared by
 * the detail load and payment. The clear methods reset one-shot results to null after the screen
 * has handled them.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.order.CancelOrderRequest
import com.alronor.emotionvalue.bean.order.CancelOrderResponse
import com.alronor.emotionvalue.bean.order.OrderDetailRequest
import com.alronor.emotionvalue.bean.order.OrderDetailResponse
import com.alronor.emotionvalue.bean.order.PayOrderRequest
import com.alronor.emotionvalue.bean.order.PayOrderResponse
import com.alronor.emotionvalue.bean.wishlist.AddWishlistRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableData

/**
 * 订单详情ViewModel
 */
class OrderDetailViewModel : ViewModel() {

    /**
     * Null until the first successful load, and rewritten with collected set after a wishlist add.
     */
    private val _orderDetail = MutableLiveData<OrderDetailResponse?>()
    val orderDetail: LiveData<OrderDetailResponse?> = _orderDetail

    /**
     * Starts false and is driven by both the detail load and the payment request, so the two share
     * one indicator.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _cancelSuccess = MutableLiveData<String?>()
    val cancelSuccess: LiveData<String?> = _cancelSuccess

    /**
     * Receives a value only when the pay response carries a non-empty payUrl.
     */
    private val _paymentUrl = MutableLiveData<String?>()
    val paymentUrl: LiveData<String?> = _paymentUrl

    private val _lastPaymentMethod = MutableLiveData<String?>()
    val lastPaymentMethod: LiveData<String?> = _lastPaymentMethod

    private val _isInfoExpanded = MutableLiveData(false)
    val isInfoExpanded: LiveData<Boolean> = _isInfoExpanded

    private val _wishlistSuccess = MutableLiveData<String?>()
    val wishlistSuccess: LiveData<String?> = _wishlistSuccess

    /**
     * 加载订单详情成功回调
     */
    fun onLoadOrderDetailSuccess(
        data: OrderDetailResponse,
        msg: String
    ) {
        // Replaces any detail shown before; msg is not kept.
        _orderDetail.value = data
    }

    /**
     * 加载订单详情错误回调
     */
    private fun onLoadOrderDetailError(error: String) {
        _errorMessage.value = error
    }

    /**
     * 加载订单详情状态回调
     */
    private fun onLoadOrderDetailLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * 加载订单详情
     * @param orderId 订单ID
     */
    fun loadOrderDetail(orderId: String) {
        val apiService = RxManager.method ?: return

        // A missing user id is sent as an empty string rather than stopping the request, as in
        // payOrder and addToWishlist.
        val uid = UserDataManager.getUserId() ?: ""

        apiService.getOrderDetail(
            OrderDetailRequest(orderId = orderId, uid = uid)
        ).requestWithLoading(
            onSuccess = ::onLoadOrderDetailSuccess,
            onError = ::onLoadOrderDetailError,
            isLoading = ::onLoadOrderDetailLoading
        )
    }

    /**
     * 取消订单成功回调
     */
    fun onCancelOrderSuccess(
        data: CancelOrderResponse?,
        msg: String
    ) {
        // An empty server message falls back to a fixed success text. Cancel passes no loading
        // callback, so isLoading stays unchanged.
        _cancelSuccess.value = msg.takeIf { it.isNotEmpty() }
            ?: "订单取消成功"
    }

    /**
     * 取消订单错误回调
     */
    private fun onCancelOrderError(error: String) {
        _errorMessage.value = "取消订单失败：$error"
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String, cancelReason: String) {
        val apiService = RxManager.method ?: return

        apiService.cancelOrder(
            CancelOrderRequest(orderId = orderId, cancelReason = cancelReason)
        ).requestWithNullableData(
            onSuccess = ::onCancelOrderSuccess,
            onError = ::onCancelOrderError
        )
    }

    /**
     * 支付订单成功回调
     */
    fun onPayOrderSuccess(
        data: PayOrderResponse,
        msg: String
    ) {
        // A successful call without a usable payUrl is reported as an error, so paymentUrl only
        // ever holds a non-empty URL or a cleared null.
        if (data.payUrl.isNullOrEmpty()) {
            _errorMessage.value = "获取支付参数失败"
        } else {
            _paymentUrl.value = data.payUrl
        }
    }

    /**
     * 支付订单错误回调
     */
    private fun onPayOrderError(error: String) {
        _errorMessage.value = "获取支付参数失败：$error"
    }

    /**
     * 支付订单加载状态回调
     */
    private fun onPayOrderLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * 支付订单
     */
    fun payOrder(orderId: String, shopId: String, totalAmount: String, paymentMethod: String) {
        val apiService = RxManager.method ?: return

        // 从 UserDataManager 获取用户ID
        val uid = UserDataManager.getUserId() ?: ""

        // The single order id is wrapped in a one-element list, and the other arguments are
        // positional, ending with "APP" and an empty string.
        val request = PayOrderRequest(
            listOf(orderId),
            uid,
            shopId,
            totalAmount,
            paymentMethod,
            "APP",
            ""
        )
        // Written before the request goes out, so it holds the chosen method even when payment
        // then fails.
        _lastPaymentMethod.value = paymentMethod

        apiService.payOrder(request).requestWithLoading(
            onSuccess = ::onPayOrderSuccess,
            onError = ::onPayOrderError,
            isLoading = ::onPayOrderLoading
        )
    }

    /**
     * 清除错误消息
     */
    fun clearError() {
        // LiveData hands its last value to a new observer, so resetting to null stops an observer
        // that resubscribes from seeing the old error again.
        _errorMessage.value = null
    }

    /**
     * 清除取消成功消息
     */
    fun clearCancelSuccess() {
        _cancelSuccess.value = null
    }

    /**
     * 清除支付URL
     */
    fun clearPaymentUrl() {
        _paymentUrl.value = null
    }

    /**
     * 清除收藏成功消息
     */
    fun clearWishlistSuccess() {
        _wishlistSuccess.value = null
    }

    /**
     * 添加到心愿单成功回调
     */
    fun onAddToWishlistSuccess(
        data: Any?,
        msg: String
    ) {
        _wishlistSuccess.value = msg.takeIf { it.isNotEmpty() }
            ?: "加入心愿单成功"
        // 更新订单详情中的收藏状态
        _orderDetail.value?.copy(collected = true)?.let {
            _orderDetail.value = it
        }
    }

    /**
     * 添加到心愿单错误回调
     */
    private fun onAddToWishlistError(error: String) {
        _errorMessage.value = error
    }

    /**
     * 添加到心愿单
     */
    fun addToWishlist(productId: String, guigeStr: String, guigeNameStr: String) {
        val apiService = RxManager.method ?: return
        val uid = UserDataManager.getUserId() ?: ""

        apiService.addWishlist(
            AddWishlistRequest(
                productId,
                "PRODUCT",
                guigeStr,
                guigeNameStr,
                uid
            )
        ).requestWithNullableData(
            onSuccess = ::onAddToWishlistSuccess,
            onError = ::onAddToWishlistError
        )
    }

    /**
     * 设置信息区域折叠状态
     */
    fun setInfoExpanded(expanded: Boolean) {
        _isInfoExpanded.value = expanded
    }

    /**
     * 切换信息区域折叠状态
     */
    fun toggleInfoExpanded() {
        // A null value counts as false, so the first toggle sets true.
        _isInfoExpanded.value = !(_isInfoExpanded.value ?: false)
    }
}
