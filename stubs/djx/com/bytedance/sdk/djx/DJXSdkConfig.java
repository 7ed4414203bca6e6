/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    public IDJXPrivacyController privacyController;
    public IDJXRouter router;

    private DJXSdkConfig() {
    }

    /**
     * Setters ignore their flags, unlike the SDK's builder, which keeps them; build leaves
     * privacyController and router null.
     */
    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder isFoldDeviceFromOuter(boolean fromOuter) {
            return this;
        }

        public Builder isUseSdkInnerFoldDeviceMethod(boolean useInner) {
            return this;
        }

        public Builder isEnableFoldableScreenAdaptation(boolean enable) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
