/*
 * Wraps one of two EsignSDK steps that take a wake-up response and a face-verify callback, so the
 * step can be posted and run later: code 0 calls continueCloudFace, any other code
 * resumeCloudFace.
 */
package com.belretra.facesdk;

import com.belretra.facesdk.net.response.WakeUpResponse;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final EsignSDK sdk;
    public final WakeUpResponse response;
    public final EsignSDK.FaceVerifyCallback callback;

    public CallbackRunnable(EsignSDK sdk, WakeUpResponse response, EsignSDK.FaceVerifyCallback callback, int type) {
        this.type = type;
        this.sdk = sdk;
        this.response = response;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                EsignSDK.continueCloudFace(this.sdk, this.callback, this.response);
                return;
            // Every nonzero type reaches this branch.
            default:
                EsignSDK.resumeCloudFace(this.sdk, this.callback, this.response);
                return;
        }
    }
}
