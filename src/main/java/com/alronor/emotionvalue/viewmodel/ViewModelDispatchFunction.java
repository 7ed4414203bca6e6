/*
 * Lets one Function1 class stand in for thirty single-argument static handlers spread across
 * several view models, selected by an index fixed at construction. Unlike the two-argument
 * dispatchers it holds no view model, so each target receives only the argument. Handlers whose
 * names start with "on" take a String, and every other handler takes a Boolean. Cases cover 0 to
 * 28 explicitly, and any other value goes to SearchViewModel's history-error handler.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelDispatchFunction implements Function1 {
    /**
     * Selects the target in invoke. It is final, so one instance always calls the same handler.
     */
    public final int index;

    public ViewModelDispatchFunction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts obj before the call, so passing the wrong type for the chosen index
        // throws ClassCastException. A null obj passes any of these casts unchanged.
        switch (this.index) {
            // Index 0 is the only HomeMallViewModel target, and it receives a String.
            case 0:
                return HomeMallViewModel.onAppVersionConfigError$lambda20$lambda19((String) obj);
            // Indexes 1 to 6 alternate between an InvoiceHeaderViewModel Boolean handler and the
            // String error handler for the same action. For example, 3 is the add result and 4 is
            // the add error, and the same pairing holds for delete (1, 2) and edit (5, 6).
            case 1:
                return InvoiceHeaderViewModel.ignoreDeleteResult$lambda4$lambda3((Boolean) obj);
            case 2:
                return InvoiceHeaderViewModel.onDeleteInvoiceHeaderError$lambda6$lambda5((String) obj);
            case 3:
                return InvoiceHeaderViewModel.ignoreAddResult$lambda9$lambda8((Boolean) obj);
            case 4:
                return InvoiceHeaderViewModel.onAddInvoiceHeaderError$lambda11$lambda10((String) obj);
            case 5:
                return InvoiceHeaderViewModel.ignoreEditResult$lambda14$lambda13((Boolean) obj);
            case 6:
                return InvoiceHeaderViewModel.onEditInvoiceHeaderError$lambda16$lambda15((String) obj);
            case 7:
                return LotteryViewModel.ignoreRefreshLoading$lambda8$lambda7((Boolean) obj);
            case 8:
                return LotteryViewModel.ignoreUserIntegralLoading$lambda11$lambda10((Boolean) obj);
            case 9:
                return NoticeNotificationPagingViewModel.forwardCheckHasBillLoading$lambda3$lambda2((Boolean) obj);
            case 10:
                return NoticeNotificationPagingViewModel.forwardLoadDataLoading$lambda5$lambda4((Boolean) obj);
            case 11:
                return OrderListPagingViewModel.forwardLoadDataLoading$lambda6$lambda5((Boolean) obj);
            case 12:
                return OrderNotificationPagingViewModel.ignoreResult$lambda7$lambda3((Boolean) obj);
            // Indexes 13 to 20 all go to PendingCreditViewModel handlers, each taking a Boolean.
            case 13:
                return PendingCreditViewModel.ignoreAntPayCreate$lambda8$lambda6((Boolean) obj);
            case 14:
                return PendingCreditViewModel.ignorePayChannelList$lambda8$lambda7((Boolean) obj);
            case 15:
                return PendingCreditViewModel.ignoreShopList$lambda8$lambda5((Boolean) obj);
            case 16:
                return PendingCreditViewModel.ignoreFriendPay$lambda8$lambda4((Boolean) obj);
            case 17:
                return PendingCreditViewModel.ignoreCouponList$lambda8$lambda3((Boolean) obj);
            case 18:
                return PendingCreditViewModel.ignorePendingCredit$lambda8$lambda1((Boolean) obj);
            case 19:
                return PendingCreditViewModel.ignoreBankCardList$lambda8$lambda2((Boolean) obj);
            case 20:
                return PendingCreditViewModel.ignoreAntPayStages$lambda8$lambda0((Boolean) obj);
            case 21:
                return PointsMallViewModel.onInviteCodeError$lambda19$lambda18((String) obj);
            // Indexes 22 to 25 are the ProductDetailViewModel Boolean handlers, in this order:
            // recommend, default address, cancel wishlist and add wishlist.
            case 22:
                return ProductDetailViewModel.ignoreRecommendFlag$lambda34$lambda33((Boolean) obj);
            case 23:
                return ProductDetailViewModel.ignoreDefaultAddressFlag$lambda31$lambda30((Boolean) obj);
            case 24:
                return ProductDetailViewModel.ignoreCancelWishlistFlag$lambda25$lambda24((Boolean) obj);
            case 25:
                return ProductDetailViewModel.ignoreAddWishlistFlag$lambda22$lambda21((Boolean) obj);
            case 26:
                return ProductOrderConfirmViewModel.setEmergencyContactsLoading$lambda11$lambda10((Boolean) obj);
            case 27:
                return ProductOrderConfirmViewModel.onSigningFeeError$lambda13$lambda12((String) obj);
            case 28:
                return SearchResultPagingViewModel.ignoreLoadFlag$lambda6$lambda5((Boolean) obj);
            // Every index outside 0 to 28 ends here, negatives included, so this handler also
            // receives any unexpected value.
            default:
                return SearchViewModel.onAddProductHistoryError$lambda2$lambda1((String) obj);
        }
    }
}
