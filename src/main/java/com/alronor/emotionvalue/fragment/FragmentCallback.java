package com.alronor.emotionvalue.fragment;

import com.alronor.emotionvalue.bean.WishlistItem;
import com.alronor.emotionvalue.fragment.mine.InvoiceApplyFragment;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 that stands in for thirty one-argument callbacks across several fragments.
 * The type code picks a static handler, and the argument is cast to the type that handler expects:
 * Boolean, String or WishlistItem. No fragment instance is held, so every target is a static
 * method that is called without one. Codes 0 to 28 have their own cases, and every other value, 29
 * included, falls through to OrderListFragment.ignoreDeleteResult.
 */
public final class FragmentCallback implements Function1 {
    /**
     * The code must fit the type of the value the caller passes: for example, type 1 expects a
     * String, and a Boolean passed to it throws ClassCastException at the cast.
     */
    public final int type;
    public FragmentCallback( int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1) {
        // The switch is the only link between a code and its handler, so renumbering a case
        // quietly sends the callers that already use that number to a different handler.
        switch (this.type) {
            case 0:
                return CustomerMessageFragment.ignoreMarkAsReadResult((Boolean) p1);
            case 1:
                return CustomerMessageFragment.logMarkAsReadError((String) p1);
            case 2:
                return MessageFragment.ignoreMarkResult((Boolean) p1);
            case 3:
                return MessageFragment.onMarkReadError((String) p1);
            case 4:
                return MessageFragment.ignoreFlag((Boolean) p1);
            case 5:
                return MessageFragment.onUnreadError((String) p1);
            case 6:
                return MineFragment.onCertificationDetailError((String) p1);
            case 7:
                return MineFragment.ignoreUserCreditStatus((Boolean) p1);
            case 8:
                return MineFragment.onCertificationStatusError((String) p1);
            case 9:
                return MineFragment.onFootprintError((String) p1);
            case 10:
                return MineFragment.ignoreOrderStatusSize((Boolean) p1);
            case 11:
                return NoticeNotificationFragment.onMarkReadFailed((String) p1);
            case 12:
                return OrderNotificationFragment.onMarkReadDone((Boolean) p1);
            case 13:
                return OrderNotificationFragment.logMarkReadError((String) p1);
            case 14:
                return SystemAnnouncementFragment.onLoadingChanged((Boolean) p1);
            case 15:
                return SystemAnnouncementFragment.onMarkAsReadError((String) p1);
            case 16:
                return WishlistFragment.onClearFailureCancelled((Boolean) p1);
            case 17:
                return WishlistFragment.onClearFailureError((String) p1);
            case 18:
                // This is the only case that takes a WishlistItem; every other case expects a
                // Boolean or a String.
                return WishlistFragment.onUnsupportedAction((WishlistItem) p1);
            case 19:
                return WishlistFragment.onDeleteCancelled((Boolean) p1);
            case 20:
                return WishlistFragment.onDeleteError((String) p1);
            case 21:
                return InvoiceApplyFragment.onHeaderLoadError((String) p1);
            case 22:
                return OrderListFragment.logLoadError((String) p1);
            case 23:
                return OrderListFragment.ignoreLoadResult((Boolean) p1);
            case 24:
                return OrderListFragment.ignoreCancelResult((Boolean) p1);
            case 25:
                return OrderListFragment.logCancelError((String) p1);
            case 26:
                return OrderListFragment.logConfirmError((String) p1);
            case 27:
                return OrderListFragment.ignoreConfirmResult((Boolean) p1);
            case 28:
                return OrderListFragment.logDeleteError((String) p1);
            // Reached by 29 and by any unlisted value, negative ones included; the argument is
            // then unboxed as a Boolean.
            default:
                return OrderListFragment.ignoreDeleteResult((Boolean) p1);
        }
    }
}
