/*
 * Adapts a two-argument callback onto EmergencyContactViewModel, choosing submit-success or
 * contact-list handling by a fixed case index. It always returns Unit, so it fits a Kotlin
 * function type whose result is ignored.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmergencyContactTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final EmergencyContactViewModel viewModel;

    public EmergencyContactTwoArgDispatcher(EmergencyContactViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        EmergencyContactViewModel viewModel = this.viewModel;
        // The casts sit inside each branch because the first argument's type differs: a String for
        // index 0 and a List for any other index. A mismatched value throws ClassCastException.
        switch (caseIndex) {
            case 0:
                viewModel.onSubmitSuccess((String) data, (String) message);
                return Unit.INSTANCE;
            default:
                viewModel.onContactListLoaded((List) data, (String) message);
                return Unit.INSTANCE;
        }
    }
}
