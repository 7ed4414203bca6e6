/*
 * Maps four SmsLoginActivity click handlers onto one View.OnClickListener class; onClick calls the
 * handler the type picks and passes it the activity and the clicked view.
 */
package com.alronor.emotionvalue.activity.login;

import android.view.View;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final SmsLoginActivity activity;
    // Selects which SmsLoginActivity click handler onClick() forwards to.
    public final int type;

    public SmsLoginClickListener(SmsLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                SmsLoginActivity.onGetCodeClick(this.activity, it);
                return;
            case 1:
                SmsLoginActivity.onAlipayClick(this.activity, it);
                return;
            case 2:
                SmsLoginActivity.onWechatClick(this.activity, it);
                return;
            // Any type other than 0, 1 or 2 becomes a resend click.
            default:
                SmsLoginActivity.onResendClick(this.activity, it);
                return;
        }
    }
}
