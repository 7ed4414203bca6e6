/*
 * One-argument Kotlin function that carries a zero-argument function and passes it, with the cast
 * input, to one of ten static methods. Case 0 takes a SQLiteConnection, cases 3 to 5 a
 * BasePopupView and the rest a String, so the selector fixes the input type. The stored Function0
 * is passed as given, and whether and when it runs is up to the method receiving it.
 */
package androidx.room;

import androidx.sqlite.SQLiteConnection;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.helper.SignContractHelper;
import com.alronor.emotionvalue.utils.XPopupUtils;
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel;
import com.alronor.emotionvalue.viewmodel.PendingCreditViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomStringFunction implements Function1 {
    public final int kind;
    /**
     * Captured once and handed to every case, so the same function reaches whichever target kind
     * selects.
     */
    public final Function0 target;

    public RoomStringFunction(int i, Function0 function0) {
        this.kind = i;
        this.target = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function0 function0 = this.target;
        switch (i) {
            case 0:
                return RoomDatabase.a(function0, (SQLiteConnection) obj);
            case 1:
                return SignContractHelper.reportSijikouSignError(function0, (String) obj);
            case 2:
                return SignContractHelper.reportKashenkouSignError(function0, (String) obj);
            case 3:
                return XPopupUtils.dismissAndConfirmLogout(function0, (BasePopupView) obj);
            case 4:
                return XPopupUtils.dismissAndCancel(function0, (BasePopupView) obj);
            case 5:
                return XPopupUtils.dismissAndConfirm(function0, (BasePopupView) obj);
            case 6:
                return HomeMallViewModel.onCertificationStatusError(function0, (String) obj);
            case 7:
                return PendingCreditViewModel.notifyPayChannelError(function0, (String) obj);
            case 8:
                return PendingCreditViewModel.notifyShopListError(function0, (String) obj);
            // Kinds 9 and up, and negative ones, end here.
            default:
                return PendingCreditViewModel.notifyCouponListError(function0, (String) obj);
        }
    }
}
