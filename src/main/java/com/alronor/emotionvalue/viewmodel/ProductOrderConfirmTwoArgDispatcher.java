/*
 * Delivers two-argument success results from the order confirmation flow to
 * ProductOrderConfirmViewModel. These cover face auth init, fraud notice, payment channels,
 * contacts, signing fee, order submit, preview and purchase agreement. The stored case index picks
 * the static handler, and its result is returned.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse;
import com.alronor.emotionvalue.bean.order.OrderPreviewResponse;
import com.alronor.emotionvalue.bean.order.SubmitOrderResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProductOrderConfirmTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final ProductOrderConfirmViewModel viewModel;

    public ProductOrderConfirmTwoArgDispatcher(ProductOrderConfirmViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        ProductOrderConfirmViewModel viewModel = this.viewModel;
        // Fraud notice, signing fee and purchase agreement carry plain String data, while payment
        // channels and emergency contacts carry a List. Face auth init, submit order and preview
        // carry their own response types. Each branch casts to match, so a mismatched index and
        // payload throws ClassCastException at dispatch.
        switch (caseIndex) {
            case 0:
                return ProductOrderConfirmViewModel.onFaceAuthInitSuccess(viewModel, (EsignFaceAuthInitResponse) data, (String) message);
            case 1:
                return ProductOrderConfirmViewModel.onFraudNoticeLoaded(viewModel, (String) data, (String) message);
            case 2:
                return ProductOrderConfirmViewModel.onPaymentChannelsLoaded(viewModel, (List) data, (String) message);
            case 3:
                return ProductOrderConfirmViewModel.onEmergencyContactsLoaded(viewModel, (List) data, (String) message);
            case 4:
                return ProductOrderConfirmViewModel.onSigningFeeLoaded(viewModel, (String) data, (String) message);
            case 5:
                return ProductOrderConfirmViewModel.onSubmitOrderSuccess(viewModel, (SubmitOrderResponse) data, (String) message);
            case 6:
                return ProductOrderConfirmViewModel.onOrderPreviewLoaded(viewModel, (OrderPreviewResponse) data, (String) message);
            // Index 7 and any unlisted index deliver the purchase agreement text.
            default:
                return ProductOrderConfirmViewModel.onPurchaseAgreementLoaded(viewModel, (String) data, (String) message);
        }
    }
}
