package com.alronor.emotionvalue.expansions

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * 轻触反馈（短促的轻微震动），不需要震动权限
 */
fun View.vibrateLight() {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}
