/*
 * Loads pages of notifications for a user through RxManager's getMessageList and turns each
 * response record into an OrderNotification whose fields are never null. loadDataImpl receives its
 * uid, page number, page size and callbacks from the paging base class. The success lambda from
 * onLoadDataSuccess forwards the nullable response to forwardLoadDataSuccess, which maps the
 * records and computes hasNext. Errors pass through unchanged. checkHasBill is a separate one-shot
 * pending-credit query whose result goes only to its caller's callbacks.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.chat.OrderNotification
import com.alronor.emotionvalue.bean.message.MessageListRequest
import com.alronor.emotionvalue.bean.message.MessageListResponse
import com.alronor.emotionvalue.bean.pending.PendingCreditRequest
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

/**
 * 通知消息列表分页 ViewModel
 */
class NoticeNotificationPagingViewModel : BasePagingViewModel<OrderNotification>() {

    /**
     * Ten records per page, matched against the returned count when hasNext is computed.
     */
    override val pageSize: Int = 10
    override fun getTag(): String = "NoticeNotificationPaging"

    /**
     * 加载数据的具体实现
     */
    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (records: List<OrderNotification>, hasNext: Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // When no API service exists, the page load fails at once through onError, so the caller
        // still receives a result.
        val apiService = RxManager.method ?: run {
            onError("网络请求失败")
            return
        }
        // flag is fixed at 4 for every page this view model requests, while page number and size
        // come from the caller.
        apiService.getMessageList(
            MessageListRequest(
                uid = uid,
                flag = 4,
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        ).requestWithNullableLoading(
            isLoading = ::onLoadDataLoading,
            onSuccess = onLoadDataSuccess(pageSize, onSuccess),
            onError = onLoadDataError(onError)
        )
    }

    private fun onLoadDataLoading(isLoading: Boolean) {
        // 不处理加载状态
    }

    private fun onLoadDataSuccess(
        pageSize: Int,
        onSuccess: (List<OrderNotification>, Boolean) -> Unit
    ): (MessageListResponse?, String) -> Unit = { response, message ->
        forwardLoadDataSuccess(pageSize, onSuccess, response, message)
    }

    companion object {
        @JvmStatic
        fun forwardLoadDataSuccess(
            pageSize: Int,
            onSuccess: (List<OrderNotification>, Boolean) -> Unit,
            response: MessageListResponse?,
            message: String
        ) {
            // Each missing string becomes empty, state and state2 fall back to 2 and 12, message
            // prefers message and then content, and rent defaults to 0.0. A null response or null
            // records list gives an empty list.
            val list = response?.records?.map { item ->
                OrderNotification(
                    id = item.id ?: "",
                    orderId = item.orderId ?: "",
                    shopName = item.shopName ?: "",
                    img = item.img ?: "",
                    productImg = item.productImg ?: "",
                    productName = item.productName ?: "",
                    specValue = item.specValue ?: "",
                    state = item.state ?: 2,
                    state2 = item.state2 ?: 12,
                    createTime = item.createTime ?: "",
                    title = item.title ?: "",
                    message = item.message ?: item.content ?: "",
                    statementDate = item.statementDate ?: "", //账单日
                    currentPeriodsRent = item.currentPeriodsRent ?: 0.0 // 默认 0.0
                )
            } ?: emptyList()
            // hasNext means the page came back full. With pageSize 10, 10 records give true and 7
            // give false, so a full final page leads to one more request that returns no records.
            onSuccess(list, list.size >= pageSize)
        }
    }

    private fun onLoadDataError(
        onError: (String) -> Unit
    ): (String) -> Unit = { error ->
        onError(error)
    }

    /**
     * 账单检查回调 - 成功
     */
    private fun onCheckHasBillSuccess(
        onSuccess: (PendingCreditResponse?) -> Unit
    ): (PendingCreditResponse?, String) -> Unit = { response, _ ->
        onSuccess(response)
    }

    /**
     * 账单检查回调 - 错误
     */
    private fun onCheckHasBillError(
        onError: (String) -> Unit
    ): (String) -> Unit = { error ->
        onError(error)
    }

    private fun onCheckHasBillLoading(isLoading: Boolean) {
        // 不显示加载状态
    }

    /**
     * 检查是否有待支付账单
     *
     * @param orderId 订单ID，可为 null
     */
    fun checkHasBill(
        orderId: String?,
        onSuccess: (PendingCreditResponse?) -> Unit,
        onError: (String) -> Unit
    ) {
        // orderId may be null and is passed on unchanged.
        val request = PendingCreditRequest(orderId = orderId)
        // If RxManager.method is null, the safe calls end the chain and neither callback runs.
        // Otherwise the possibly null response goes to onSuccess and the server message is
        // dropped.
        RxManager.method
            ?.queryPendingCredit(request)
            ?.requestWithNullableLoading(
                isLoading = ::onCheckHasBillLoading,
                onSuccess = onCheckHasBillSuccess(onSuccess),
                onError = onCheckHasBillError(onError)
            )
    }
}
