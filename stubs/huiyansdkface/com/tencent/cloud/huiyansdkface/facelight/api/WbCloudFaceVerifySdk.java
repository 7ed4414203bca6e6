/*
 * Stand-in for Tencent Cloud FaceVerify (com.tencent.cloud.huiyansdkface), which no registry serves:
 * only the members this project calls. The face capture is a device SDK that can't be had here, and
 * its licence check stays in force: the licence server is not reachable, so every login is refused.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public final class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private boolean loggedIn;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        // The context is unused, and initSdk and initAdvSdk behave alike here: each reports
        // failure synchronously on the caller's thread.
        login(data, listener);
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data, listener);
    }

    /** The licence is checked by the licence server, which refuses every licence here. */
    private void login(Bundle data, WbCloudFaceVerifyLoginListener listener) {
        loggedIn = false;
        // A Bundle without the inputData entry, or one with a blank licence, changes only the
        // reason text; the outcome is the same failure.
        InputData input = data == null ? null : (InputData) data.getSerializable("inputData");
        String reason = input == null || input.licence == null || input.licence.isEmpty()
                ? "no licence" : "licence refused by the licence server";
        listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainLoginServer, "41001", "licence check failed", reason));
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // No capture screen opens and the result is a failure at once; because loggedIn is only
        // ever set to false, the result also carries the 41002 error.
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setSuccess(false);
        if (!loggedIn) {
            result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainLoginServer, "41002", "not logged in", "call initSdk first"));
        }
        listener.onFinish(result);
    }

    public void release() {
        loggedIn = false;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String licence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String licence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.licence = licence;
        }

        @Override
        public String toString() {
            return "InputData{faceId=" + faceId + ", agreementNo=" + agreementNo + ", appId=" + openApiAppId
                    + ", mode=" + verifyMode + "}";
        }
    }
}
