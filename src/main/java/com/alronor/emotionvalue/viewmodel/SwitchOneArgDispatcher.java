/*
 * Holds only a case index and groups single-argument callbacks that have no bound receiver. These
 * are static ignore-loading and failure handlers on several view models, two coroutine context
 * element filters, an identity function, and a fallback that answers true.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.q1_2;

public final class SwitchOneArgDispatcher implements Function1 {
    public final int caseIndex;

    public SwitchOneArgDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // Indexes 0, 1 and 4 expect a Boolean, indexes 2, 3, 5 and 6 a String, and indexes 7 and 8
        // a CoroutineContext.Element.
        switch (this.caseIndex) {
            case 0:
                return SignFeeCouponViewModel.ignoreLoadingFlagNested((Boolean) value);
            case 1:
                return SignFeeCouponViewModel.ignoreLoadingFlag((Boolean) value);
            case 2:
                return SignInViewModel.browseCategoryFailure((String) value);
            case 3:
                return SignInViewModel.loadSignDayAwardAndShowDialogFailure((String) value);
            case 4:
                return SystemAnnouncementPagingViewModel.ignoreLoadingFlag((Boolean) value);
            case 5:
                return VoucherPacksViewModel.onPayForVoucherError((String) value);
            case 6:
                return VoucherPacksViewModel.onBuyVoucherError((String) value);
            case 7: {
                // Returns the element as a CoroutineDispatcher when it is one, and null otherwise,
                // so it works as a type filter over a context.
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 8: {
                // Same filter as index 7 but for q1_2; any other element type yields null.
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                return element instanceof q1_2 ? (q1_2) element : null;
            }
            // Returns its argument unchanged.
            case 9:
                return value;
            // Index 10 and any other unlisted value ignore the argument entirely.
            default:
                // Any error is reported as handled.
                return Boolean.TRUE;
        }
    }
}
