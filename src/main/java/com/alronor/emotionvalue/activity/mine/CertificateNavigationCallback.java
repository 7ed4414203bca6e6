/*
 * Wraps a no-argument Kotlin function so that invoking it runs one of two handlers, chosen by the
 * id fixed at construction, and returns that handler's result. The target is stored as
 * KeyEvent.Callback so it can be either a View or a badge activity.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CertificateNavigationCallback implements Function0 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final KeyEvent.Callback target;

    public CertificateNavigationCallback(KeyEvent.Callback callback, int i) {
        this.id = i;
        this.target = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        KeyEvent.Callback callback = this.target;
        // Id 0 needs a View target. Any other id needs a BadgeActivity, or the cast throws.
        switch (i) {
            case 0:
                return AccountSecurityActivity.onViewAction((View) callback);
            default:
                return BadgeActivity.onOpenCertificateRequested((BadgeActivity) callback);
        }
    }
}
