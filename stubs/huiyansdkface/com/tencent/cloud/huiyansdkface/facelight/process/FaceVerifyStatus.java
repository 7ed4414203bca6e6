/*
 * Stand-in for Tencent Cloud FaceVerify (com.tencent.cloud.huiyansdkface), which no registry serves:
 * only the members this project calls. The face capture is a device SDK that can't be had here, and
 * its licence check stays in force: the licence server is not reachable, so every login is refused.
 */
package com.tencent.cloud.huiyansdkface.facelight.process;

public final class FaceVerifyStatus {
    private FaceVerifyStatus() {
    }

    public enum Mode {
        GRADE
    }
}
