package com.alronor.emotionvalue.viewmodel;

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
        switch (caseIndex) {
            case 0:
                return ProductDetailViewModel.onRecommendProductsError(viewModel, (String) value);
            case 1:
                return ProductDetailViewModel.onDefaultAddressError(viewModel, (String) value);
            case 2:
                return ProductDetailViewModel.onRemoveWishlistError(viewModel, (String) value);
            case 3:
                return ProductDetailViewModel.onAddWishlistError(viewModel, (String) value);
            case 4:
                return ProductDetailViewModel.setLoading(viewModel, (Boolean) value);
            default:
                return ProductDetailViewModel.onProductDetailError(viewModel, (String) value);
        }
    }
}
