/*
 * Hosts the group mention screen. newIntent packs the conversation identifier and member role into
 * the intent extras, createFragment hands those extras to the kit fragment factory, and onCreate
 * places the resulting fragment in the activity's single container.
 */
package io.rong.imkit.usermanage.group.mention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.base.BaseActivity;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GroupMemberRole;

public class GroupMentionActivity extends BaseActivity {

    @NonNull
    public static Intent newIntent(
            @NonNull Context context,
            @NonNull ConversationIdentifier conversationIdentifier,
            @NonNull GroupMemberRole role) {
        Intent intent = new Intent(context, GroupMentionActivity.class);
        Bundle bundle = new Bundle();
        // These key strings must match what the fragment created by the factory reads, or it
        // receives no identifier or role.
        bundle.putParcelable("KEY_CONVERSATION_IDENTIFIER", conversationIdentifier);
        bundle.putSerializable("KEY_GROUP_MEMBER_ROLE", role);
        intent.putExtras(bundle);
        return intent;
    }

    @NonNull
    public Fragment createFragment() {
        // Falls back to an empty Bundle when the activity was started without extras, so the
        // factory never receives null.
        Bundle bundle =
                getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        return IMCenter.getKitFragmentFactory().newGroupMentionFragment(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_activity);

        // 替换容器中的 Fragment
        Fragment fragment = createFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops any pending back stack entry before the replace, and the replace is not added to
        // the back stack, so Back leaves the activity instead of revealing an earlier fragment.
        fragmentManager.popBackStack();
        fragmentManager
                .beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commit();
    }
}
