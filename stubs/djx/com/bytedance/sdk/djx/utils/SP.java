/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.utils;

/**
 * The SDK's own settings. The stand-in has no settings page (such as the teen-mode switch), so
 * nothing is ever stored and every key reads its default.
 */
public final class SP {
    private static final SP TEEN_MODE = new SP();

    private SP() {
    }

    public static SP teenMode() {
        return TEEN_MODE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}
