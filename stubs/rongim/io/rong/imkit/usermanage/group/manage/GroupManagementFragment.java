/* Stand-in for Rong Cloud IM's UI kit (io.rong.imkit), which no registry serves: only the members this
 * project calls. The kit's own screens are not part of the chat replacement, so there is no screen for this
 * handler to act on. */
package io.rong.imkit.usermanage.group.manage;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;

public class GroupManagementFragment {
    public static void q(OnActionClickListener listener, Enum<?> action, Dialog dialog, View view) {
    }

    public static void c(GroupManagementFragment fragment, LinearLayout layout) {
    }
}
