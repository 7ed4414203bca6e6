/*
 * Supplies the customer-service message list to BasePagingViewModel. loadDataImpl requests one
 * page for a user. invokeOnSuccess maps the response items into CustomerMessage rows and judges
 * whether another page may exist.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.chat.CustomerMessage
import com.alronor.emotionvalue.bean.message.CustomerMessageItem
import com.alronor.emotionvalue.bean.message.CustomerMessageListRequest
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

/**
 * 客服消息列表的分页 ViewModel
 */
class CustomerMessagePagingViewModel : BasePagingViewModel<CustomerMessage>() {
    override val pageSize: Int = 10

    override fun getTag(): String = "CustomerMessagePaging"

    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<CustomerMessage>, hasMore: Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        val method = RxManager.method
        // Without a network client the error callback runs at once with a fixed message, and no
        // request is made.
        if (method == null) {
            onError("网络请求失败")
            return
        }
        // The loading callback is ignored here; only success and error are forwarded.
        method.getCustomerMessageList(
            CustomerMessageListRequest(
                uid = uid,
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        ).requestWithNullableLoading(
            { _ -> },
            { list, message -> invokeOnSuccess(pageSize, onSuccess, list, message) },
            { message ->
                onError(message)
            }
        )
    }

    companion object {
        @JvmStatic
        fun invokeOnSuccess(
            pageSize: Int,
            onSuccess: (List<CustomerMessage>, hasMore: Boolean) -> Unit,
            list: List<CustomerMessageItem>?,
            message: String
        ) {
            // A null list becomes an empty page; missing text fields become empty strings and
            // missing type or unread counts become 0, while targetId and tenantUuid pass through
            // unchanged.
            val customerMessageList = if (list != null) {
                list.map { item ->
                    CustomerMessage(
                        item.shopId ?: "",
                        item.shopName ?: "",
                        item.shopLogo ?: "",
                        item.agentId ?: "",
                        item.lastMessage ?: "",
                        item.lastMessageType ?: 0,
                        item.lastMessageTime ?: "",
                        item.myUnreadCount ?: 0,
                        item.targetId,
                        item.tenantUuid
                    )
                }
            } else {
                emptyList()
            }
            // hasMore is inferred from a full page: with pageSize 10, 10 items give true and 7
            // give false, so a last page of exactly 10 still reports true.
            onSuccess(customerMessageList, customerMessageList.size >= pageSize)
        }
    }
}
