/*
 * Lets one class stand in for several Kotlin one-argument callbacks by routing invoke to a static
 * handler chosen by selector. The constructor fixes the handler, the object it acts on and a
 * boolean passed to every handler unchanged, and the handler's return value becomes the callback's
 * result.
 */
package com.alronor.emotionvalue.base;

import androidx.lifecycle.ViewModel;

import com.alronor.emotionvalue.dialog.ProductSpecDialog;
import com.alronor.emotionvalue.viewmodel.CompanyInfoViewModel;
import com.alronor.emotionvalue.viewmodel.FreeCouponViewModel;
import com.alronor.emotionvalue.viewmodel.HtmltextWebViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Callback that forwards its argument to the handler picked by {@code selector}.
 */
public final class SwitchInvoker implements Function1 {

    public final boolean flag;
    public final int selector;
    public final Object target;

    public SwitchInvoker(int selector, Object target, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }


    /**
     * Selectors 0 and 1 cast the value to String, the rest to Boolean, and a wrong value or target
     * type throws ClassCastException. Any selector other than 0–3 takes the default branch, so 9
     * acts like 4.
     */
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return BasePagingViewModel.handleLoadError((BasePagingViewModel) target, flag, (String) value);
            case 1:
                return ProductSpecDialog.onPaymentModesFailed((ProductSpecDialog) target, flag, (String) value);
            case 2:
                return CompanyInfoViewModel.onLoadingChanged(flag, (CompanyInfoViewModel) target, (Boolean) value);
            case 3:
                return FreeCouponViewModel.postLoadDataLoading(flag, (FreeCouponViewModel) target, (Boolean) value);
            default:
                return HtmltextWebViewModel.onLoadingChanged(flag, (HtmltextWebViewModel) target, (Boolean) value);
        }
    }

    /**
     * Sets the same fields as the first constructor, taking them in flag, target, selector order
     * and limiting the target to a ViewModel.
     */
    public SwitchInvoker(boolean flag, ViewModel target, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.target = target;
    }

}
