/*
 * Click listener that routes each click by kind: 0 opens permission settings through DataUtil, and
 * any other value hands the activity and clicked view to YqlIntentUtils.onLoginOutConfirmClick,
 * which is how loginOutDialog uses it.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.view.View;

// 根据 kind 分派到对应的点击处理方法
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DialogClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DataUtil.goToPermissionSettings(activity, view);
                return;
            default:
                YqlIntentUtils.onLoginOutConfirmClick(activity, view);
        }
    }
}
