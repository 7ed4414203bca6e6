/*
 * Lets one lifecycle Observer class serve several screens by routing each change to a static
 * handler chosen by selector. Each instance fixes the handler, the object it acts on and one extra
 * argument. onChanged passes the emitted value along with those two: a loading flag for the base
 * activity, a group member info for the user profile, or a list for the four group member screens.
 */
package com.alronor.emotionvalue.base;

import androidx.lifecycle.Observer;

import io.rong.imkit.usermanage.component.ContactListComponent;
import io.rong.imkit.usermanage.friend.user.profile.UserProfileFragment;
import io.rong.imkit.usermanage.friend.user.profile.UserProfileViewModel;
import io.rong.imkit.usermanage.group.add.AddGroupMembersFragment;
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment;
import io.rong.imkit.usermanage.group.mention.GroupMentionFragment;
import io.rong.imkit.usermanage.group.remove.RemoveGroupMembersFragment;
import io.rong.imlib.model.GroupMemberInfo;

import java.util.List;

/**
 * Observer that forwards each change to the handler picked by {@code selector}.
 */
public final class SwitchObserver implements Observer {

    /**
     * Second argument handed to the chosen handler: a String for selector 0, a
     * UserProfileViewModel for 1, and a ContactListComponent for every other selector.
     */
    public final Object arg;
    public final Object target;
    public final int selector;

    public SwitchObserver(int selector, Object target, Object arg) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The emitted value is cast to Boolean for 0, GroupMemberInfo for 1 and List otherwise, and a
     * mismatch throws ClassCastException. Selectors outside 0–4 all reach the last branch, so 8
     * behaves like 5.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                BaseActivity.onLoadingChanged((BaseActivity) target, (String) arg, (Boolean) value);
                break;
            case 1:
                UserProfileFragment.b((UserProfileFragment) target, (UserProfileViewModel) arg, (GroupMemberInfo) value);
                break;
            case 2:
                AddGroupMembersFragment.b((AddGroupMembersFragment) target, (ContactListComponent) arg, (List) value);
                break;
            case 3:
                GroupMemberSelectionFragment.e((GroupMemberSelectionFragment) target, (ContactListComponent) arg, (List) value);
                break;
            case 4:
                GroupMentionFragment.g((GroupMentionFragment) target, (ContactListComponent) arg, (List) value);
                break;
            default:
                RemoveGroupMembersFragment.h((RemoveGroupMembersFragment) target, (ContactListComponent) arg, (List) value);
                break;
        }
    }
}
