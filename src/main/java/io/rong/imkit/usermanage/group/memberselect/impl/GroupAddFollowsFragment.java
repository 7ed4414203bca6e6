/*
 * Confirming a member selection asks the view model to add group follows and reports the outcome
 * once its callback fires: the callback goes through onAddFollowsResult into showAddResult, which
 * shows a toast and closes the screen on success.
 */
package io.rong.imkit.usermanage.group.memberselect.impl;

import android.widget.Toast;

import androidx.annotation.NonNull;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionViewModel;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GroupMemberInfo;

import java.util.List;

public class GroupAddFollowsFragment extends GroupMemberSelectionFragment {

    public static void onAddFollowsResult(GroupAddFollowsFragment fragment, Boolean success) {
        fragment.showAddResult(success);
    }

    /**
     * The Boolean is unboxed in the ternary, so the callback must deliver a non-null value; on
     * failure the activity stays open so the selection can be confirmed again.
     */
    private void showAddResult(Boolean result) {
        ToastUtils.show(
                getLifecycleActivity(),
                getString(result ? R.string.rc_add_success : R.string.rc_add_failed),
                Toast.LENGTH_SHORT);
        if (result) {
            finishActivity();
        }
    }

    @Override
    public void handleConfirmSelection(
            @NonNull GroupMemberSelectionViewModel viewModel,
            ConversationIdentifier conversationIdentifier,
            List<GroupMemberInfo> selectedMemberList) {
        // The callback is routed through the static helper with this fragment, so the result
        // always lands on the instance that started the request.
        viewModel.addGroupFollows(success -> onAddFollowsResult(this, success));
    }
}
