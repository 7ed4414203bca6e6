/*
 * Serves as the success callback for two requests on the credit evaluation screen. Code 0 handles
 * a credit query response and any other code handles a certification response, each with its
 * accompanying message string.
 */
package com.alronor.emotionvalue.activity.certificate;

import com.alronor.emotionvalue.bean.certificate.CertificationResponse;
import com.alronor.emotionvalue.bean.user.UserCreditResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Success callback that forwards to the {@link CreditEvaluationActivity} handler chosen by {@code action}. */
public final class CreditEvaluationResultHandler implements Function2 {
    public final int action;
    public final CreditEvaluationActivity activity;

    public CreditEvaluationResultHandler(CreditEvaluationActivity creditEvaluationActivity, int action) {
        this.action = action;
        this.activity = creditEvaluationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object response, Object message) {
        int action = this.action;
        CreditEvaluationActivity creditEvaluationActivity = this.activity;
        switch (action) {
            case 0:
                creditEvaluationActivity.onCreditQuerySuccess((UserCreditResponse) response, (String) message);
                return Unit.INSTANCE;
            default:
                creditEvaluationActivity.onCertificationSuccess((CertificationResponse) response, (String) message);
                return Unit.INSTANCE;
        }
    }
}
