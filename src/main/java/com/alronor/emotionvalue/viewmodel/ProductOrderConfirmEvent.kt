/*
 * Declares the one-shot events of the order confirmation screen as a sealed hierarchy, so a `when`
 * over them can be exhaustive. Object events carry no data and are single instances. Data-class
 * events carry a message, payment flags, an order response, an auth code or image URLs. The five
 * submit-failure variants each hold only an error string, so receivers tell them apart by type,
 * not by content.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.bean.order.SubmitOrderResponse

/**
 * 商品下单确认页面的一次性事件：由 ProductOrderConfirmViewModel 发出，ProductOrderConfirmEventHandler 处理
 */
sealed class ProductOrderConfirmEvent {
    data class ShowToast(val message: String) : ProductOrderConfirmEvent()
    /**
     * Separate flags for the two payment channels let the popup decide how to show each one
     * independently.
     */
    data class ShowPaymentMethodPopup(val zfbHasPayment: Boolean, val wxHasPayment: Boolean) : ProductOrderConfirmEvent()
    object ShowAgreementConfirmDialog : ProductOrderConfirmEvent()
    object ShowUploadPhotoDialog : ProductOrderConfirmEvent()
    object OpenCamera : ProductOrderConfirmEvent()
    data class ShowPurchaseAgreementDialog(val content: String) : ProductOrderConfirmEvent()
    data class SubmitOrderSuccess(val response: SubmitOrderResponse) : ProductOrderConfirmEvent()
    data class SubmitOrderError(val error: String) : ProductOrderConfirmEvent()
    data class SubmitOrderContactError(val error: String) : ProductOrderConfirmEvent()
    data class SubmitOrderCreditInsufficient(val error: String) : ProductOrderConfirmEvent()
    data class SubmitOrderAlreadyCreated(val error: String) : ProductOrderConfirmEvent()
    data class SubmitOrderDuplicate(val error: String) : ProductOrderConfirmEvent()
    object EmergencyContactEmptyOnLoad : ProductOrderConfirmEvent()
    data class NavigateToFraudList(val content: String) : ProductOrderConfirmEvent()
    data class StartFaceAuth(val faceAuthCode: String) : ProductOrderConfirmEvent()
    /**
     * The image URLs may be null on a successful face auth.
     */
    data class FaceAuthSuccess(val faceImgUrls: String?) : ProductOrderConfirmEvent()
    data class FaceAuthError(val error: String) : ProductOrderConfirmEvent()
}
