/*
 * Sends a String error message to one of two FriendPayInviteViewModel static handlers, chosen by
 * the stored case index, and returns the handler's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class FriendPayInviteOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final FriendPayInviteViewModel viewModel;

    public FriendPayInviteOneArgDispatcher(FriendPayInviteViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        FriendPayInviteViewModel viewModel = this.viewModel;
        // The cast comes before the switch because both branches expect a String. A null value
        // passes the cast unchanged.
        String message = (String) value;
        switch (caseIndex) {
            case 0:
                return FriendPayInviteViewModel.postFriendPayRecordError(viewModel, message);
            default:
                return FriendPayInviteViewModel.postInviteError(viewModel, message);
        }
    }
}
