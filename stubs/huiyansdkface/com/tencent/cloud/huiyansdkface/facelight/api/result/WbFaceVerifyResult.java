/*
 * Stand-in for Tencent Cloud FaceVerify (com.tencent.cloud.huiyansdkface), which no registry serves:
 * only the members this project calls. The face capture is a device SDK that can't be had here, and
 * its licence check stays in force: the licence server is not reachable, so every login is refused.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private boolean success;
    private WbFaceError error;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "WbFaceVerifyResult{success=" + success + ", error=" + error + "}";
    }
}
