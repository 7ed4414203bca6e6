/*
 * Loads system announcement pages from the message list endpoint and maps each record to a
 * SystemAnnouncement, with fallbacks for missing fields. loadDataImpl sends the request and passes
 * the raw response to onAnnouncementsLoaded, which builds the page and reports whether more pages
 * may follow.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.chat.SystemAnnouncement
import com.alronor.emotionvalue.bean.message.MessageListRequest
import com.alronor.emotionvalue.bean.message.MessageListResponse
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

/**
 * 公告消息（系统公告）分页列表的 ViewModel。
 *
 * 数据经映射后转为列表项 [SystemAnnouncement]。
 */
class SystemAnnouncementPagingViewModel : BasePagingViewModel<SystemAnnouncement>() {

    override fun getTag(): String = "SystemAnnouncementPaging"
    override val pageSize = 10

    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<SystemAnnouncement>, Boolean) -> Unit,
        onError: (String) -> Unit,
    ) {
        val method = RxManager.method
        // Without a network method the page fails at once with an error message, and no request is
        // sent.
        if (method == null) {
            onError("网络请求失败")
            return
        }
        method.getMessageList(
            MessageListRequest(uid, 1, pageNumber, pageSize)
        ).requestWithNullableLoading(
            { },
            { response, message -> onAnnouncementsLoaded(pageSize, onSuccess, response, message) },
            { error -> onError(error) }
        )
    }

    companion object {
        @JvmStatic
        fun onAnnouncementsLoaded(
            pageSize: Int,
            onSuccess: (List<SystemAnnouncement>, Boolean) -> Unit,
            response: MessageListResponse?,
            message: String,
        ) {
            // A null response gives an empty page. Content falls back to message, date falls back
            // to createTime, other missing text becomes an empty string, and state becomes 2 when
            // absent. With pageSize 10, ten records report that more data may exist, while seven
            // records do not.
            val list = (response?.records ?: emptyList()).map { item ->
                SystemAnnouncement(
                    item.id ?: "",
                    item.title ?: "",
                    item.message ?: "",
                    item.content ?: item.message ?: "",
                    item.createTime ?: "",
                    item.date ?: item.createTime ?: "",
                    state = item.state ?: 2
                )
            }
            // 满一页时认为可能还有更多数据
            onSuccess(list, list.size >= pageSize)
        }
    }
}
