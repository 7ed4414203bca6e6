/*
 * Delivers one-argument results, such as loaded lists, error messages and selected items, to
 * PendingCreditActivity static handlers tied to one activity instance. The type set at
 * construction picks the handler; invoke casts the argument to what that handler takes and returns
 * the handler's result.
 */
package com.alronor.emotionvalue.activity.pending;

import com.alronor.emotionvalue.bean.pending.AntPayStageItem;
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse;
import com.alronor.emotionvalue.bean.pending.ShopCreditItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PendingCreditFunction implements Function1 {

    /**
     * Final, so each instance always feeds the same handler, and it keeps the activity referenced
     * for as long as the instance is reachable.
     */
    public final int type;
    public final PendingCreditActivity activity;

    public PendingCreditFunction(PendingCreditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // A mismatched argument throws ClassCastException: types 1, 2, 5 and 6 expect a List, 7
        // and 9 a PendingCreditResponse, 11 a ShopCreditItem, and any value from 12 up or below 0
        // an AntPayStageItem; the List casts are raw, so element types are not checked here.
        switch (this.type) {
            case 0: return PendingCreditActivity.onAntPayUrlReceived(this.activity, (String) value);
            case 1: return PendingCreditActivity.onAntPayStagesLoaded(this.activity, (List) value);
            case 2: return PendingCreditActivity.onBankCardListLoaded(this.activity, (List) value);
            case 3: return PendingCreditActivity.onBankCardListError(this.activity, (String) value);
            case 4: return PendingCreditActivity.onPaymentAmountChanged(this.activity, (String) value);
            case 5: return PendingCreditActivity.onShopListLoaded(this.activity, (List) value);
            case 6: return PendingCreditActivity.onPayChannelsLoaded(this.activity, (List) value);
            case 7: return PendingCreditActivity.onPendingOrdersLoaded(this.activity, (PendingCreditResponse) value);
            case 8: return PendingCreditActivity.onFriendPayRecordCreated(this.activity, (String) value);
            case 9: return PendingCreditActivity.onPaymentSuccessResponse(this.activity, (PendingCreditResponse) value);
            case 10: return PendingCreditActivity.onPaymentSucceeded(this.activity, (String) value);
            case 11: return PendingCreditActivity.onShopSelected(this.activity, (ShopCreditItem) value);
            default: return PendingCreditActivity.onAntPayStageSelected(this.activity, (AntPayStageItem) value);
        }
    }
}
