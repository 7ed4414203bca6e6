/*
 * Kotlin no-argument function that holds an activity and returns the result of one helper chosen
 * by kind: 0 confirms opening notification settings, 1 runs
 * OppoPushSettingsHelper.openAppSettingsAction, and any other value sends a push test through
 * PushDebugHelper.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

// 根据 kind 分派到对应的处理方法
public final class ThreeCaseFunction0 implements Function0 {
    public final int kind;
    public final Activity activity;

    public ThreeCaseFunction0(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:return NotificationPermissionHelper.onConfirmOpenSettings(activity);
            case 1:return OppoPushSettingsHelper.openAppSettingsAction(activity);
            default:return PushDebugHelper.onSendTestClick(activity);
        }
    }
}
