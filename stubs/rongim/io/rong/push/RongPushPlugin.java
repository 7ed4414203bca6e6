/* Stand-in for Rong Cloud push (io.rong.push), which no registry serves: only the members this project calls. */
package io.rong.push;

import android.content.Context;

/** Registers the vendor push channels; the stand-in has no push server, so there is nothing to register. */
public class RongPushPlugin {

    public static void init(Context context) {
    }
}
