/*
 * Wraps three sign-fee handlers of OrderDetailActivity as one single-argument function, choosing
 * the handler by kind and forwarding the shared row holder and activity with each call.
 */
package com.alronor.emotionvalue.activity.order

import com.alronor.emotionvalue.bean.order.CouponItemInfo
import com.alronor.emotionvalue.dialog.common.BaseDialog

import kotlin.jvm.internal.Ref

class OrderDetailCallback(
    val rowHolder: Ref.ObjectRef<*>,
    val activity: OrderDetailActivity,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 expects a CouponItemInfo; any other kind expects a BaseDialog, and the wrong
            // argument type throws ClassCastException.
            0 -> OrderDetailActivity.onSignFeeCouponLoaded(rowHolder, activity, p1 as CouponItemInfo)
            else -> when (kind) {
                1 -> OrderDetailActivity.onSignFeeConfirm(rowHolder, activity, p1 as BaseDialog)
                else -> OrderDetailActivity.onSignFeeCouponSelect(rowHolder, activity, p1 as BaseDialog)
            }
        }
    }
}
