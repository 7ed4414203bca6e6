/*
 * Lets one Kotlin Function2 class carry callbacks for many screens, view models and helpers. Each
 * instance captures two values, first and second, plus a type; invoke(p1, p2) casts the captured
 * values and both call arguments to the types the chosen target expects and returns that target's
 * result. In every case p2 is cast to String, while p1 ranges from a typed response or list to a
 * plain Object. The order of the captured values differs by case: for some types first is the
 * owning screen or view model, for others it is a detail and second is the owner.
 */
package com.alronor.emotionvalue.activity.login;

import android.content.Context;
import android.widget.TextView;

import com.alronor.emotionvalue.activity.mine.PointsRedeemActivity;
import com.alronor.emotionvalue.activity.mine.QuotaManagementActivity;
import com.alronor.emotionvalue.activity.mine.VoucherDetailActivity;
import com.alronor.emotionvalue.activity.mine.list.ListDeviceInfoActivity;
import com.alronor.emotionvalue.activity.order.OrderDetailActivity;
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity;
import com.alronor.emotionvalue.bean.chat.CustomerMessage;
import com.alronor.emotionvalue.bean.chat.OrderNotification;
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem;
import com.alronor.emotionvalue.bean.login.SmsCodeResponse;
import com.alronor.emotionvalue.bean.order.OrderDetailResponse;
import com.alronor.emotionvalue.bean.order.PayMoney;
import com.alronor.emotionvalue.bean.order.SignableOrder;
import com.alronor.emotionvalue.bean.points.FriendInviteResponse;
import com.alronor.emotionvalue.bean.quota.VoucherCardItem;
import com.alronor.emotionvalue.bean.signin.SignDayAwardResponse;
import com.alronor.emotionvalue.fragment.CustomerMessageFragment;
import com.alronor.emotionvalue.fragment.NoticeNotificationFragment;
import com.alronor.emotionvalue.helper.PaymentHelper;
import com.alronor.emotionvalue.helper.SignContractHelper;
import com.alronor.emotionvalue.viewmodel.FreeCouponViewModel;
import com.alronor.emotionvalue.viewmodel.PointsMallViewModel;
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmViewModel;
import com.alronor.emotionvalue.viewmodel.SignFeeCouponViewModel;
import com.alronor.emotionvalue.viewmodel.SignInViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityActionFunction implements Function2 {
    /**
     * first and second are typed only as Object, so a wrong pairing of type and captured values
     * shows up only when invoke() casts them, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    // Selects which callback invoke() forwards to and how the captured values are cast.
    public final int type;

    /**
     * General constructor: the caller must supply first and second in the order the chosen case
     * reads them, e.g. for type 2 a String as first and the QuotaManagementActivity as second.
     */
    public ActivityActionFunction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 2, 3, 7, 8, 9 and 11 forward p1 without a cast, as their targets take it as a
        // plain Object; the other cases cast p1 to a List, a response, an Integer or a String.
        switch (this.type) {
            case 0:
                return BindPhoneDialogActivity.onSmsCodeSent((BindPhoneDialogActivity) this.first, (TextView) this.second, (SmsCodeResponse) p1, (String) p2);
            case 1:
                return PointsRedeemActivity.onAddressByIdLoaded((PointsRedeemActivity) this.first, (String) this.second, (List) p1, (String) p2);
            case 2:
                return QuotaManagementActivity.onBindShopSuccess((String) this.first, (QuotaManagementActivity) this.second, p1, (String) p2);
            case 3:
                return VoucherDetailActivity.onRetryCardSuccess((VoucherDetailActivity) this.first, (VoucherCardItem) this.second, p1, (String) p2);
            // Case 4 passes second before first to ListDeviceInfoActivity.onDaysSelected, so
            // second must hold the TextView and first the activity.
            case 4:
                return ListDeviceInfoActivity.onDaysSelected((TextView) this.second, (ListDeviceInfoActivity) this.first, (Integer) p1, (String) p2);
            case 5:
                return OrderDetailActivity.onContractUrlsResolved((OrderDetailActivity) this.first, (String) this.second, (List) p1, (String) p2);
            case 6:
                return OrderDetailActivity.onPaymentChannelsLoaded((OrderDetailActivity) this.first, (OrderDetailResponse) this.second, (List) p1, (String) p2);
            case 7:
                return BuyoutSendSettingsActivity.onOpenOrCloseSuccess((String) this.first, (BuyoutSendSettingsActivity) this.second, p1, (String) p2);
            case 8:
                return CustomerMessageFragment.onMarkAsReadSuccess((CustomerMessage) this.first, (CustomerMessageFragment) this.second, p1, (String) p2);
            case 9:
                return NoticeNotificationFragment.onMarkReadSuccess((OrderNotification) this.first, (NoticeNotificationFragment) this.second, p1, (String) p2);
            // Case 10 captures a PaymentHelper and a Function0 rather than a screen, and here p1
            // is cast to String.
            case 10:
                return SignContractHelper.openPaymentUrlOrFail((PaymentHelper) this.first, (Function0) this.second, (String) p1, (String) p2);
            case 11:
                return FreeCouponViewModel.postClaimCouponSuccess((FreeCouponViewModel) this.first, (FreeCouponItem) this.second, p1, (String) p2);
            case 12:
                return PointsMallViewModel.onInviteFriendsSuccess((PointsMallViewModel) this.first, (Function1) this.second, (FriendInviteResponse) p1, (String) p2);
            case 13:
                return ProductOrderConfirmViewModel.onUploadFaceImageSuccess((ProductOrderConfirmViewModel) this.first, (String) this.second, (String) p1, (String) p2);
            case 14:
                return SignFeeCouponViewModel.onPayMoneyCouponReceived((SignableOrder) this.first, (SignFeeCouponViewModel) this.second, (PayMoney) p1, (String) p2);
            // Any type from 15 upward or below 0 reaches the SignInViewModel handler, which needs
            // first to be a SignInViewModel and second a Context.
            default:
                return SignInViewModel.loadSignDayAwardAndShowDialogSuccess((SignInViewModel) this.first, (Context) this.second, (SignDayAwardResponse) p1, (String) p2);
        }
    }

    /**
     * Shortcut for type 4 that stores the activity in first and the TextView in second, the layout
     * case 4 reads, so callers cannot swap them.
     */
    public ActivityActionFunction(TextView textView, ListDeviceInfoActivity activity) {
        this.type = 4;
        this.second = textView;
        this.first = activity;
    }
}
