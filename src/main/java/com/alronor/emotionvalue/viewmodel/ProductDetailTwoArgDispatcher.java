/*
 * Sends two-argument success results from product detail requests to ProductDetailViewModel's
 * static handlers, selected by the stored case index, and returns the handler's result.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.product.ProductDetailResponse;
import com.alronor.emotionvalue.bean.search.SearchHistoryResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProductDetailTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final ProductDetailViewModel viewModel;

    public ProductDetailTwoArgDispatcher(ProductDetailViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        ProductDetailViewModel viewModel = this.viewModel;
        // Recommended products arrive as a SearchHistoryResponse and the default address as a
        // List. The product detail itself arrives on the default branch as a
        // ProductDetailResponse.
        switch (caseIndex) {
            case 0:
                return ProductDetailViewModel.onRecommendProductsLoaded(viewModel, (SearchHistoryResponse) data, (String) message);
            case 1:
                return ProductDetailViewModel.onDefaultAddressLoaded(viewModel, (List) data, (String) message);
            case 2:
                // Wishlist add and remove pass data uncast, so their handlers accept any payload
                // type, and no ClassCastException can arise from it.
                return ProductDetailViewModel.onRemoveWishlistSuccess(viewModel, data, (String) message);
            case 3:
                return ProductDetailViewModel.onAddWishlistSuccess(viewModel, data, (String) message);
            default:
                return ProductDetailViewModel.onProductDetailLoaded(viewModel, (ProductDetailResponse) data, (String) message);
        }
    }
}
