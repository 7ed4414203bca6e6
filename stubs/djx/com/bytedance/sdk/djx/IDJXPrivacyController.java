/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
