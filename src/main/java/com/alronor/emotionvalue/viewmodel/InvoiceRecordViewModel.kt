/*
 * Fetches one page of a user's invoice application records and hands the records, plus a flag
 * saying whether more pages may exist, back to the paging base class. loadDataImpl builds the
 * request map and sends it through the shared service. A successful response, which may be null,
 * passes to handlePageResult, which turns it into a list and sets the flag.
 */
package com.alronor.emotionvalue.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.common.PageResponse
import com.alronor.emotionvalue.bean.invoice.InvoiceRecord
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableData

/**
 * 发票记录列表 ViewModel
 */
class InvoiceRecordViewModel : BasePagingViewModel<InvoiceRecord>() {

    override fun getTag(): String = "InvoiceRecordViewModel"

    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<InvoiceRecord>, hasMore: Boolean) -> Unit,
        onError: (String) -> Unit,
    ) {
        val service = RxManager.method
        // With no service available, only the error callback runs and no request is sent.
        if (service == null) {
            onError("网络请求失败")
            return
        }
        val params = mapOf(
            "uid" to uid,
            "channelId" to "001",
            "pageNumber" to pageNumber,
            "pageSize" to pageSize,
        )
        LogUtils.d("${getTag()} 请求参数：$params")
        service.getUserTicketApplyList(params).requestWithNullableData(
            onSuccess = { response: PageResponse<InvoiceRecord>?, message: String ->
                handlePageResult(pageSize, onSuccess, response, message)
            },
            onError = { msg -> onError(msg) },
        )
    }

    companion object {
        /**
         * Uses only its arguments, so it can be called without a ViewModel instance.
         */
        @JvmStatic
        fun handlePageResult(
            pageSize: Int,
            onSuccess: (List<InvoiceRecord>, hasMore: Boolean) -> Unit,
            response: PageResponse<InvoiceRecord>?,
            message: String,
        ) {
            // A null response becomes an empty list, so hasMore is false for any positive
            // pageSize. With pageSize 20, 20 records give true and 13 give false.
            val records = response?.records ?: emptyList()
            // A full page means there may be more records to load
            onSuccess(records, records.size >= pageSize)
        }
    }
}
