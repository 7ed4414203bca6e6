/*
 * Adapts six three-argument callbacks to Function3, using the target and data stored at
 * construction. Ids 0 to 2 forward both stored objects and the three call arguments, read as a
 * Boolean and two Strings, to onActionResult of OrderDetailActivity, PendingCreditActivity or
 * OrderListFragment, and return that result. Ids 3 and above act on objects from the
 * kotlinx.coroutines channels and sync packages and return Unit.
 */
package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.activity.pending.PendingCreditActivity;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.q_2;
import kotlinx.coroutines.internal.f0_2;

public final class OrderDetailLockFunction3 implements Function3 {
    public final int caseId;
    public final Object target;
    public final Object data;

    /**
     * Unlike OrderDetailFunction3, this constructor takes the caseId first.
     */
    public OrderDetailLockFunction3(int caseId, Object target, Object data) {
        this.caseId = caseId;
        this.target = target;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int caseId = this.caseId;
        Object data = this.data;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onActionResult((OrderDetailActivity) target, (String) data, (Boolean) first, (String) second, (String) third);
            case 1:
                return PendingCreditActivity.onActionResult((PendingCreditActivity) target, (List) data, (Boolean) first, (String) second, (String) third);
            case 2:
                return OrderListFragment.onActionResult((OrderListFragment) target, (String) data, (Boolean) first, (String) second, (String) third);
            case 3:
                // The stored target is the function to call and data is the element; of the call
                // arguments only the third, taken as a CoroutineContext, is used.
                int channelState = q_2.d;
                f0_2.callUndeliveredElement((Function1) target, data, (CoroutineContext) third);
                return Unit.INSTANCE;
            case 4:
                // Calls unlock on the stored target, passing the stored data; the call arguments
                // are ignored.
                kotlinx.coroutines.sync.f_2 mutex = (kotlinx.coroutines.sync.f_2) target;
                int mutexState = kotlinx.coroutines.sync.f_2.f;
                mutex.unlock(data);
                return Unit.INSTANCE;
            default:
                // The stored target's owner field is first set from the waiter's owner through the
                // atomic updater, and unlock is then called with that same owner, so both steps
                // use one value.
                kotlinx.coroutines.sync.b_2 waiter = (kotlinx.coroutines.sync.b_2) data;
                kotlinx.coroutines.sync.f_2 lockedMutex = (kotlinx.coroutines.sync.f_2) target;
                kotlinx.coroutines.sync.f_2.owner$volatile$FU.set(lockedMutex, waiter.owner);
                lockedMutex.unlock(waiter.owner);
                return Unit.INSTANCE;
        }
    }
}
