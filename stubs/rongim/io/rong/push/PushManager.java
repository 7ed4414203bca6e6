/* Stand-in for Rong Cloud IM's push client (io.rong.push), which no registry serves: only the members this
 * project calls. There is no push server, so there is nothing to register with. */
package io.rong.push;

import android.content.Context;

public class PushManager {
    public static void a(PushManager manager, Context context) {
    }
}
