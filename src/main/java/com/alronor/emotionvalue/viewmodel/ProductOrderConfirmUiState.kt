/*
 * Holds one immutable snapshot of the order confirmation screen, including loading, preview,
 * payment options, notice texts, remark, error and a pending event.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.bean.order.OrderPreviewResponse
import com.alronor.emotionvalue.bean.payment.PayChannelItem

/**
 * Defaults start with "alipays" selected, zfbHasPayment and wxHasPayment true and sytHasPayment
 * false; as a data class, updates are made with copy().
 */
data class ProductOrderConfirmUiState(
    val isLoading: Boolean = false,
    val orderPreview: OrderPreviewResponse? = null,
    val paymentChannels: List<PayChannelItem> = emptyList(),
    val zfbHasPayment: Boolean = true,
    val wxHasPayment: Boolean = true,
    val sytHasPayment: Boolean = false,
    val selectedPayType: String = "alipays",
    val fraudNoticeContent: String = "",
    val purchaseAgreementHtml: String = "",
    val remark: String = "",
    val faceImgUrls: String? = null,
    val errorMessage: String? = null,
    val event: ProductOrderConfirmEvent? = null
)
