/*
 * Sends a one-argument Kotlin callback to the shop selection screen, selected by the id fixed at
 * construction. It either reports a shop list loading error or starts a quota increase for a
 * chosen shop. Both branches return Unit.INSTANCE.
 */
package com.alronor.emotionvalue.activity.mine;

import com.alronor.emotionvalue.bean.ShopForLimitItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectShopCallback implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final SelectShopForLimitActivity activity;

    public SelectShopCallback(SelectShopForLimitActivity selectShopForLimitActivity, int i) {
        this.id = i;
        this.activity = selectShopForLimitActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        SelectShopForLimitActivity selectShopForLimitActivity = this.activity;
        // Id 0 needs a String message. Any other id needs a ShopForLimitItem, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                selectShopForLimitActivity.onLoadShopListError((String) obj);
                return Unit.INSTANCE;
            default:
                selectShopForLimitActivity.handleIncreaseQuota((ShopForLimitItem) obj);
                return Unit.INSTANCE;
        }
    }
}
