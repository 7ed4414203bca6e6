/*
 * Adapts one of two CategoryProductFragment handlers to a Kotlin single-argument function, chosen
 * by a type code fixed at construction; invoke casts its argument and returns whatever the chosen
 * static handler returns.
 */
package com.alronor.emotionvalue.fragment.home;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CategoryProductCallback implements Function1 {
    /**
     * The value 0 sends a String to the selected-category handler, and every other value sends a
     * Map to the category-products handler.
     */
    public final int type;
    public final CategoryProductFragment fragment;

    public CategoryProductCallback(CategoryProductFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return CategoryProductFragment.onSelectedCategoryChanged(this.fragment, (String) obj);
            default:
                return CategoryProductFragment.onCategoryProductsChanged(this.fragment, (Map) obj);
        }
    }
}
