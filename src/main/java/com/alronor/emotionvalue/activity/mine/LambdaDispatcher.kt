/*
 * Bundles a numeric selector, a receiver and one argument into a no-argument function object.
 * Invoking it casts the receiver and argument to the types that selector needs and forwards them
 * to a static handler on an activity, fragment, helper or view model.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.View
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity
import com.alronor.emotionvalue.bean.message.MessageItem
import com.alronor.emotionvalue.bean.order.SignableOrder
import com.alronor.emotionvalue.fragment.home.HomeMallFragment
import com.alronor.emotionvalue.fragment.mine.OrderListFragment
import com.alronor.emotionvalue.helper.SignContractHelper
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel
import kotlin.jvm.internal.Ref

class LambdaDispatcher(
    val selector: Int,
    val target: Any,
    val argument: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // Selectors 0 to 5 each choose one handler, and any other value falls through to the
        // balance user-id handler. A receiver or argument of the wrong type fails with a
        // ClassCastException only when invoke runs, not when the object is built.
        return when (selector) {
            0 -> AccountSecurityActivity.onAccountSecurityClick(target as AccountSecurityActivity, argument as View)
            1 -> PendingCreditActivity.onCouponListEmpty(target as PendingCreditActivity, argument as () -> Unit)
            2 -> PendingCreditActivity.onBankCardVerifyResend(target as PendingCreditActivity, argument as List<*>)
            3 -> HomeMallFragment.onHomeMessageConfirmed(target as HomeMallFragment, argument as MessageItem)
            4 -> OrderListFragment.onOrderItemAction(target as OrderListFragment, argument as SignableOrder)
            5 -> SignContractHelper.dismissLoadingDialog(target as Ref.ObjectRef<*>, argument as () -> Unit)
            else -> HomeMallViewModel.onBalanceUserIdReady(target as HomeMallViewModel, argument as String)
        }
    }
}
