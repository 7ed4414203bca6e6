/*
 * Emits an event asking the screen to show the agreement content as passed.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitPurchaseAgreement(content: String) {
    _events.emit(ProductOrderConfirmEvent.ShowPurchaseAgreementDialog(content))
}
