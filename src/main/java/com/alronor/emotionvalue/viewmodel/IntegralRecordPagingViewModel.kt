/*
 * Supplies the page loader for a BasePagingViewModel of points records and chooses between earned
 * and redeemed records through apiRecordType. loadDataImpl builds the request from the uid, page
 * number and page size it is given, plus the record type. It reports back through the callbacks it
 * receives, and the companion's onLoadDataSuccess decides whether more pages may follow.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.points.IntegralRecord
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 积分记录分页 ViewModel
 * 继承 BasePagingViewModel，只需实现 loadDataImpl 方法
 */
class IntegralRecordPagingViewModel : BasePagingViewModel<IntegralRecord>() {

    // API 操作类型常量
    companion object {
        const val API_TYPE_EARNED = 1   // 获得记录
        const val API_TYPE_REDEEMED = 2 // 兑换记录

        @JvmStatic
        fun onLoadDataSuccess(
            pageSize: Int,
            onSuccess: (List<IntegralRecord>, Boolean) -> Unit,
            data: List<IntegralRecord>,
            msg: String
        ) {
            // A full page means more may follow: with pageSize 20, 20 records give true and 19
            // give false. An exactly full last page is therefore still reported as having more.
            onSuccess(data, data.size >= pageSize)
        }
    }

    // 记录类型：可选值
    // 1: 获得
    // 2: 兑换
    var apiRecordType = API_TYPE_EARNED

    override fun getTag(): String =
        "IntegralRecordPaging(type=$apiRecordType)"

    // 每页加载 20 条数据
    override val pageSize: Int
        get() = 20

    /**
     * 数据加载实现
     *
     * @param uid 用户ID
     * @param pageNumber 页码
     * @param pageSize 每页条目数
     * @param onSuccess 成功回调，参数：数据列表、是否还有更多
     * @param onError 失败回调，参数：错误信息
     */
    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<IntegralRecord>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // A missing service is reported through onError instead of returning silently.
        val apiService = RxManager.getMethod() ?: run {
            onError("网络请求失败")
            return
        }

        // record_type is sent as the number 1 or 2, and the page values are passed through as
        // given by the caller.
        val params = mapOf(
            "uid" to uid,
            "channelId" to "001",
            "record_type" to apiRecordType,
            "pageNum" to pageNumber,
            "pageSize" to pageSize
        )

        apiService.findIntegralRecordList(params).request(
            onSuccess = { data, msg -> onLoadDataSuccess(pageSize, onSuccess, data, msg) },
            onError = { error -> onError(error) }
        )
    }
}
