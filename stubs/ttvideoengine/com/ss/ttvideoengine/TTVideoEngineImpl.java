/* Stand-in for ByteDance's TTVideoEngine (com.ss.ttvideoengine), a video engine that no registry serves and
 * that is not rebuilt: only the members this project calls. There is no engine for them to act on. */
package com.ss.ttvideoengine;

import android.view.Surface;

public class TTVideoEngineImpl {
    public static void k(TTVideoEngineImpl engine, SubDesInfoModelProvider provider) {
    }

    public static void j(TTVideoEngineImpl engine, Surface surface) {
    }
}
