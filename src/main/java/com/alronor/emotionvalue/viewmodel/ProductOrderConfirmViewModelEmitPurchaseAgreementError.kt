/*
 * Emits a ShowToast event that puts a fixed prefix before the agreement load failure message.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitPurchaseAgreementError(message: String) {
    _events.emit(ProductOrderConfirmEvent.ShowToast("加载协议失败：$message"))
}
