/*
 * Serves as both a DJX SDK start listener and a tick, finish and start listener for
 * GenericCountDownTimer, so one object can be handed to either. The constructor's kind chooses
 * which GenericCountDownTimerExamples handler each tick or finish reaches. Start completion always
 * goes to DJXHolder.handleStartComplete, and onStart always goes to onExampleStart, whatever the
 * kind.
 */
package com.alronor.emotionvalue.short_play.utils;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.alronor.emotionvalue.view.common.count_down_timer.GenericCountDownTimer;
import com.alronor.emotionvalue.view.common.count_down_timer.GenericCountDownTimerExamples;

public final class CountDownCallback implements DJXSdk.StartListener,
        GenericCountDownTimer.OnTickListener,
        GenericCountDownTimer.OnFinishListener,
        GenericCountDownTimer.OnStartListener {

    public final int kind;

    public CountDownCallback(int k) {
        this.kind = k;
    }

    @Override
    public void onFinish() {
        // Kind 2 routes to the primary finish handler and kind 6 to the secondary one. Every other
        // kind, including the tick kinds 1, 3 and 5, falls through to the default handler.
        switch (this.kind) {
            case 2:
                GenericCountDownTimerExamples.onPrimaryFinish();
                return;
            case 6:
                GenericCountDownTimerExamples.onSecondaryFinish();
                return;
            default:
                GenericCountDownTimerExamples.onDefaultFinish();
        }
    }

    @Override
    public void onStart() {
        GenericCountDownTimerExamples.onExampleStart();
    }

    @Override
    public void onStartComplete(boolean z, String s, DJXError djxError) {
        DJXHolder.handleStartComplete(z, s, djxError);
    }

    @Override
    public void onTick(long j, long j2) {
        // Ticks use a different set of kinds than onFinish, so kind 2 or 6 ticks through
        // onDefaultTick. Both arguments are passed through unchanged.
        switch (this.kind) {
            case 1:
                GenericCountDownTimerExamples.onPrimaryTick(j, j2);
                return;
            case 3:
                GenericCountDownTimerExamples.onSecondaryTick(j, j2);
                return;
            case 5:
                GenericCountDownTimerExamples.onTertiaryTick(j, j2);
                return;
            default:
                GenericCountDownTimerExamples.onDefaultTick(j, j2);
        }
    }
}
