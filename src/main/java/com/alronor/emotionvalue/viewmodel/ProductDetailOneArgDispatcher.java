/*
 * Bridges single-argument callbacks from product detail requests to ProductDetailViewModel
 * instance methods, selected by a case index fixed at construction. Each branch calls one method
 * and returns Unit.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDetailOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final ProductDetailViewModel viewModel;

    public ProductDetailOneArgDispatcher(ProductDetailViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        ProductDetailViewModel viewModel = this.viewModel;
        // Only index 4 carries a Boolean, which goes to setLoading; the rest carry String error
        // messages. Indexes 5 and above, or below 0, hit the product detail error branch, so an
        // unlisted index reports as a detail error.
        switch (caseIndex) {
            case 0:
                viewModel.onRecommendProductsError((String) value);
                return Unit.INSTANCE;
            case 1:
                viewModel.onDefaultAddressError((String) value);
                return Unit.INSTANCE;
            case 2:
                viewModel.onRemoveWishlistError((String) value);
                return Unit.INSTANCE;
            case 3:
                viewModel.onAddWishlistError((String) value);
                return Unit.INSTANCE;
            case 4:
                viewModel.setLoading((Boolean) value);
                return Unit.INSTANCE;
            default:
                viewModel.onProductDetailError((String) value);
                return Unit.INSTANCE;
        }
    }
}
