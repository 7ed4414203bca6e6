/*
 * One-argument Kotlin function with no captured state: the int passed at construction picks one of
 * thirty static targets, 0 to 28 explicitly and any other value the last. Inputs differ per case:
 * SQLiteStatement for 0 to 2, a kotlin Result for 3, and a Boolean, String or popup view for the
 * rest. Each input is cast before the call, and whatever the target returns is passed back
 * unchanged.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.activity.AddressListActivity;
import com.alronor.emotionvalue.activity.ApplyBusinessActivity;
import com.alronor.emotionvalue.activity.BrandEntryActivity;
import com.alronor.emotionvalue.activity.ChatActivity;
import com.alronor.emotionvalue.activity.FraudListActivity;
import com.alronor.emotionvalue.activity.InvoiceHeaderSelectActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class RoomResultFunction implements Function1 {
    /**
     * Values 0 to 28 map to explicit cases; 29, 100 or -1 all reach the default.
     */
    public final int kind;

    public RoomResultFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The three statement cases come first; cases 3 and up route to screen-level
                // handlers.
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 1:
                return TransactorKt.a((SQLiteStatement) obj);
            case 2:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            case 3:
                // kotlin.Result carries either a value or a failure, and the handler receives it
                // whole.
                return AddressListActivity.handleResult((Result) obj);
            case 4:
                // From here the input is a Boolean or a String depending on the handler, sometimes
                // alternating within one class: case 4 takes a Boolean and case 5 a String.
                return ApplyBusinessActivity.onLoadingChanged((Boolean) obj);
            case 5:
                return ApplyBusinessActivity.ignoreErrorMessage((String) obj);
            case 6:
                return ApplyBusinessActivity.onToastMessage((String) obj);
            case 7:
                return BrandEntryActivity.showToastMessage((String) obj);
            case 8:
                return BrandEntryActivity.ignoreUnusedFlag((Boolean) obj);
            case 9:
                return BrandEntryActivity.ignoreUnusedString((String) obj);
            case 10:
                return ChatActivity.ignoreMarkReadFlag((Boolean) obj);
            case 11:
                return ChatActivity.logMarkReadError((String) obj);
            case 12:
                return ChatActivity.ignoreUploadVoiceFlag((Boolean) obj);
            case 13:
                return ChatActivity.ignoreSendImageFlag((Boolean) obj);
            case 14:
                return ChatActivity.ignoreImageUploadFlag((Boolean) obj);
            case 15:
                return ChatActivity.ignoreHistoryFlag((Boolean) obj);
            case 16:
                return ChatActivity.onHistoryLoadError((String) obj);
            case 17:
                return ChatActivity.ignoreLoadMoreFlag((Boolean) obj);
            case 18:
                return ChatActivity.ignoreSendFlag((Boolean) obj);
            case 19:
                return ChatActivity.Companion.ignoreResult((Boolean) obj);
            case 20:
                return ChatActivity.Companion.showErrorToast((String) obj);
            case 21:
                return FraudListActivity.onImagesLoading((Boolean) obj);
            case 22:
                return FraudListActivity.onImagesError((String) obj);
            case 23:
                return FraudListActivity.onNoticeLoading((Boolean) obj);
            case 24:
                return InvoiceHeaderSelectActivity.onApplyInvoiceError((String) obj);
            case 25:
                return InvoiceHeaderSelectActivity.onLoadHeaderListError((String) obj);
            case 26:
                return MainActivity.ignoreResult((Boolean) obj);
            case 27:
                return MainActivity.logRefreshBadgeError((String) obj);
            case 28:
                return ProductDetailActivity.onShopCreditError((String) obj);
            default:
                // The default casts to BasePopupView, so a kind outside 0 to 28 given a String
                // throws ClassCastException.
                return ProductDetailActivity.dismissPopup((BasePopupView) obj);
        }
    }
}
