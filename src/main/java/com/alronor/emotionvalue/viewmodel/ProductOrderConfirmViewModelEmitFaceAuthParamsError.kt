/*
 * Emits a FaceAuthError event with a fixed text and no caller details.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitFaceAuthParamsError() {
    _events.emit(ProductOrderConfirmEvent.FaceAuthError("获取人脸认证参数失败"))
}
