/*
 * Supplies pages of orders that can be invoiced and submits an invoice application for one order.
 * loadDataImpl, the paging hook, forwards to loadFromApi. loadFromApi sends the page position with
 * the current search keyword and reports the records and a has-more flag back through the
 * callbacks it was given. search and clearSearch change the keyword first and then call refresh.
 * applyInvoice publishes its outcome as true or false on applyResult.
 */
package com.alronor.emotionvalue.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.invoice.InvoiceOrder
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithNullableData

/**
 * 开票申请页面 ViewModel
 */
class InvoiceApplyViewModel : BasePagingViewModel<InvoiceOrder>() {

    // 申请开票结果
    private val _applyResult = MutableLiveData<Boolean>()
    /**
     * Emits true after the server accepts an application and false on any reported failure;
     * nothing is emitted when no request method is available.
     */
    val applyResult: LiveData<Boolean> = _applyResult

    // 当前搜索关键字
    private var _searchKeyword: String = ""
    /**
     * Read-only view of the keyword sent as productName; it is empty after construction and after
     * clearSearch.
     */
    val searchKeyword: String get() = _searchKeyword

    // 是否为搜索模式
    private var isSearchMode: Boolean = false

    /**
     * 使用真实接口加载数据
     * 注意：使用 getCanInvoiceOrderList 接口，通过 productName 参数传递搜索关键字
     */
    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<InvoiceOrder>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // 使用真实接口
        loadFromApi(uid, pageNumber, pageSize, onSuccess, onError)
    }

    /**
     * 真实接口调用
     */
    private fun loadFromApi(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<InvoiceOrder>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // If no request method is available, neither onSuccess nor onError runs, so the caller
        // gets no callback at all for this page.
        RxManager.getMethod()?.let { method ->
            val request = mapOf(
                "uid" to uid,
                "channelId" to "001",
                "pageNumber" to pageNumber,
                "pageSize" to pageSize,
                "productName" to _searchKeyword
            )
            LogUtils.d("${getTag()} 请求参数：$request")

            // A null response body is treated as an empty page, not as an error.
            method.getCanInvoiceOrderList(request).requestWithNullableData(
                { response, _ ->
                    val records = response?.records ?: emptyList()
                    // 返回条数达到页大小时认为还有更多
                    val hasMore = records.size >= pageSize
                    LogUtils.d("${getTag()} 搜索返回${records.size}条数据")
                    onSuccess(records, hasMore)
                },
                { error ->
                    onError(error)
                }
            )
        }
    }

    /**
     * 模拟数据（用于测试）
     */
    private fun loadMockData(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<InvoiceOrder>, Boolean) -> Unit
    ) {
        // Builds 26 fixed orders on each call and slices one page from them; page numbers start at
        // 1.
        val allMockData = mutableListOf<InvoiceOrder>()
        for (i in 1..26) {
            val orderNo = "ORDER202501${String.format("%02d", i)}"
            val completeTime = "2025-01-${String.format("%02d", i)} 13:33:32"
            allMockData.add(
                InvoiceOrder(
                    orderId = orderNo,
                    mainImageUrl = "https://images.example/a078eebe4eca49078ca2ca9dbbee0931.png",
                    productName = "iphone 17 pro max 1TB",
                    specValue = "星光色；1T；5G全网通套餐五；店保",
                    totalRent = "14800.00",
                    paymentTime = completeTime
                )
            )
        }

        // With pageSize 10, page 2 covers indexes 10 to 19 and has more. Page 3 covers 20 to 25,
        // six items, and has no more. Page 4 starts at 30, past the end, and returns an empty
        // list.
        val startIndex = (pageNumber - 1) * pageSize
        val endIndex = minOf(startIndex + pageSize, allMockData.size)
        val pageData = if (startIndex < allMockData.size) {
            allMockData.subList(startIndex, endIndex)
        } else {
            emptyList()
        }
        val hasMore = endIndex < allMockData.size

        LogUtils.d("${getTag()} 模拟数据 - 页码:$pageNumber, 返回${pageData.size}条, 还有更多:$hasMore")

        // Delivers the page on the main thread after 500 ms, so callers see it arrive
        // asynchronously like a network response.
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccess(pageData, hasMore)
        }, 500)
    }

    /**
     * 申请开票
     */
    fun applyInvoice(orderId: String, ticketHeaderId: String) {
        // Without a request method the call is dropped and applyResult keeps its previous value.
        RxManager.getMethod()?.let { method ->
            val request = mapOf(
                "orderId" to orderId,
                "ticketHeaderId" to ticketHeaderId
            )
            LogUtils.d("${getTag()} 申请开票参数：$request")

            method.applyInvoice(request).request(
                { data, message -> onApplyInvoiceSuccess(data, message) },
                { error -> onApplyInvoiceError(error) }
            )
        }
    }

    /**
     * 申请开票成功回调
     */
    private fun onApplyInvoiceSuccess(o: Any?, message: String) {
        LogUtils.d("${getTag()} 申请开票成功")
        // LiveData.setValue requires the main thread, so this callback must be invoked there.
        _applyResult.value = true
    }

    /**
     * 申请开票失败回调
     */
    private fun onApplyInvoiceError(error: String) {
        LogUtils.e("${getTag()} 申请开票失败：$error")
        _applyResult.value = false
    }


    /**
     * 搜索商品
     * 搜索时调用接口，传递 productName 参数
     */
    fun search(keyword: String) {
        // The keyword is stored before refresh() so any request built from then on sends it as
        // productName; an empty keyword leaves search mode off.
        _searchKeyword = keyword
        isSearchMode = keyword.isNotEmpty()
        refresh()
    }

    /**
     * 清除搜索并刷新
     */
    fun clearSearch() {
        _searchKeyword = ""
        isSearchMode = false
        refresh()
    }

    /**
     * 获取 ViewModel 的 TAG
     */
    override fun getTag(): String = "InvoiceApplyViewModel"
}
