/*
 * Handles the face-verification result from EsignSDK for one order: a pass shows a toast and tells
 * the fragment's signFeeCouponViewModel to load the coupon for that order, and anything else shows
 * the SDK message.
 */
package com.alronor.emotionvalue.fragment.mine

import com.belretra.facesdk.EsignSDK
import com.belretra.facesdk.net.response.FaceResultResponse
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.order.SignableOrder

class EsignFaceVerifyCallback(
    private val fragment: OrderListFragment,
    private val order: SignableOrder
) : EsignSDK.FaceVerifyCallback {
    override fun onFaceResult(result: FaceResultResponse) {
        // The check compares passed with true, so a null passed counts as a failure.
        if (result.passed == true) {
            Toaster.showShort("人脸验证通过")
            fragment.signFeeCouponViewModel
                .loadSignFeeCoupon(order)
        } else {
            Toaster.showShort("人脸验证失败: ${result.msg}")
        }
    }
}
