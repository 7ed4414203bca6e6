/*
 * Forwards clicks on the repayment test screen to RepaymentActivity's back handler or its
 * confirm-repay handler.
 */
package com.alronor.emotionvalue.activity.test;

import android.view.View;

public final class RepaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final RepaymentActivity activity;

    public RepaymentClickListener(RepaymentActivity repaymentActivity, int i) {
        this.kind = i;
        this.activity = repaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onBackClick. Every other value, including a mistaken one, triggers
        // onConfirmRepayClick.
        switch (this.kind) {
            case 0:
                this.activity.onBackClick(view);
                return;
            default:
                this.activity.onConfirmRepayClick(view);
                return;
        }
    }
}
