/*
 * Routes a two-argument success callback into FriendPayInviteViewModel. Index 0 posts a
 * record-amount List and any other index posts an AppletConfigResponse, each with a String
 * message.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.payment.AppletConfigResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FriendPayInviteTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final FriendPayInviteViewModel viewModel;

    public FriendPayInviteTwoArgDispatcher(FriendPayInviteViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        FriendPayInviteViewModel viewModel = this.viewModel;
        // The first argument is cast inside each branch because its type depends on the index.
        // Passing a List when the default branch runs throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return FriendPayInviteViewModel.postFriendPayRecordAmount(viewModel, (List) data, (String) message);
            default:
                return FriendPayInviteViewModel.postInviteConfigResult(viewModel, (AppletConfigResponse) data, (String) message);
        }
    }
}
