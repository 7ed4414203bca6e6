/*
 * Routes single-argument callbacks to ReportViewModel's submit error, upload response and upload
 * failure methods by a fixed case index, and returns Unit each time.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.base.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final ReportViewModel viewModel;

    public ReportOneArgDispatcher(ReportViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        ReportViewModel viewModel = this.viewModel;
        // The argument type differs per branch: a String at 0, a BaseResponse at 1, and a
        // Throwable for the default. An upload failure therefore arrives as the exception object
        // rather than a message.
        switch (caseIndex) {
            case 0:
                viewModel.onSubmitError((String) value);
                return Unit.INSTANCE;
            case 1:
                viewModel.onUploadResponse((BaseResponse) value);
                return Unit.INSTANCE;
            default:
                viewModel.onUploadFailure((Throwable) value);
                return Unit.INSTANCE;
        }
    }
}
