/*
 * Emits FaceAuthError with the message, or a retry prompt when the message is null.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitFaceVerifyCheckError(msg: String?) { _events.emit(ProductOrderConfirmEvent.FaceAuthError("人脸验证失败: ${msg ?: "请重试"}")) }
