/*
 * Loads pages of the user's orders through RxManager's getOrderList, optionally filtered by
 * orderStatus. Each page goes to the onSuccess that the paging base class passes into
 * loadDataImpl. onLoadDataSuccess and onLoadDataError wrap the caller's callbacks.
 * forwardLoadDataSuccess turns the nullable response into records plus a hasNext flag.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.order.OrderItem
import com.alronor.emotionvalue.bean.order.OrderListRequest
import com.alronor.emotionvalue.bean.order.OrderListResponse
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

/**
 * 订单列表分页 ViewModel
 */
class OrderListPagingViewModel : BasePagingViewModel<OrderItem>() {

    override val pageSize: Int = 10
    /**
     * The tag includes the current status filter, so each filter gets a different tag.
     */
    override fun getTag(): String =
        "OrderListPaging(status=$orderStatus)"

    /** 订单状态筛选 */
    var orderStatus: String = ""

    /**
     * 加载数据的具体实现
     */
    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (records: List<OrderItem>, hasNext: Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // When no API service exists, the load fails at once through onError instead of returning
        // silently.
        val apiService = RxManager.method ?: run {
            onError("网络请求失败")
            return
        }
        // An empty orderStatus is sent as a null status rather than an empty string; page number
        // and size pass through from the caller.
        apiService.getOrderList(
            OrderListRequest(
                uid = uid,
                status = if (orderStatus.isEmpty()) null else orderStatus,
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        ).requestWithNullableLoading(
            isLoading = ::onLoadDataLoading,
            onSuccess = onLoadDataSuccess(pageSize, onSuccess),
            onError = onLoadDataError(onError)
        )
    }

    /**
     * 加载状态回调
     */
    private fun onLoadDataLoading(isLoading: Boolean) {
        // 不处理加载状态
    }

    /**
     * 加载成功回调
     */
    private fun onLoadDataSuccess(
        pageSize: Int,
        onSuccess: (List<OrderItem>, Boolean) -> Unit
    ) = { response: OrderListResponse?, message: String ->
        forwardLoadDataSuccess(pageSize, onSuccess, response, message)
    }

    companion object {
        @JvmStatic
        fun forwardLoadDataSuccess(
            pageSize: Int,
            onSuccess: (List<OrderItem>, Boolean) -> Unit,
            response: OrderListResponse?,
            message: String
        ) {
            val records = response?.records ?: emptyList()
            // hasNext is true only for a full page. With pageSize 10, 10 records give true and 4
            // give false, and a null response or records list gives an empty list.
            onSuccess(records, records.size >= pageSize)
        }
    }

    /**
     * 加载错误回调
     */
    private fun onLoadDataError(onError: (String) -> Unit) = { error: String ->
        onError(error)
    }
}
