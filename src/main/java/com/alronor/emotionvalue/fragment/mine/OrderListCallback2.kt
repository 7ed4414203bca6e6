/*
 * Adapts a one-argument function to one of three OrderListFragment handlers, chosen by kind, and
 * passes the shared dialog holder and the fragment along with each call.
 */
package com.alronor.emotionvalue.fragment.mine

import com.alronor.emotionvalue.bean.order.CouponItemInfo
import com.alronor.emotionvalue.dialog.common.BaseDialog
import kotlin.jvm.internal.Ref

/**
 * Forwards a coupon or dialog callback to the matching handler of [OrderListFragment],
 * chosen by [kind].
 */
class OrderListCallback2(
    val resultHolder: Ref.ObjectRef<BaseDialog>,
    val fragment: OrderListFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // kind 0 expects a CouponItemInfo and any other kind expects a BaseDialog; a value of the
        // wrong type throws ClassCastException at the cast.
        return when (kind) {
            0 -> OrderListFragment.onCouponSelected(resultHolder, fragment, value as CouponItemInfo)
            1 -> OrderListFragment.onDialogAction(resultHolder, fragment, value as BaseDialog)
            else -> OrderListFragment.onDialogSecondaryAction(resultHolder, fragment, value as BaseDialog)
        }
    }
}
