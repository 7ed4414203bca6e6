/*
 * Runnable bound to an activity whose kind selects the action: 0 prompts for notification
 * permission if the activity is alive, 1 shows the push settings guide, and any other value logs
 * out and finishes pages; YqlIntentUtils.loginOut posts kind 2 after a delay.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;

// 根据 kind 分派到对应的处理方法
public final class ThreeCaseRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ThreeCaseRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:NotificationPermissionHelper.promptIfAlive(activity);
            break;
            case 1: OppoPushSettingsHelper.showGuideIfActive(activity);
            break;
            default:
                YqlIntentUtils.loginOutAndFinishAll(activity);
        }
    }
}
