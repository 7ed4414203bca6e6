/*
 * One Kotlin function object serves both outcomes of a case-list request, and kind selects the
 * outcome.
 */
package app.ui.listener;

import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity;
import com.alronor.emotionvalue.bean.fraud.FraudCaseResponse;

import kotlin.jvm.functions.Function1;

public final class FraudCaseResultFunction implements Function1 {
    public final int kind;
    public final FraudCaseActivity activity;

    public FraudCaseResultFunction(FraudCaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a FraudCaseResponse. Any other value, such as 1, casts the argument to
        // Throwable, so a mismatched pairing fails with ClassCastException.
        switch (kind) {
            case 0:
                return FraudCaseActivity.handleCaseListResponse(activity, (FraudCaseResponse) obj);
            default:
                return FraudCaseActivity.handleCaseListError(activity, (Throwable) obj);
        }
    }
}
