/*
 * Adapts ModelLoader's two static touch handlers to View.OnTouchListener. caseId 0 uses
 * onPrimaryTouch and any other id uses onSecondaryTouch. The handler's boolean is returned as it
 * is, so the handler alone decides whether the event counts as consumed.
 */
package com.alronor.emotionvalue.activity.model3d;

import android.view.MotionEvent;
import android.view.View;

public final class ModelLoaderTouchListener implements View.OnTouchListener {
    public final int caseId;
    public final ModelLoader modelLoader;

    public ModelLoaderTouchListener(ModelLoader modelLoader, int caseId) {
        this.caseId = caseId;
        this.modelLoader = modelLoader;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (caseId) {
            case 0:
                return ModelLoader.onPrimaryTouch(modelLoader, view, motionEvent);
            default:
                return ModelLoader.onSecondaryTouch(modelLoader, view, motionEvent);
        }
    }
}
