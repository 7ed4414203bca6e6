/*
 * Copies a ProductOrderConfirmUiState onto the activity's fields and redraws the order preview
 * only when it changes.
 */
package com.alronor.emotionvalue.activity

import com.alronor.emotionvalue.bean.order.OrderPreviewResponse
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmUiState

internal fun ProductOrderConfirmActivity.applyUiState(state: ProductOrderConfirmUiState) {
    zfbHasPayment = state.zfbHasPayment
    wxHasPayment = state.wxHasPayment
    // The hlb flag is always set to false, whatever the state holds.
    hlbHasPayment = false
    selectedPayType = state.selectedPayType
    fraudNoticeContent = state.fraudNoticeContent
    // Only redisplay the preview when it differs from the one already shown.
    state.orderPreview?.let { preview: OrderPreviewResponse ->
        if (preview != lastDisplayedOrderPreview) {
            lastDisplayedOrderPreview = preview
            displayOrderPreview(preview)
        }
    }
}
