/*
 * Receives a cloud face-verification result from the Tencent huiyan SDK and passes it, together
 * with the stored SDK and callback, to one of two static handlers: code 0 goes to the
 * first-verification handler and any other code to the second-verification handler.
 */
package com.belretra.facesdk;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public final class FaceVerifyListener implements WbCloudFaceVerifyResultListener {
    public final int type;
    public final EsignSDK sdk;
    public final EsignSDK.FaceVerifyCallback callback;

    public FaceVerifyListener(EsignSDK sdk, EsignSDK.FaceVerifyCallback callback, int type) {
        this.type = type;
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override // com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
    public final void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
        switch (this.type) {
            case 0:
                EsignSDK$openCloudFaceService$2$1.handleVerifyResult(this.sdk, this.callback, wbFaceVerifyResult);
                return;
            // Every nonzero type reaches this branch, so only code 0 selects the first handler.
            default:
                EsignSDK$openCloudFaceService$2$2.handleSecondVerifyResult(this.sdk, this.callback, wbFaceVerifyResult);
                return;
        }
    }
}
