/*
 * Wraps five SmsLoginActivity actions as Runnables; run() calls the static method chosen by the
 * constructor's type, passing only the captured activity, so the action can be handed to anything
 * that executes a Runnable.
 */
package com.alronor.emotionvalue.activity.login;

public final class SmsLoginTask implements Runnable {
    public final SmsLoginActivity activity;
    // Selects which SmsLoginActivity callback run() forwards to.
    public final int type;

    public SmsLoginTask(SmsLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SmsLoginActivity.openMainAfterAlipay(this.activity);
                return;
            case 1:
                SmsLoginActivity.openMainAfterWechat(this.activity);
                return;
            case 2:
                SmsLoginActivity.runQueuedAction(this.activity);
                return;
            case 3:
                SmsLoginActivity.focusCodeInput(this.activity);
                return;
            // Any type outside 0 to 3 reaches openMainAfterLogin.
            default:
                SmsLoginActivity.openMainAfterLogin(this.activity);
                return;
        }
    }
}
