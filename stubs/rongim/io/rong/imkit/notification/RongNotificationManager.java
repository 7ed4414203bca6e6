/* Stand-in for Rong Cloud IM's UI kit (io.rong.imkit), which no registry serves: only the members this
 * project calls. The kit's own screens are not part of the chat replacement, so there is no screen for this
 * handler to act on. */
package io.rong.imkit.notification;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongNotificationManager {
    public static void c(RongNotificationManager manager, Group group) {
    }

    public static void b(RongNotificationManager manager, UserInfo userInfo) {
    }

    public static void d(RongNotificationManager manager, Message message) {
    }
}
