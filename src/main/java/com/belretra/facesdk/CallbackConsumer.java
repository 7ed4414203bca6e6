/*
 * Adapts an RxJava Consumer to one of four static EsignSDK handlers, picked by an integer code: 0
 * wake-up error, 1 wake-up success, 2 face-verify error, anything else init error. The emitted
 * value is cast to Throwable on every code except 1, where it must be a WakeUpResponse.
 */
package com.belretra.facesdk;

import com.belretra.facesdk.net.response.WakeUpResponse;

import io.reactivex.functions.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int type;
    public final EsignSDK sdk;
    public final Object callback;

    /**
     * This shorter constructor always fixes code 1, the wake-up success path.
     */
    public CallbackConsumer(EsignSDK sdk, EsignSDK.FaceVerifyCallback callback) {
        this.type = 1;
        this.sdk = sdk;
        this.callback = callback;
    }

    public CallbackConsumer(Object callback, EsignSDK sdk, int type) {
        this.type = type;
        this.callback = callback;
        this.sdk = sdk;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                EsignSDK.onWakeUpError((EsignSDK.FaceVerifyCallback) this.callback, this.sdk, (Throwable) obj);
                return;
            case 1:
                EsignSDK.onWakeUpSuccess(this.sdk, (EsignSDK.FaceVerifyCallback) this.callback, (WakeUpResponse) obj);
                return;
            case 2:
                EsignSDK.onFaceVerifyError((EsignSDK.FaceVerifyCallback) this.callback, this.sdk, (Throwable) obj);
                return;
            // Any code outside 0 to 2 treats the callback as an InitCallback, so a
            // FaceVerifyCallback passed with such a code fails the cast.
            default:
                EsignSDK.onInitSdkError((EsignSDK.InitCallback) this.callback, this.sdk, (Throwable) obj);
                return;
        }
    }
}
