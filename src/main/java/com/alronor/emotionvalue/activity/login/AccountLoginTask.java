/*
 * Turns six AccountLoginActivity actions into Runnables that take no input; the type passed to the
 * constructor decides which static method run() invokes, each receiving only the captured
 * activity.
 */
package com.alronor.emotionvalue.activity.login;

public final class AccountLoginTask implements Runnable {
    public final AccountLoginActivity activity;
    // Selects which AccountLoginActivity callback run() forwards to.
    public final int type;

    public AccountLoginTask(AccountLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Since run() gets no arguments, the activity reference held in the field is the only
        // state, kept for the Runnable's whole life.
        switch (this.type) {
            case 0:
                AccountLoginActivity.goToMainAfterWechatLogin(this.activity);
                return;
            case 1:
                AccountLoginActivity.onOneLoginFallback(this.activity);
                return;
            case 2:
                AccountLoginActivity.goToMainAfterAlipayLogin(this.activity);
                return;
            case 3:
                AccountLoginActivity.runQueuedAction(this.activity);
                return;
            case 4:
                AccountLoginActivity.focusCodeInput(this.activity);
                return;
            // Every type other than 0 to 4 reaches goToMainAfterOneLogin.
            default:
                AccountLoginActivity.goToMainAfterOneLogin(this.activity);
                return;
        }
    }
}
