package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.common.PageResponse;
import com.alronor.emotionvalue.bean.message.MessageListResponse;
import com.alronor.emotionvalue.bean.order.OrderListResponse;
import com.alronor.emotionvalue.bean.search.SearchProductResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Shared success adapter for several paging view models. It carries the requested pageIndex and
 * the caller's callback into a static handler picked by caseIndex. Index 7 and any unlisted index
 * go to the announcement handler.
 */
public final class PagingLoadDispatcher implements Function2 {
    public final Function2 callback;
    public final int caseIndex;
    public final int pageIndex;

    public PagingLoadDispatcher(int pageIndex, int caseIndex, Function2 callback) {
        this.caseIndex = caseIndex;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        Function2 callback = this.callback;
        int pageIndex = this.pageIndex;
        // The data type differs per case: List, PageResponse, MessageListResponse,
        // OrderListResponse or SearchProductResponse. Passing the wrong one throws
        // ClassCastException at the cast.
        switch (caseIndex) {
            case 0:
                return CustomerMessagePagingViewModel.invokeOnSuccess(pageIndex, callback, (List) data, (String) message);
            case 1:
                return IntegralRecordPagingViewModel.onLoadDataSuccess(pageIndex, callback, (List) data, (String) message);
            case 2:
                return InvoiceRecordViewModel.handlePageResult(pageIndex, callback, (PageResponse) data, (String) message);
            case 3:
                return NoticeNotificationPagingViewModel.forwardLoadDataSuccess(pageIndex, callback, (MessageListResponse) data, (String) message);
            case 4:
                return OrderListPagingViewModel.forwardLoadDataSuccess(pageIndex, callback, (OrderListResponse) data, (String) message);
            case 5:
                return OrderNotificationPagingViewModel.deliverRecords(pageIndex, callback, (MessageListResponse) data, (String) message);
            case 6:
                return SearchResultPagingViewModel.handleSearchResponse(pageIndex, callback, (SearchProductResponse) data, (String) message);
            default:
                return SystemAnnouncementPagingViewModel.onAnnouncementsLoaded(pageIndex, callback, (MessageListResponse) data, (String) message);
        }
    }
}
