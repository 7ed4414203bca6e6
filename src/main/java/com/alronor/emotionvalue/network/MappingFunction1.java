/*
 * Packs thirty single-argument callbacks into one Function1 class. The type code fixed at
 * construction decides which static helper invoke forwards its argument to: RxUtil error mappers,
 * byte formatters, popup dismissal, or view-model loading and error handlers. The argument is cast
 * to the type that helper expects, so each code must be paired with the matching argument type.
 * The helper's return value is passed back unchanged.
 */
package com.alronor.emotionvalue.network;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.network.interceptor.RequestHeaderInterceptor;
import com.alronor.emotionvalue.popup.PaymentMethodPopup2;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity;
import com.alronor.emotionvalue.utils.BindPhoneUtil;
import com.alronor.emotionvalue.utils.RecordEventUtils;
import com.alronor.emotionvalue.utils.SignatureUtils;
import com.alronor.emotionvalue.utils.WechatAuthUtil;
import com.alronor.emotionvalue.utils.XPopupUtils;
import com.alronor.emotionvalue.viewmodel.AddAddressViewModel;
import com.alronor.emotionvalue.viewmodel.AddressListViewModel;
import com.alronor.emotionvalue.viewmodel.BadgeViewModel;
import com.alronor.emotionvalue.viewmodel.CertificateViewModel;
import com.alronor.emotionvalue.viewmodel.CustomerMessagePagingViewModel;
import com.alronor.emotionvalue.viewmodel.EmergencyContactViewModel;
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel;

import kotlin.jvm.functions.Function1;

public final class MappingFunction1 implements Function1 {
    /**
     * Final and read on every invoke, so a given instance always forwards to the same helper.
     */
    public final int type;

    public MappingFunction1(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 5 expect a Throwable; 6, 13 and 14 a Byte; 8 and 16 a BasePopupView; 9, 10,
        // 12, 15 and 27 a String; and all the rest a Boolean. A mismatched argument throws
        // ClassCastException before the helper runs.
        switch (this.type) {
            case 0:
                // For example, new MappingFunction1(0).invoke(e) casts e to Throwable and returns
                // whatever RxUtil.safeIoMapping(e) returns.
                return RxUtil.safeIoMapping((Throwable)obj);
            case 1:
                return RxUtil.safeUiMapping((Throwable)obj);
            case 2:
                return RxUtil.safeSilentMapping((Throwable)obj);
            case 3:
                return RxUtil.defaultEmptyListMapping((Throwable)obj);
            case 4:
                return RxUtil.ensureUiThread((Throwable)obj);
            case 5:
                return RxUtil.toastAndRetry((Throwable)obj);
            case 6:
                return RequestHeaderInterceptor.formatByte((Byte)obj);
            case 7:
                return PaymentMethodPopup2.onLoadingChanged((Boolean)obj);
            case 8:
                return ShortPlaySearchActivity.dismissPopup((BasePopupView)obj);
            case 9:
                return BindPhoneUtil.onBindPhoneError((String)obj);
            case 10:
                return BindPhoneUtil.onSmsCodeError((String)obj);
            case 11:
                return RecordEventUtils.onFlagResult((Boolean)obj);
            case 12:
                return RecordEventUtils.onStringResult((String)obj);
            case 13:
                return SignatureUtils.formatFingerprintByte((Byte)obj);
            case 14:
                return SignatureUtils.formatKeyByte((Byte)obj);
            case 15:
                return WechatAuthUtil.handleLoginError((String)obj);
            case 16:
                return XPopupUtils.dismissPopup((BasePopupView)obj);
            case 17:
                return AddAddressViewModel.onLoadingStateChanged((Boolean)obj);
            case 18:
                return AddAddressViewModel.onSaveLoadingStateChanged((Boolean)obj);
            case 19:
                return AddAddressViewModel.onAddLoadingStateChanged((Boolean)obj);
            case 20:
                return AddressListViewModel.ignoreLoadAddressListStart((Boolean)obj);
            case 21:
                return AddressListViewModel.ignoreDeleteAddressStart((Boolean)obj);
            case 22:
                return AddressListViewModel.ignoreSetDefaultAddressStart((Boolean)obj);
            case 23:
                return BadgeViewModel.ignoreLoadResult((Boolean)obj);
            case 24:
                return CertificateViewModel.onUploadLoadingChanged((Boolean)obj);
            case 25:
                return CertificateViewModel.onSubmitLoadingChanged((Boolean)obj);
            case 26:
                return CustomerMessagePagingViewModel.onNoOpResult((Boolean)obj);
            case 27:
                return EmergencyContactViewModel.onLoadContactListError((String)obj);
            case 28:
                return HomeMallViewModel.onHomeMessageLoadingChanged((Boolean)obj);
            // Any type outside 0 to 28, negative values included, ends here and needs a Boolean
            // argument.
            default:
                return HomeMallViewModel.onMarkReadLoadingChanged((Boolean)obj);
        }
    }
}
