/*
 * Adapts paged-load success results for eight paging view models onto their static helpers. Each
 * instance is built with a page number, a case index selecting the helper, and a downstream
 * two-argument callback. On invoke it passes the page, the callback, and the cast data and message
 * to that helper. It keeps no state between calls and returns Unit from every branch.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.common.PageResponse;
import com.alronor.emotionvalue.bean.message.MessageListResponse;
import com.alronor.emotionvalue.bean.order.OrderListResponse;
import com.alronor.emotionvalue.bean.search.SearchProductResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagingLoadDispatcher implements Function2 {
    /**
     * Downstream receiver handed to the selected helper; this class never calls it itself.
     */
    public final Function2 callback;
    public final int caseIndex;
    /**
     * Page number of the request, passed through unchanged to the helper.
     */
    public final int pageIndex;

    /**
     * Argument order is page, then case, then callback. Swapping the two ints still compiles but
     * routes to the wrong helper with the wrong page.
     */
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
        // Indexes 0 and 1 expect a List, and 2 a PageResponse. Indexes 3, 5 and the default expect
        // a MessageListResponse, 4 an OrderListResponse, and 6 a SearchProductResponse. For
        // example, index 4 with page 2 calls the order-list helper with 2, the callback and the
        // cast response.
        switch (caseIndex) {
            case 0:
                CustomerMessagePagingViewModel.invokeOnSuccess(pageIndex, callback, (List) data, (String) message);
                return Unit.INSTANCE;
            case 1:
                IntegralRecordPagingViewModel.onLoadDataSuccess(pageIndex, callback, (List) data, (String) message);
                return Unit.INSTANCE;
            case 2:
                InvoiceRecordViewModel.handlePageResult(pageIndex, callback, (PageResponse) data, (String) message);
                return Unit.INSTANCE;
            case 3:
                NoticeNotificationPagingViewModel.forwardLoadDataSuccess(pageIndex, callback, (MessageListResponse) data, (String) message);
                return Unit.INSTANCE;
            case 4:
                OrderListPagingViewModel.forwardLoadDataSuccess(pageIndex, callback, (OrderListResponse) data, (String) message);
                return Unit.INSTANCE;
            case 5:
                OrderNotificationPagingViewModel.deliverRecords(pageIndex, callback, (MessageListResponse) data, (String) message);
                return Unit.INSTANCE;
            case 6:
                SearchResultPagingViewModel.handleSearchResponse(pageIndex, callback, (SearchProductResponse) data, (String) message);
                return Unit.INSTANCE;
            default:
                SystemAnnouncementPagingViewModel.onAnnouncementsLoaded(pageIndex, callback, (MessageListResponse) data, (String) message);
                return Unit.INSTANCE;
        }
    }
}
