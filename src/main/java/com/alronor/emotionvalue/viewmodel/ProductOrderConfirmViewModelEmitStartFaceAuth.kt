/*
 * Emits StartFaceAuth with the face auth code from the init response.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse

internal suspend fun ProductOrderConfirmViewModel.emitStartFaceAuth(data: EsignFaceAuthInitResponse) {
    // The !! throws NullPointerException when faceAuthCode is null, so no event is emitted then.
    _events.emit(
        ProductOrderConfirmEvent.StartFaceAuth(data.faceAuthCode!!)
    )
}
