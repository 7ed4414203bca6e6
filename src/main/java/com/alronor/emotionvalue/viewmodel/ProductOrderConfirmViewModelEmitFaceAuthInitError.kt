/*
 * Emits a FaceAuthError event whose text puts a fixed prefix before the given message.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitFaceAuthInitError(message: String) {
    _events.emit(ProductOrderConfirmEvent.FaceAuthError("人脸认证初始化失败：$message"))
}
