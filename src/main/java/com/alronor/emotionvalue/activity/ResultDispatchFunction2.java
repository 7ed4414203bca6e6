/*
 * Single two-argument callback shared by many screens, view models, a dialog and a popup. It holds
 * an untyped target plus a caseId and, when invoked, casts the target and both arguments to the
 * types the selected static handler expects, then returns that handler's result. Most cases
 * deliver a loaded result with a String message.
 */
package com.alronor.emotionvalue.activity;

import android.content.Context;

import com.alronor.emotionvalue.activity.bill.BillRecordActivity;
import com.alronor.emotionvalue.activity.coupon.SelectCouponActivity;
import com.alronor.emotionvalue.activity.login.BindPhoneDialogActivity;
import com.alronor.emotionvalue.activity.mine.list.ListTransactionInfoActivity;
import com.alronor.emotionvalue.activity.mine.list.SummaryPrivacyPolicyActivity;
import com.alronor.emotionvalue.activity.mine.list.UserInfoCollectionListActivity;
import com.alronor.emotionvalue.activity.order.IntegralOrderDetailActivity;
import com.alronor.emotionvalue.activity.order.OrderListActivity;
import com.alronor.emotionvalue.activity.setting.BankCardManagerActivity;
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity;
import com.alronor.emotionvalue.activity.test.TestActivity;
import com.alronor.emotionvalue.activity.test.TestFaceActivity;
import com.alronor.emotionvalue.base.BasePagingViewModel;
import com.alronor.emotionvalue.bean.badge.BadgeItem;
import com.alronor.emotionvalue.bean.common.AppVersionConfigBean;
import com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse;
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse;
import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.bean.merchant.InvestmentContactResponse;
import com.alronor.emotionvalue.bean.message.UnreadCountResponse;
import com.alronor.emotionvalue.bean.mine.TransactionInfo;
import com.alronor.emotionvalue.bean.service.ChatTokenResponse;
import com.alronor.emotionvalue.bean.settings.BuyoutSendStatus;
import com.alronor.emotionvalue.dialog.ProductSpecDialog;
import com.alronor.emotionvalue.fragment.ClassifiedFragment;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.alronor.emotionvalue.fragment.mine.BadgeFragment;
import com.alronor.emotionvalue.fragment.mine.InvoiceApplyFragment;
import com.alronor.emotionvalue.fragment.settings.FeedbackHistoryFragment;
import com.alronor.emotionvalue.popup.PaymentMethodPopup2;
import com.alronor.emotionvalue.short_play.activity.ShortPlayDetailsActivity;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHomeFragment;
import com.alronor.emotionvalue.short_play.view_model.ShortPlayRecommendationViewModel;
import com.alronor.emotionvalue.short_play.view_model.ShortPlaySearchResultViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ResultDispatchFunction2 implements Function2 {
    /**
     * Valid values are 0 to 28, with 29 and every other number falling to the search-result view
     * model. A caseId paired with the wrong target type throws ClassCastException at the target
     * cast.
     */
    public final int caseId;
    /**
     * Typed as Object so one class can serve unrelated owners. Its real type is fixed only by the
     * caseId it was built with.
     */
    public final Object target;

    public ResultDispatchFunction2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // Each case casts in place, so the types checked depend entirely on caseId. Nothing is
        // validated before the switch.
        switch (caseId) {
            case 0:
                return ApplyBusinessActivity.onInvestmentContactLoaded((ApplyBusinessActivity) this.target, (InvestmentContactResponse) first, (String) second);
            case 1:
                return BrandEntryActivity.onContactLoaded((BrandEntryActivity) this.target, (InvestmentContactResponse) first, (String) second);
            case 2:
                // The target only needs to be a Context here, not a ChatActivity, and the handler
                // is reached through ChatActivity's companion rather than a static on the
                // activity.
                return ChatActivity.Companion.onChatTokenLoaded((Context) this.target, (ChatTokenResponse) first, (String) second);
            case 3:
                return ProductDetailActivity.onSpecDialogDismiss((ProductDetailActivity) this.target, (String) first, (String) second);
            case 4:
                // Cases 4, 12 and 26 to 29 receive a Boolean first argument with a String second,
                // where most other cases receive data with a String.
                return ProductOrderConfirmActivity.onAlipayResult((ProductOrderConfirmActivity) this.target, (Boolean) first, (String) second);
            case 5:
                return SplashActivity.handleVersionConfigSuccess((SplashActivity) this.target, (AppVersionConfigBean) first, (String) second);
            case 6:
                return BillRecordActivity.onRecordsLoaded((BillRecordActivity) this.target, (List) first, (String) second);
            case 7:
                return SelectCouponActivity.onCouponListLoaded((SelectCouponActivity) this.target, (CouponListByPayStaResponse) first, (String) second);
            case 8:
                return BindPhoneDialogActivity.onBindMobileSuccess((BindPhoneDialogActivity) this.target, (LoginResponse) first, (String) second);
            case 9:
                return ListTransactionInfoActivity.onTransactionInfoLoaded((ListTransactionInfoActivity) this.target, (TransactionInfo) first, (String) second);
            case 10:
                return SummaryPrivacyPolicyActivity.onCustomerServicePhonesLoaded((SummaryPrivacyPolicyActivity) this.target, (List) first, (String) second);
            case 11:
                return UserInfoCollectionListActivity.onDataLoaded((UserInfoCollectionListActivity) this.target, (List) first, (String) second);
            case 12:
                return IntegralOrderDetailActivity.onPayFinished((IntegralOrderDetailActivity) this.target, (Boolean) first, (String) second);
            case 13:
                return OrderListActivity.onServicePhonesLoaded((OrderListActivity) this.target, (List) first, (String) second);
            case 14:
                return BankCardManagerActivity.onBankCardListLoaded((BankCardManagerActivity) this.target, (List) first, (String) second);
            case 15:
                return PaySettingsActivity.onBuyoutSendStatusLoaded((PaySettingsActivity) this.target, (BuyoutSendStatus) first, (String) second);
            case 16:
                return TestActivity.onContractDownloadSelected((TestActivity) this.target, (String) first, (String) second);
            case 17:
                return TestFaceActivity.onFaceAuthCodeReceived((TestFaceActivity) this.target, (EsignFaceAuthInitResponse) first, (String) second);
            case 18:
                // Unlike the cases around it, the second argument is a Boolean, so the caller must
                // pass a Boolean rather than a message String.
                return BasePagingViewModel.handleLoadSuccessResult((BasePagingViewModel) this.target, (List) first, (Boolean) second);
            case 19:
                return ProductSpecDialog.onAddressListLoaded((ProductSpecDialog) this.target, (List) first, (String) second);
            case 20:
                return ClassifiedFragment.onCategoriesLoaded((ClassifiedFragment) this.target, (List) first, (String) second);
            case 21:
                return MessageFragment.onUnreadCountLoaded((MessageFragment) this.target, (UnreadCountResponse) first, (String) second);
            case 22:
                // A click callback: the second argument is an Integer, which makes this and case
                // 18 the only cases whose second argument is not a String.
                return BadgeFragment.onBadgeClick((BadgeFragment) this.target, (BadgeItem) first, (Integer) second);
            case 23:
                return InvoiceApplyFragment.onHeaderListLoaded((InvoiceApplyFragment) this.target, (List) first, (String) second);
            case 24:
                return FeedbackHistoryFragment.onDataLoaded((FeedbackHistoryFragment) this.target, (List) first, (String) second);
            case 25:
                // Cases 7 and 25 share CouponListByPayStaResponse data but go to different owners,
                // so the caseId alone decides whether the activity or the popup receives it.
                return PaymentMethodPopup2.onCouponListLoaded((PaymentMethodPopup2) this.target, (CouponListByPayStaResponse) first, (String) second);
            case 26:
                return ShortPlayDetailsActivity.onCsjCallback((ShortPlayDetailsActivity) this.target, (Boolean) first, (String) second);
            case 27:
                return ShortPlayHomeFragment.onCsjResult((ShortPlayHomeFragment) this.target, (Boolean) first, (String) second);
            case 28:
                return ShortPlayRecommendationViewModel.invokeListCallback((ShortPlayRecommendationViewModel) this.target, (Boolean) first, (String) second);
            // The default case catches every caseId that is not listed, so a mistyped number
            // reaches ShortPlaySearchResultViewModel and fails at the cast unless the target
            // really is that view model.
            default:
                return ShortPlaySearchResultViewModel.invokeSearchCallback((ShortPlaySearchResultViewModel) this.target, (Boolean) first, (String) second);
        }
    }
}
