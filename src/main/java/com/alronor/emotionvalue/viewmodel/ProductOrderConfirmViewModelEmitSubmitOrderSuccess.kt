/*
 * Emits a SubmitOrderSuccess event that wraps the whole submit response object.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.bean.order.SubmitOrderResponse

internal suspend fun ProductOrderConfirmViewModel.emitSubmitOrderSuccess(response: SubmitOrderResponse) {
    _events.emit(ProductOrderConfirmEvent.SubmitOrderSuccess(response))
}
