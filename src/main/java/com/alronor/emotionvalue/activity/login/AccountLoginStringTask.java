/*
 * Holds three strings captured at construction in a Runnable that, when run, hands them in the
 * same order to one of two static AccountLoginActivity methods selected by type, so the call can
 * happen later on whatever executes the Runnable.
 */
package com.alronor.emotionvalue.activity.login;

public final class AccountLoginStringTask implements Runnable {
    public final AccountLoginActivity activity;
    /**
     * The three strings are fixed at construction; run() passes them on without checking, null
     * included.
     */
    public final String first;
    public final String second;
    public final String third;
    // Selects which AccountLoginActivity callback run() forwards to.
    public final int type;

    public AccountLoginStringTask(AccountLoginActivity activity, String first, String second, String third, int type) {
        this.type = type;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AccountLoginActivity.openBindPhoneAlipay(this.activity, this.first, this.second, this.third);
                return;
            // Type 0 selects the Alipay variant; every other value selects the Wechat one.
            default:
                AccountLoginActivity.openBindPhoneWechat(this.activity, this.first, this.second, this.third);
                return;
        }
    }
}
