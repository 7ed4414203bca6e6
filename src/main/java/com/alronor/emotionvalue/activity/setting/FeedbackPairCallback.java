/*
 * Adapts three FeedbackActivity handlers to a Kotlin two-argument function; each handler receives
 * a payload plus a String.
 */
package com.alronor.emotionvalue.activity.setting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackPairCallback implements Function2 {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackPairCallback(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 and the default cast the payload to a raw List. Kind 1 passes it on uncast, which
        // leaves the type of the submit result to onFeedbackSubmitted.
        switch (this.kind) {
            case 0:
                this.activity.onTypeListLoaded(this.activity, (List) obj, (String) obj2);
                return Unit.INSTANCE;
            case 1:
                this.activity.onFeedbackSubmitted(this.activity, obj, (String) obj2);
                return Unit.INSTANCE;
            default:
                this.activity.onShopListLoaded(this.activity, (List) obj, (String) obj2);
                return Unit.INSTANCE;
        }
    }
}
