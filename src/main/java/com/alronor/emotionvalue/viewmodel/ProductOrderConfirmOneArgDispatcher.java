/*
 * Routes eighteen single-argument callbacks from the order confirmation flow into
 * ProductOrderConfirmViewModel's static handlers, choosing by the case index stored at
 * construction. Loading-flag callbacks carry a Boolean and error callbacks carry a String message.
 * Each branch casts to the type its handler expects and returns that handler's result. One
 * instance serves one callback, so the index must match the value type the caller sends.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ProductOrderConfirmOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final ProductOrderConfirmViewModel viewModel;

    public ProductOrderConfirmOneArgDispatcher(ProductOrderConfirmViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        ProductOrderConfirmViewModel viewModel = this.viewModel;
        // Boolean loading flags go to indexes 0, 2, 4, 6, 8, 9, 11, 12, 14 and 16. String errors
        // go to 1, 3, 5, 7, 10, 13, 15 and the default. For example, index 9 with Boolean.FALSE
        // calls the submit-order loading setter, while index 10 with a message calls the
        // submit-order error handler.
        switch (caseIndex) {
            case 0:
                return ProductOrderConfirmViewModel.setFaceAuthInitLoading(viewModel, (Boolean) value);
            case 1:
                return ProductOrderConfirmViewModel.onFaceAuthInitError(viewModel, (String) value);
            case 2:
                return ProductOrderConfirmViewModel.setFraudNoticeLoading(viewModel, (Boolean) value);
            case 3:
                return ProductOrderConfirmViewModel.onFraudNoticeError(viewModel, (String) value);
            case 4:
                return ProductOrderConfirmViewModel.setPaymentChannelsLoading(viewModel, (Boolean) value);
            case 5:
                return ProductOrderConfirmViewModel.onPaymentChannelsError(viewModel, (String) value);
            case 6:
                return ProductOrderConfirmViewModel.setFaceAuthLoading(viewModel, (Boolean) value);
            case 7:
                return ProductOrderConfirmViewModel.onEmergencyContactsError(viewModel, (String) value);
            case 8:
                return ProductOrderConfirmViewModel.setSigningFeeLoading(viewModel, (Boolean) value);
            case 9:
                return ProductOrderConfirmViewModel.setSubmitOrderLoading(viewModel, (Boolean) value);
            case 10:
                return ProductOrderConfirmViewModel.onSubmitOrderError(viewModel, (String) value);
            case 11:
                return ProductOrderConfirmViewModel.setFaceVerifyLoading(viewModel, (Boolean) value);
            case 12:
                return ProductOrderConfirmViewModel.setOrderPreviewLoading(viewModel, (Boolean) value);
            case 13:
                return ProductOrderConfirmViewModel.onOrderPreviewError(viewModel, (String) value);
            case 14:
                return ProductOrderConfirmViewModel.setPurchaseAgreementLoading(viewModel, (Boolean) value);
            case 15:
                return ProductOrderConfirmViewModel.onPurchaseAgreementError(viewModel, (String) value);
            case 16:
                return ProductOrderConfirmViewModel.setUploadFaceImageLoading(viewModel, (Boolean) value);
            // Index 17 and any other unlisted value land here, and the argument is treated as an
            // upload face image error.
            default:
                return ProductOrderConfirmViewModel.onUploadFaceImageError(viewModel, (String) value);
        }
    }
}
