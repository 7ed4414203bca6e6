/*
 * Serves as one View.OnClickListener class for two dialog screens, a permission request and
 * several group-management fragments. Each instance captures three Object values plus a type, and
 * onClick casts them to what the chosen handler takes. Two constructors fix the type and place the
 * values where their case reads them; a third takes all four directly. Cases 3 to 9 also pass the
 * clicked view on, while cases 0 to 2 ignore it.
 */
package com.alronor.emotionvalue.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.alronor.emotionvalue.dialog.ProductSpecDialog;
import com.alronor.emotionvalue.utils.DataUtil;

import io.rong.imkit.usermanage.group.follows.GroupFollowsFragment;
import io.rong.imkit.usermanage.group.follows.GroupFollowsViewModel;
import io.rong.imkit.usermanage.group.manage.GroupManagementFragment;
import io.rong.imkit.usermanage.group.managerlist.GroupManagerListFragment;
import io.rong.imkit.usermanage.group.managerlist.GroupManagerListViewModel;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionViewModel;
import io.rong.imkit.usermanage.group.name.GroupNameFragment;
import io.rong.imkit.usermanage.group.name.GroupNameViewModel;
import io.rong.imkit.usermanage.group.notice.GroupNoticeFragment;
import io.rong.imkit.usermanage.group.notice.GroupNoticeViewModel;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GroupInfo;

import java.util.List;

public final class GroupAndDialogClickListener implements View.OnClickListener {
    /**
     * The fields are untyped, so a mismatch between type and captured values surfaces only as a
     * ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which click handler onClick() forwards to and how the captured values are cast.
    public final int type;

    /**
     * Fixes type 1: the two inputs go to first and third and the activity to second, where case 1
     * reads them, so onConfirmClick receives the first input, then the second.
     */
    public GroupAndDialogClickListener(EditText firstInput, EditText secondInput, BindPhoneDialogActivity activity) {
        this.type = 1;
        this.first = firstInput;
        this.third = secondInput;
        this.second = activity;
    }

    @Override
    public final void onClick(View view) {
        // In cases 0 and 1, second must be a BindPhoneDialogActivity, and the handler is an
        // instance method on it.
        switch (this.type) {
            case 0:
                ((BindPhoneDialogActivity) this.second).onGetCodeClick((EditText) this.first, (TextView) this.third);
                return;
            case 1:
                ((BindPhoneDialogActivity) this.second).onConfirmClick((EditText) this.first, (EditText) this.third);
                return;
            // Case 2 calls the dialog held in first with the TextView from third and the ChipGroup
            // from second.
            case 2:
                ((ProductSpecDialog) this.first).onOptionChipClicked((TextView) this.third, (ChipGroup) this.second);
                return;
            // Case 3 needs an int array in first, an Activity in second and a List in third.
            case 3:
                DataUtil.requestPermissionsOnClick((int[]) this.first, (Activity) this.second, (List) this.third, view);
                return;
            // Cases 4 to 9 pass the three captured values in field order, plus the view, to static
            // methods of the group fragments; case 5 casts second only to Enum and third to
            // Dialog.
            case 4:
                GroupFollowsFragment.b((GroupFollowsFragment) this.first, (GroupFollowsViewModel) this.second, (ConversationIdentifier) this.third, view);
                return;
            case 5:
                GroupManagementFragment.q((OnActionClickListener) this.first, (Enum) this.second, (Dialog) this.third, view);
                return;
            case 6:
                GroupManagerListFragment.c((GroupManagerListFragment) this.first, (GroupManagerListViewModel) this.second, (ConversationIdentifier) this.third, view);
                return;
            case 7:
                GroupMemberSelectionFragment.d((GroupMemberSelectionFragment) this.first, (GroupMemberSelectionViewModel) this.second, (ConversationIdentifier) this.third, view);
                return;
            case 8:
                GroupNameFragment.b((GroupNameFragment) this.first, (GroupInfo) this.second, (GroupNameViewModel) this.third, view);
                return;
            // Types 9 and above, and any negative type, end here.
            default:
                GroupNoticeFragment.c((GroupNoticeFragment) this.first, (GroupInfo) this.second, (GroupNoticeViewModel) this.third, view);
                return;
        }
    }

    /**
     * Fixes type 2, putting the dialog in first, the ChipGroup in second and the TextView in
     * third, matching what case 2 reads.
     */
    public GroupAndDialogClickListener(TextView textView, ProductSpecDialog dialog, ChipGroup chipGroup) {
        this.type = 2;
        this.third = textView;
        this.first = dialog;
        this.second = chipGroup;
    }

    /**
     * General form for any type, including 0 and 3 to 9, which have no dedicated constructor; its
     * parameters run first, second, type, third, so type sits between the values.
     */
    public GroupAndDialogClickListener(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
