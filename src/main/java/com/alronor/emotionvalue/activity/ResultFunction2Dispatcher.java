/*
 * Adapts (result, message) callbacks into calls on static helpers spread over chat, order,
 * contract-signing, certification, notification and pending-credit code. Each helper also receives
 * a single Function1 captured at construction. A caller pairs the mode with the callback it wants
 * results delivered to. invoke then casts the result to the type that helper expects, casts the
 * message to String in every branch, and returns what the helper returns. Modes 0 to 15 are
 * listed, and anything else reaches the ant-pay stages helper.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.activity.order.OrderDetailActivity;
import com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse;
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse;
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse;
import com.alronor.emotionvalue.bean.pending.ShopCreditResponse;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;
import com.alronor.emotionvalue.helper.SignContractHelper;
import com.alronor.emotionvalue.utils.CertificationHelper;
import com.alronor.emotionvalue.viewmodel.CertificateViewModel;
import com.alronor.emotionvalue.viewmodel.NoticeNotificationPagingViewModel;
import com.alronor.emotionvalue.viewmodel.PendingCreditViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultFunction2Dispatcher implements Function2 {
    public final int mode;
    /**
     * Passed unchanged as the first argument to every helper, so the same field serves any mode;
     * whether and how it gets called is up to the helper.
     */
    public final Function1 callback;

    public ResultFunction2Dispatcher(int mode, Function1 function1) {
        this.mode = mode;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object message) {
        int mode = this.mode;
        Function1 function1 = this.callback;
        // The result type depends on the mode: strings for modes 0, 1, 6, 7, 9 and 12; lists for
        // 2, 3, 10, 15 and the default; and response objects for the rest. A mismatched type
        // raises ClassCastException before any helper runs.
        switch (mode) {
            case 0:
                return ChatActivity.forwardVoiceUploadResult(function1, (String) result, (String) message);
            case 1:
                return ChatActivity.forwardImageUploadResult(function1, (String) result, (String) message);
            case 2:
                return OrderDetailActivity.onBankCardsLoaded(function1, (List) result, (String) message);
            case 3:
                return OrderListFragment.deliverListResult(function1, (List) result, (String) message);
            // Modes 4 and 5 both take an EsignFaceAuthInitResponse but reach two distinct
            // SignContractHelper methods.
            case 4:
                return SignContractHelper.handleFaceAuthCode(function1, (EsignFaceAuthInitResponse) result, (String) message);
            case 5:
                return SignContractHelper.handleFaceAuthCodeResult(function1, (EsignFaceAuthInitResponse) result, (String) message);
            case 6:
                return CertificationHelper.deliverResult(function1, (String) result, (String) message);
            case 7:
                return CertificateViewModel.deliverResult(function1, (String) result, (String) message);
            case 8:
                return NoticeNotificationPagingViewModel.forwardCheckHasBillSuccess(function1, (PendingCreditResponse) result, (String) message);
            case 9:
                return PendingCreditViewModel.deliverAntPayUrl(function1, (String) result, (String) message);
            case 10:
                return PendingCreditViewModel.deliverPayChannels(function1, (List) result, (String) message);
            case 11:
                return PendingCreditViewModel.deliverShopList(function1, (ShopCreditResponse) result, (String) message);
            case 12:
                return PendingCreditViewModel.deliverFriendPayCode(function1, (String) result, (String) message);
            case 13:
                return PendingCreditViewModel.deliverCouponList(function1, (CouponListByPayStaResponse) result, (String) message);
            case 14:
                return PendingCreditViewModel.deliverPendingCredit(function1, (PendingCreditResponse) result, (String) message);
            case 15:
                return PendingCreditViewModel.deliverBankCards(function1, (List) result, (String) message);
            default:
                return PendingCreditViewModel.deliverAntPayStages(function1, (List) result, (String) message);
        }
    }
}
