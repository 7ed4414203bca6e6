/*
 * Shared touch listener for two activities, holding no activity reference. Case 0 delegates to
 * ApplyBusinessActivity and any other case to BrandEntryActivity.
 */
package com.alronor.emotionvalue.activity;

import android.view.MotionEvent;
import android.view.View;

public final class DualActivityTouchListener implements View.OnTouchListener {
    public final int caseId;

    public DualActivityTouchListener(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int caseId = this.caseId;
        // Returning true tells Android the event was consumed, so the handler's result decides
        // whether the touched view still receives it.
        return caseId != 0 ? BrandEntryActivity.isMoveTouch(view, motionEvent) : ApplyBusinessActivity.isMoveEvent(view, motionEvent);
    }
}
