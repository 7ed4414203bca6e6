/*
 * Stand-in for Tencent Cloud FaceVerify (com.tencent.cloud.huiyansdkface), which no registry serves:
 * only the members this project calls. The face capture is a device SDK that can't be had here, and
 * its licence check stays in force: the licence server is not reachable, so every login is refused.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    public static final String WBFaceErrorDomainLoginServer = "WBFaceErrorDomainLoginServer";

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "WbFaceError{domain=" + domain + ", code=" + code + ", desc=" + desc + ", reason=" + reason + "}";
    }
}
