/*
 * Emits a ShowToast event into _events, with the error text appended to a fixed prefix.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitUploadFaceImageError(error: String?) { _events.emit(ProductOrderConfirmEvent.ShowToast("图片上传失败：$error")) }
