/*
 * One-argument Kotlin function that carries another one-argument function and passes it, with the
 * cast input, to one of thirty static methods, 0 to 28 explicitly and any other value the last.
 * The stored function is handed over, not invoked here, so its use depends on the receiving
 * method. Input types follow the case: SQLiteStatement for 0, BaseResponse for 15, Throwable for
 * 16 and String for every other case.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import com.alronor.emotionvalue.activity.ChatActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.order.OrderDetailActivity;
import com.alronor.emotionvalue.base.BaseResponse;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;
import com.alronor.emotionvalue.helper.AlipayAuthHelper;
import com.alronor.emotionvalue.utils.AlipayAuthUtil;
import com.alronor.emotionvalue.utils.UrlIntentUtils;
import com.alronor.emotionvalue.viewmodel.CertificateViewModel;
import com.alronor.emotionvalue.viewmodel.CustomerMessagePagingViewModel;
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel;
import com.alronor.emotionvalue.viewmodel.IntegralRecordPagingViewModel;
import com.alronor.emotionvalue.viewmodel.InvoiceApplyViewModel;
import com.alronor.emotionvalue.viewmodel.InvoiceRecordViewModel;
import com.alronor.emotionvalue.viewmodel.LotteryViewModel;
import com.alronor.emotionvalue.viewmodel.NoticeNotificationPagingViewModel;
import com.alronor.emotionvalue.viewmodel.OrderListPagingViewModel;
import com.alronor.emotionvalue.viewmodel.OrderNotificationPagingViewModel;
import com.alronor.emotionvalue.viewmodel.PendingCreditViewModel;

import kotlin.jvm.functions.Function1;

public final class RoomTargetFunction implements Function1 {
    public final int kind;
    /**
     * The same function object reaches every case; because the field is final, a different
     * function needs a new instance.
     */
    public final Function1 target;

    public RoomTargetFunction(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.target;
        switch (i) {
            case 0:
                // The only case reaching Room's own code; the rest go to app screens, helpers and
                // view models.
                return RoomRawQuery.b(function1, (SQLiteStatement) obj);
            case 1:
                // Cases 1 to 14 pair the function with a String and call handlers on three
                // activities, one fragment and two helper classes.
                return ChatActivity.forwardVoiceUploadError(function1, (String) obj);
            case 2:
                return ChatActivity.onImageUploadError(function1, (String) obj);
            case 3:
                return ProductDetailActivity.onAuthCheckError(function1, (String) obj);
            case 4:
                return ProductDetailActivity.onBuyoutSwitchError(function1, (String) obj);
            case 5:
                return OrderDetailActivity.onBankCardListError(function1, (String) obj);
            case 6:
                return OrderListFragment.forwardMessage(function1, (String) obj);
            case 7:
                return AlipayAuthHelper.showAuthorizeError(function1, (String) obj);
            case 8:
                return AlipayAuthHelper.onAuthAppIdError(function1, (String) obj);
            case 9:
                return AlipayAuthHelper.onAuthAppIdLoadingError(function1, (String) obj);
            case 10:
                return AlipayAuthUtil.onBindingPageError(function1, (String) obj);
            case 11:
                return AlipayAuthUtil.onAuthPageError(function1, (String) obj);
            case 12:
                return AlipayAuthUtil.onAuthStartError(function1, (String) obj);
            case 13:
                return AlipayAuthUtil.onLoginError(function1, (String) obj);
            case 14:
                return AlipayAuthUtil.onBindError(function1, (String) obj);
            case 15:
                // One utility class takes a response object in case 15 and a Throwable in case 16;
                // passing a String to either throws ClassCastException.
                return UrlIntentUtils.handleResponse(function1, (BaseResponse) obj);
            case 16:
                return UrlIntentUtils.handleError(function1, (Throwable) obj);
            case 17:
                // From case 17 on, each case forwards a String to a view model's static method.
                return CertificateViewModel.forwardMessage(function1, (String) obj);
            case 18:
                return CustomerMessagePagingViewModel.invokeOnError(function1, (String) obj);
            case 19:
                return HomeMallViewModel.onMarkReadError(function1, (String) obj);
            case 20:
                return IntegralRecordPagingViewModel.onLoadDataError(function1, (String) obj);
            case 21:
                return InvoiceApplyViewModel.onLoadFromApiError(function1, (String) obj);
            case 22:
                return InvoiceRecordViewModel.handleError(function1, (String) obj);
            case 23:
                return LotteryViewModel.onPrizeListError(function1, (String) obj);
            case 24:
                return NoticeNotificationPagingViewModel.forwardCheckHasBillError(function1, (String) obj);
            case 25:
                return NoticeNotificationPagingViewModel.forwardLoadDataError(function1, (String) obj);
            case 26:
                return OrderListPagingViewModel.forwardLoadDataError(function1, (String) obj);
            case 27:
                return OrderNotificationPagingViewModel.deliverError(function1, (String) obj);
            case 28:
                // Case 28 and the default both target PendingCreditViewModel, and any kind of 29
                // or above, or below 0, lands in the default's method.
                return PendingCreditViewModel.notifyAntPayError(function1, (String) obj);
            default:
                return PendingCreditViewModel.notifyFriendPayError(function1, (String) obj);
        }
    }
}
