/*
 * Exposes two FraudListActivity result handlers as one two-argument Kotlin function selected by
 * mode. Mode 0 reads the arguments as a list and a string for loaded images, while other modes
 * read both as strings for a loaded notice.
 */
package com.alronor.emotionvalue.activity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FraudListPairFunction implements Function2 {
    public final FraudListActivity activity;
    public final int mode;

    public FraudListPairFunction(FraudListActivity fraudListActivity, int i) {
        this.mode = i;
        this.activity = fraudListActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return FraudListActivity.onImagesLoaded(this.activity, (List) obj, (String) obj2);
            default:
                return FraudListActivity.onNoticeLoaded(this.activity, (String) obj, (String) obj2);
        }
    }
}
