/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib.model;

/** Options handed to RongCoreClient.init; the stand-in has no data centre or push service to choose. */
public class InitOption {

    public enum AreaCode {
        BJ
    }

    private final AreaCode areaCode;
    private final boolean enablePush;

    private InitOption(AreaCode areaCode, boolean enablePush) {
        this.areaCode = areaCode;
        this.enablePush = enablePush;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.BJ;
        private boolean enablePush;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public InitOption build() {
            return new InitOption(areaCode, enablePush);
        }
    }
}
