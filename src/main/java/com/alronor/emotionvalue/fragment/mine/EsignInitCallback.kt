/*
 * Handles the EsignSDK init result. On success it starts face verification with faceAuthCode and
 * passes the same fragment and order on to an EsignFaceVerifyCallback. On failure it only shows a
 * toast.
 */
package com.alronor.emotionvalue.fragment.mine

import com.belretra.facesdk.EsignSDK
import com.belretra.facesdk.net.response.InitResponse
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.order.SignableOrder

class EsignInitCallback(
    private val faceAuthCode: String,
    private val fragment: OrderListFragment,
    private val order: SignableOrder
) : EsignSDK.InitCallback {
    override fun onInitResult(result: InitResponse) {
        if (result.success) {
            // Verification starts from inside this callback, so it never runs before init reports
            // success.
            EsignSDK.getInstance()
                .faceVerify(faceAuthCode, EsignFaceVerifyCallback(fragment, order))
        } else {
            Toaster.showShort("人脸认证初始化失败: ${result.msg}")
        }
    }
}
