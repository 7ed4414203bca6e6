/*
 * Starts push initialization through the PushInitializer instance for the given context.
 */
package app.core;

import android.content.Context;

public abstract class PushBootstrap {
    public static void initPush(Context context) {
        PushInitializer.getInstance(context).start();
    }
}
