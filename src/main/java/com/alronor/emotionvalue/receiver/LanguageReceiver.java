/*
 * Listens for system locale changes and reapplies the configuration only when the app language
 * follows the system; any other broadcast action or language setting is ignored.
 */
package com.alronor.emotionvalue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alronor.emotionvalue.lauguage.LanguageType;
import com.alronor.emotionvalue.lauguage.MultiLanguageUtil;
import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * 系统语言变化监听：应用语言为“跟随系统”时，重新应用系统语言。
 */
public class LanguageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        MultiLanguageUtil multiLanguageUtil = MultiLanguageUtil.getInstance();
        // A null MultiLanguageUtil instance or a fixed app language leaves the configuration
        // unchanged.
        if (multiLanguageUtil != null && multiLanguageUtil.getLanguageType() == LanguageType.LANGUAGE_SYSTEM) {
            MyLogUtils.d("LanguageReceiver", "system locale changed");
            multiLanguageUtil.setConfiguration();
        }
    }
}
