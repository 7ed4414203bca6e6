/*
 * Loads pages of order notifications for the paging base class. loadDataImpl sends a message list
 * request for the given uid and page, then hands the response to deliverRecords. deliverRecords
 * maps each record to an OrderNotification and decides whether another page may exist. Results and
 * failures go back only through the callbacks the base supplies.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.chat.OrderNotification
import com.alronor.emotionvalue.bean.message.MessageListRequest
import com.alronor.emotionvalue.bean.message.MessageListResponse
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

class OrderNotificationPagingViewModel : BasePagingViewModel<OrderNotification>() {

    override fun getTag(): String = "OrderNotificationPaging"

    override val pageSize: Int = 10

    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<OrderNotification>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // When no shared API instance exists, onError runs at once and no request is sent.
        val api = RxManager.method ?: run {
            onError("网络请求失败")
            return
        }
        val request = MessageListRequest(uid, 3, pageNumber, pageSize)
        // deliverRecords compares against the pageSize argument of this call, not the pageSize
        // property.
        api.getMessageList(request).requestWithNullableLoading(
            { },
            { response, message -> deliverRecords(pageSize, onSuccess, response, message) },
            { error -> onError(error) }
        )
    }

    companion object {
        @JvmStatic
        fun deliverRecords(
            pageSize: Int,
            onSuccess: (List<OrderNotification>, Boolean) -> Unit,
            response: MessageListResponse?,
            message: String
        ) {
            // A null response and a null records list both give an empty page, so hasMore is false
            // for any positive pageSize.
            val records = response?.records ?: emptyList()
            // Missing text fields become empty strings; a missing state defaults to 2
            val mapped = records.map { item ->
                OrderNotification(
                    id = item.id ?: "",
                    orderId = item.orderId ?: "",
                    shopName = item.shopName ?: "",
                    img = item.img ?: "",
                    productImg = item.productImg ?: "",
                    productName = item.productName ?: "",
                    specValue = item.specValue ?: "",
                    state = item.state ?: 2,
                    createTime = item.createTime ?: "",
                    title = item.title ?: "",
                    message = item.message ?: item.content ?: ""
                )
            }
            // With pageSize 10, a page of 10 records reports more and a page of 7 does not. An
            // exactly full last page leads to one more request, which comes back empty.
            val hasMore = mapped.size >= pageSize
            onSuccess(mapped, hasMore)
        }
    }
}
