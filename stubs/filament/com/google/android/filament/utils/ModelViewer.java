/*
 * Stand-in for Filament's ModelViewer (com.google.android.filament.utils), which no registry serves: only
 * the members the project calls. Filament is a renderer and is not rebuilt here: this viewer draws nothing
 * on its SurfaceView, and the models, frames and gestures handed to it are taken and dropped.
 */
package com.google.android.filament.utils;

import android.view.MotionEvent;
import android.view.SurfaceView;

import java.nio.Buffer;

public class ModelViewer {

    public ModelViewer(SurfaceView surfaceView) {
    }

    /** Takes the bytes of a .glb file as the model to show. */
    public void loadModelGlb(Buffer buffer) {
    }

    public void destroyModel() {
    }

    public void render(long frameTimeNanos) {
    }

    public void onTouchEvent(MotionEvent event) {
    }
}
