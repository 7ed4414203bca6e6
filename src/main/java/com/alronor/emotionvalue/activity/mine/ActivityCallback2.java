/*
 * Dispatches a two-argument Kotlin function call, a payload and a String, to a static handler on
 * one of six screens picked by the id fixed at construction. The activity is stored as the shared
 * BaseActionbarActivity base type. Each branch downcasts it, along with the first argument, to the
 * types its handler expects and passes the handler's return value through.
 */
package com.alronor.emotionvalue.activity.mine;

import com.alronor.emotionvalue.base.BaseActionbarActivity;
import com.alronor.emotionvalue.bean.credit.ShopCreditResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ActivityCallback2 implements Function2 {
    // Selects which activity's handler this instance dispatches to
    public final int id;
    /**
     * Must be an instance of the screen that matches id. For example, id 4 needs a
     * SelectShopForLimitActivity here and a ShopCreditResponse as the first argument, or the casts
     * throw ClassCastException.
     */
    public final BaseActionbarActivity activity;

    public ActivityCallback2(BaseActionbarActivity baseActionbarActivity, int i) {
        this.id = i;
        this.activity = baseActionbarActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        BaseActionbarActivity baseActionbarActivity = this.activity;
        // Any id above 4 or below 0 reaches the voucher pack payment handler, which expects a
        // Boolean first argument.
        switch (i) {
            case 0:
                return CouponHistoryActivity.onCouponsLoaded((CouponHistoryActivity) baseActionbarActivity, (List) obj, (String) obj2);
            case 1:
                return CreditBillActivity.onBillsLoaded((CreditBillActivity) baseActionbarActivity, (List) obj, (String) obj2);
            case 2:
                return MyCouponActivity.onCouponListLoaded((MyCouponActivity) baseActionbarActivity, (List) obj, (String) obj2);
            case 3:
                return QuotaInstructionActivity.onImageInfoLoaded((QuotaInstructionActivity) baseActionbarActivity, (String) obj, (String) obj2);
            case 4:
                return SelectShopForLimitActivity.onShopCreditLoaded((SelectShopForLimitActivity) baseActionbarActivity, (ShopCreditResponse) obj, (String) obj2);
            default:
                return VoucherPacksActivity.onPaymentResult((VoucherPacksActivity) baseActionbarActivity, (Boolean) obj, (String) obj2);
        }
    }
}
