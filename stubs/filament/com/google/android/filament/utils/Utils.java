/*
 * Stand-in for Filament's Utils (com.google.android.filament.utils), which no registry serves: only the
 * member the project calls. The real one loads the renderer's native libraries; the stand-in renderer
 * (ModelViewer) has none to load.
 */
package com.google.android.filament.utils;

public final class Utils {

    private Utils() {
    }

    public static void init() {
    }
}
