/*
 * Routes each tap on the certification form to a static CertificateActivity handler picked by the
 * action code. The taps run from the two image upload areas through the contact relation pickers,
 * agreement and submit to the camera or gallery choice. The activity is passed explicitly with the
 * clicked view, so one listener class serves ten buttons while holding only the code and the
 * activity.
 */
package com.alronor.emotionvalue.activity.certificate;

import android.view.View;

/** Click listener that forwards to the {@link CertificateActivity} handler chosen by {@code action}. */
public final class CertificateClickListener implements View.OnClickListener {
    public final int action;
    public final CertificateActivity activity;

    public CertificateClickListener(CertificateActivity certificateActivity, int action) {
        this.action = action;
        this.activity = certificateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CertificateActivity certificateActivity = this.activity;
        switch (action) {
            case 0:
                CertificateActivity.onFrontUploadClicked(certificateActivity, view);
                return;
            case 1:
                CertificateActivity.onBackUploadClicked(certificateActivity, view);
                return;
            case 2:
                CertificateActivity.onContact1RelationClicked(certificateActivity, view);
                return;
            case 3:
                CertificateActivity.onContact2RelationClicked(certificateActivity, view);
                return;
            case 4:
                CertificateActivity.onAgreementClicked(certificateActivity, view);
                return;
            case 5:
                CertificateActivity.onSubmitClicked(certificateActivity, view);
                return;
            case 6:
                CertificateActivity.onCameraPickRequested(certificateActivity, view);
                return;
            case 7:
                CertificateActivity.onGalleryPickRequested(certificateActivity, view);
                return;
            // Codes 8 and 9 pair with codes 0 and 1, covering the front and back sides
            // respectively.
            case 8:
                CertificateActivity.onFrontUploadReenabled(certificateActivity, view);
                return;
            // Code 9 and any code outside 0 to 8 end here.
            default:
                CertificateActivity.onBackUploadReenabled(certificateActivity, view);
                return;
        }
    }
}
