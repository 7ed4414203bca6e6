package com.alronor.emotionvalue.dialog;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function shared by two uses: index 0 passes loaded payment modes to the
 * dialog, any other index folds a coroutine context element into a context.
 */
public final class ProductSpecFunction implements Function2 {
    public final int index;
    public final Object target;
    public final boolean flag;

    public ProductSpecFunction(int i, Object obj, boolean z) {
        this.index = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any non-zero index ignores target and flag and returns the combined context. Arguments
        // of other types throw ClassCastException.
        if (this.index != 0) {
            return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
        }
        // For index 0, target must be a ProductSpecDialog, obj a List and obj2 a String.
        return ProductSpecDialog.onPaymentModesLoaded((ProductSpecDialog) this.target, this.flag, (List) obj, (String) obj2);
    }
}
