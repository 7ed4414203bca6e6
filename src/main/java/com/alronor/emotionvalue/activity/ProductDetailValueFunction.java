/*
 * One-argument callback that routes observed values into eleven static ProductDetailActivity
 * handlers. The caseId fixed at construction selects both the handler and the type the value is
 * cast to, and the handler's return value becomes the result.
 */
package com.alronor.emotionvalue.activity;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.bean.product.ProductDetailResponse;
import com.alronor.emotionvalue.viewmodel.ProductDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductDetailValueFunction implements Function1 {
    /**
     * 0 is the spec dialog image (String), 1 is shop credit loading (Boolean), 2 is loading
     * (Boolean) and 3 is the loaded ProductDetailResponse. 4 is the address (String), 5 is the
     * recommend List, 6 is the WishlistUiState and 7 is the error message (String).
     */
    public final int caseId;
    public final ProductDetailActivity activity;

    public ProductDetailValueFunction(ProductDetailActivity productDetailActivity, int caseId) {
        this.caseId = caseId;
        this.activity = productDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        // 8 takes a BasePopupView, 9 takes an Integer thumbnail index and the default takes a
        // Boolean store check, so for example caseId 9 with a String value throws.
        switch (caseId) {
            case 0:
                return ProductDetailActivity.onSpecDialogImageChange(this.activity, (String) value);
            case 1:
                return ProductDetailActivity.onShopCreditLoading(this.activity, (Boolean) value);
            case 2:
                return ProductDetailActivity.onLoadingChanged(this.activity, (Boolean) value);
            // The product detail, recommend list and wishlist state arrive through the same class
            // as the loading flags. Only the caseId separates one observer from another.
            case 3:
                return ProductDetailActivity.onProductDetailLoaded(this.activity, (ProductDetailResponse) value);
            case 4:
                return ProductDetailActivity.onAddressChanged(this.activity, (String) value);
            case 5:
                return ProductDetailActivity.onRecommendListChanged(this.activity, (List) value);
            case 6:
                return ProductDetailActivity.onWishlistStateChanged(this.activity, (ProductDetailViewModel.WishlistUiState) value);
            case 7:
                return ProductDetailActivity.onErrorMessageChanged(this.activity, (String) value);
            case 8:
                // The popup object itself is the value here, unlike the other cases, which receive
                // data.
                return ProductDetailActivity.openBuyoutSendSettingsAction(this.activity, (BasePopupView) value);
            case 9:
                return ProductDetailActivity.onThumbnailSelected(this.activity, (Integer) value);
            default:
                return ProductDetailActivity.onStoreCheckLoading(this.activity, (Boolean) value);
        }
    }
}
