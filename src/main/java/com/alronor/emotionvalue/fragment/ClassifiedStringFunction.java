/*
 * Adapts three static ClassifiedFragment callbacks that take a String to Kotlin's one-argument
 * function type, picks one by the type code, and returns whatever that handler returns.
 */
package com.alronor.emotionvalue.fragment;

import kotlin.jvm.functions.Function1;

public final class ClassifiedStringFunction implements Function1 {
    public final int type;
    public final ClassifiedFragment fragment;

    public ClassifiedStringFunction(ClassifiedFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                // Each branch casts the argument to String, so a non-String value throws
                // ClassCastException, while null passes the cast.
                return ClassifiedFragment.onCategoryProductsLoadError(fragment ,(String) p1);
            case 1:
                return ClassifiedFragment.onProductItemClick(fragment ,(String) p1);
            default:
                return ClassifiedFragment.onCategoriesLoadError(fragment ,(String) p1);
        }
    }
}
