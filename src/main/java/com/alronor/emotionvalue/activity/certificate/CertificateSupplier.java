/*
 * Wraps no-argument CertificateActivity callbacks for the contact name and phone fields and an OCR
 * retry as a Kotlin Function0. The action code picks the handler, and the handler's result is
 * returned as is.
 */
package com.alronor.emotionvalue.activity.certificate;

import kotlin.jvm.functions.Function0;

/** No-argument callback that forwards to the {@link CertificateActivity} handler chosen by {@code action}. */
public final class CertificateSupplier implements Function0 {
    public final int action;
    public final CertificateActivity activity;

    public CertificateSupplier(CertificateActivity certificateActivity, int action) {
        this.action = action;
        this.activity = certificateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        CertificateActivity certificateActivity = this.activity;
        switch (action) {
            case 0:
                return CertificateActivity.onContact2PhoneChanged(certificateActivity);
            case 1:
                return CertificateActivity.onContact1NameChanged(certificateActivity);
            case 2:
                return CertificateActivity.onContact1PhoneChanged(certificateActivity);
            case 3:
                return CertificateActivity.onContact2NameChanged(certificateActivity);
            // Codes 4 and up, and negatives, retry OCR. Codes 0 to 3 are not in field order: 0 is
            // the second contact's phone and 1 the first contact's name.
            default:
                return CertificateActivity.onOcrRetry(certificateActivity);
        }
    }
}
