/*
 * Forwards view clicks on the about-us screen to one of four static AboutUsActivity handlers,
 * chosen by the kind number passed in when the listener is built.
 */
package com.alronor.emotionvalue.activity.setting;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.kind = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the query link, 1 is check update and 2 is company info. Every other value
        // falls through to onSettingItemClicked, so an out-of-range kind still runs a handler.
        switch (this.kind) {
            case 0:
                AboutUsActivity.onQueryLinkClicked(this.activity, view);
                return;
            case 1:
                AboutUsActivity.onCheckUpdateClicked(this.activity, view);
                return;
            case 2:
                AboutUsActivity.onCompanyInfoClicked(this.activity, view);
                return;
            default:
                AboutUsActivity.onSettingItemClicked(this.activity, view);
                return;
        }
    }
}
