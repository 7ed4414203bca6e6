/*
 * Serves as one View.OnClickListener class for seven AccountLoginActivity click handlers; the type
 * given at construction picks the handler, and onClick passes it the activity together with the
 * clicked view.
 */
package com.alronor.emotionvalue.activity.login;

import android.view.View;

public final class AccountLoginClickListener implements View.OnClickListener {
    public final AccountLoginActivity activity;
    // Selects which AccountLoginActivity click handler onClick() forwards to.
    public final int type;

    public AccountLoginClickListener(AccountLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Types 0 to 5 map one-to-one onto handlers, and the clicked view is forwarded as is, so
        // each handler receives exactly the view that was tapped.
        switch (this.type) {
            case 0:
                AccountLoginActivity.onAlipayOtherClick(this.activity, it);
                return;
            case 1:
                AccountLoginActivity.onWechatOtherClick(this.activity, it);
                return;
            case 2:
                AccountLoginActivity.onSmsLoginClick(this.activity, it);
                return;
            case 3:
                AccountLoginActivity.onGetCodeClick(this.activity, it);
                return;
            case 4:
                AccountLoginActivity.onAlipayLoginClick(this.activity, it);
                return;
            case 5:
                AccountLoginActivity.onWechatLoginClick(this.activity, it);
                return;
            // Any type not in 0 to 5 falls through to onResendCodeClick, so an unexpected type
            // becomes a resend click rather than an error.
            default:
                AccountLoginActivity.onResendCodeClick(this.activity, it);
                return;
        }
    }
}
