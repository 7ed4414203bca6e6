/*
 * Adapts certification screen callbacks that take one value, such as image paths, form text and
 * flags, into a Kotlin Function1 whose action code picks the CertificateActivity handler. Whatever
 * the static handler returns becomes the function result.
 */
package com.alronor.emotionvalue.activity.certificate;

import kotlin.jvm.functions.Function1;

/** One-argument callback that forwards to the {@link CertificateActivity} handler chosen by {@code action}. */
public final class CertificateActionHandler implements Function1 {
    public final int action;
    public final CertificateActivity activity;

    public CertificateActionHandler(CertificateActivity certificateActivity, int action) {
        this.action = action;
        this.activity = certificateActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int action = this.action;
        CertificateActivity certificateActivity = this.activity;
        switch (action) {
            case 0:
                return CertificateActivity.onFrontImageChanged(certificateActivity, (String) value);
            case 1:
                return CertificateActivity.onOcrFailed(certificateActivity, (Boolean) value);
            case 2:
                return CertificateActivity.onBackImageChanged(certificateActivity, (String) value);
            case 3:
                return CertificateActivity.onUserNameChanged(certificateActivity, (String) value);
            case 4:
                return CertificateActivity.onIdCardNoChanged(certificateActivity, (String) value);
            case 5:
                return CertificateActivity.onLimitDateChanged(certificateActivity, (String) value);
            case 6:
                return CertificateActivity.onContact1RelationChanged(certificateActivity, (String) value);
            case 7:
                return CertificateActivity.onContact2RelationChanged(certificateActivity, (String) value);
            case 8:
                return CertificateActivity.onSubmitEnabledChanged(certificateActivity, (Boolean) value);
            // The default covers 9 and every code outside 0 to 8.
            default:
                return CertificateActivity.onUploadLockChanged(certificateActivity, (Boolean) value);
        }
    }
}
