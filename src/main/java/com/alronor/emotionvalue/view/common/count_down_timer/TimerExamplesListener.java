/*
 * Adapts GenericCountDownTimerExamples to both listener interfaces. On finish it restores the send
 * button's look, and on each tick it rewrites the two example TextViews with the seconds left, in
 * both cases by passing the held examples instance to its static helpers.
 */
package com.alronor.emotionvalue.view.common.count_down_timer;

public final class TimerExamplesListener implements GenericCountDownTimer.OnFinishListener, GenericCountDownTimer.OnTickListener {
    public final GenericCountDownTimerExamples examples;

    public TimerExamplesListener(GenericCountDownTimerExamples genericCountDownTimerExamples) {
        this.examples = genericCountDownTimerExamples;
    }

    @Override
    public final void onFinish() {
        GenericCountDownTimerExamples.showVerificationCodeUnsent(this.examples);
    }

    @Override
    public final void onTick(long millisUntilFinished, long secondsUntilFinished) {
        GenericCountDownTimerExamples.updateMultiTextViewsOnTick(this.examples, millisUntilFinished, secondsUntilFinished);
    }
}
