/*
 * Ties a ReportActivity to four one-argument static callbacks, chosen by type, for image taps,
 * removals, uploaded-list changes and submit results.
 */
package com.alronor.emotionvalue.activity.report;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReportFunction implements Function1 {

    public final int type;
    public final ReportActivity activity;

    public ReportFunction(ReportActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Types 0 and 1 take an Integer, 2 a List and any other value a Boolean; an argument of
        // the wrong kind throws ClassCastException.
        switch (this.type) {
            case 0: return ReportActivity.onImageClick(this.activity, (Integer) value);
            case 1: return ReportActivity.removeImageAt(this.activity, (Integer) value);
            case 2: return ReportActivity.onUploadedImagesChanged(this.activity, (List) value);
            default: return ReportActivity.onSubmitResult(this.activity, (Boolean) value);
        }
    }
}
