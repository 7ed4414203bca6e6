/*
 * Emits a ShowToast event whose text puts a fixed prefix before the given message.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitOrderPreviewError(message: String) {
    _events.emit(ProductOrderConfirmEvent.ShowToast("加载订单信息失败：$message"))
}
