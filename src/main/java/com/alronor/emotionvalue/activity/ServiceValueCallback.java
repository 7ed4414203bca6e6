/*
 * Implements WebView's string ValueCallback and forwards each value to one of two static
 * CustomerServiceActivity handlers: mode 0 goes to the inject result and other modes to the verify
 * result.
 */
package com.alronor.emotionvalue.activity;

import android.webkit.ValueCallback;

public final class ServiceValueCallback implements ValueCallback<String> {
    public final int mode;

    public ServiceValueCallback(int i) {
        this.mode = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String str) {
        switch (this.mode) {
            case 0:
                CustomerServiceActivity.onInjectResult(str);
                return;
            default:
                CustomerServiceActivity.onVerifyResult(str);
                return;
        }
    }
}
