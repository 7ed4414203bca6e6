/*
 * Passes a LiveData-style value on to one of two static CategoryProductListActivity handlers,
 * picked by caseId. Case 0 expects a Boolean loading flag. Every other case expects a Map of
 * category products.
 */
package com.alronor.emotionvalue.activity;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CategoryProductListFunction implements Function1 {
    public final int caseId;
    public final CategoryProductListActivity activity;

    public CategoryProductListFunction(CategoryProductListActivity categoryProductListActivity, int caseId) {
        this.caseId = caseId;
        this.activity = categoryProductListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        // Each case casts the argument, so the caller must supply the matching type or the cast
        // throws.
        switch (caseId) {
            case 0:
                return CategoryProductListActivity.handleLoadingStateChange(this.activity, (Boolean) value);
            default:
                return CategoryProductListActivity.handleCategoryProductsChange(this.activity, (Map) value);
        }
    }
}
