/*
 * Routes clicks from several views to LotteryResultDialog's static handlers. The index fixed at
 * construction selects which handler runs.
 */
package com.alronor.emotionvalue.dialog;

import android.view.View;

/**
 * Click listener that dispatches to one of the dialog's click handlers by index.
 */
public final class LotteryResultClickListener implements View.OnClickListener {
    public final int index;
    public final LotteryResultDialog dialog;

    public LotteryResultClickListener(LotteryResultDialog lotteryResultDialog, int i) {
        this.index = i;
        this.dialog = lotteryResultDialog;
    }

    @Override
    public final void onClick(View it) {
        // The mapping is not in order: 0 runs onSecondClick, 1 runs onFirstClick and 2 runs
        // onFourthClick. Every other value, including 3 or a negative number, runs onThirdClick.
        switch (this.index) {
            case 0:
                LotteryResultDialog.onSecondClick(this.dialog, it);
                return;
            case 1:
                LotteryResultDialog.onFirstClick(this.dialog, it);
                return;
            case 2:
                LotteryResultDialog.onFourthClick(this.dialog, it);
                return;
            default:
                LotteryResultDialog.onThirdClick(this.dialog, it);
                return;
        }
    }
}
