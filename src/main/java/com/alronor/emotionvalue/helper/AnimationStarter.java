/*
 * Runnable that, when run, calls one of two cursor methods of the stored LoginAnimationHelper on
 * the stored view, picked by kind.
 */
package com.alronor.emotionvalue.helper;

import android.view.View;

public final class AnimationStarter implements Runnable {
    // 决定run时调用哪个目标方法
    public final int kind;
    public final LoginAnimationHelper helper;
    public final View view;

    public AnimationStarter(View view, LoginAnimationHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.helper.blinkCursorIfVisible(this.view);
                return;
            // Every kind other than 0, not just 1, runs fadeInCursor.
            default:
                this.helper.fadeInCursor(this.view);
                return;
        }
    }
}
